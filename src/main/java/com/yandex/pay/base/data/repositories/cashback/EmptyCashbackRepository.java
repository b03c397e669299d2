/*
 * Cashback repository that passes null as the single argument to its parent's constructor.
 */
package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;

public final class EmptyCashbackRepository extends CashbackRepository {
  public EmptyCashbackRepository() {
    super(null);
  }
}
