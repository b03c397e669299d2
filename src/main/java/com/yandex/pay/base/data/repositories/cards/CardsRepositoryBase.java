/*
 * State repository over CardState that begins in the Empty state singleton.
 */
package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.repositories.base.StateRepository;

public final class CardsRepositoryBase extends StateRepository<CardState> {
  public CardsRepositoryBase() {
    super(CardState.Empty.INSTANCE);
  }
}
