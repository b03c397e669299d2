/*
 * Card details repository whose parent is given the empty card list singleton as its starting
 * value.
 */
package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.models.cards.CardCollection;
import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;

public final class CardsCacheRepository extends CardDetailsRepository {
  public CardsCacheRepository() {
    super(CardCollection.EmptyCardList.INSTANCE);
  }
}
