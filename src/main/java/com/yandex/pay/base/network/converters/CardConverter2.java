/*
 * Maps a bank logo DTO to a BankLogoItem built from only its light variant; a null DTO gives null.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.cards.BankLogoItem;
import com.yandex.pay.core.network.models.BankLogoItemDto;

public abstract class CardConverter2 {
  static final BankLogoItem convertLight(BankLogoItemDto dto) {
    if (dto == null) {
      return null;
    }
    return new BankLogoItem(dto.getLight());
  }
}
