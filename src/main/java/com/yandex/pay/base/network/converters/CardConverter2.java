package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.cards.CardDesign;
import com.yandex.pay.core.network.models.CardDesignDto;

public abstract class CardConverter2 {
  /**
   * Only the light design is carried over; a null DTO gives null.
   */
  static final CardDesign convertLight(CardDesignDto dto) {
    if (dto == null) {
      return null;
    }
    return new CardDesign(dto.getLight());
  }
}
