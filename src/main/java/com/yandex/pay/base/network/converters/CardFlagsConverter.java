/*
 * Builds CardFlags from the YaBank network model, turning each of its five nullable Boolean flags
 * into a primitive, with false used wherever a flag is null.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.cards.CardFlags;
import com.yandex.pay.core.network.models.YaBank;

public final class CardFlagsConverter {
  /**
   * All five flags false; a new object on each call.
   */
  private final CardFlags defaultFlags() {
    return new CardFlags(false, false, false, false, false);
  }

  /**
   * Example: isSplit true and the rest null gives (false, true, false, false, false); a null
   * yaBank gives all false.
   */
  public CardFlags reverse(YaBank yaBank) {
    if (yaBank == null) {
      return defaultFlags();
    }
    // Flags missing in the response count as false
    Boolean isYaBank = yaBank.isYaBank();
    Boolean isSplit = yaBank.isSplit();
    Boolean isPlus = yaBank.isPlus();
    Boolean isOwner = yaBank.isOwner();
    Boolean isPro = yaBank.isPro();
    return new CardFlags(isYaBank != null ? isYaBank.booleanValue() : false,
        isSplit != null ? isSplit.booleanValue() : false,
        isPlus != null ? isPlus.booleanValue() : false,
        isOwner != null ? isOwner.booleanValue() : false,
        isPro != null ? isPro.booleanValue() : false);
  }
}
