package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.models.cards.CardsState;
import com.yandex.pay.base.core.repositories.cards.CardsStateRepository;

public final class CardsRepository extends CardsStateRepository {
  /**
   * Each instance starts in CardsState.Default rather than an empty state.
   */
  public CardsRepository() {
    super(CardsState.Default.INSTANCE);
  }
}
