package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.models.cards.CardsDetails;
import com.yandex.pay.base.core.repositories.cards.CardsStateBaseRepository;

public final class CardsCacheRepository extends CardsStateBaseRepository {
  /**
   * The cache starts as CardsDetails.Empty until details are stored.
   */
  public CardsCacheRepository() {
    super(CardsDetails.Empty.INSTANCE);
  }
}
