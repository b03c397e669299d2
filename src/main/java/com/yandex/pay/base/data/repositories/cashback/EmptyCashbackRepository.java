package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackStateBaseRepository;

public final class EmptyCashbackRepository extends CashbackStateBaseRepository {
  public EmptyCashbackRepository() {
    // Initial state is null, so readers must handle a missing value.
    super(null);
  }
}
