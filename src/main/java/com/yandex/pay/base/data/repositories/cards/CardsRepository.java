/*
 * Card repository seeded with default card models; its parent is fully qualified because both
 * share one simple name.
 */
package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.models.cards.CardModels;

public final class CardsRepository extends com.yandex.pay.base.core.repositories.cards.CardsRepository {
  public CardsRepository() {
    super(CardModels.Default.instance);
  }
}
