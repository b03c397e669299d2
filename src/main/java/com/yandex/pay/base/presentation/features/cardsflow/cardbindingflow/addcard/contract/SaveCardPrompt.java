/*
 * Immutable pair of flags for the add card screen: whether this is the user's first card, and
 * whether the NFC hint popup was already shown. Equality, hashing and text output all use both
 * flags.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract;

import androidx.annotation.NonNull;

/**
 * User details used by the add card screen.
 */
public final class SaveCardPrompt {

    /**
     * Whether this is the user's first card.
     */
    private final boolean isFirstCard;

    /**
     * Whether the NFC hint popup has already been shown.
     */
    private final boolean isPopupNfcHintShowed;

    public SaveCardPrompt(boolean isFirstCard, boolean isPopupNfcHintShowed) {
        this.isFirstCard = isFirstCard;
        this.isPopupNfcHintShowed = isPopupNfcHintShowed;
    }

    public boolean isFirstCard() {
        return isFirstCard;
    }

    public boolean isPopupNfcHintShowed() {
        return isPopupNfcHintShowed;
    }

    @NonNull
    @Override
    public String toString() {
        // The printed label is UserDetails, for example UserDetails(isFirstCard=true,
        // isPopupNfcHintShowed=false).
        return "UserDetails(" +
                "isFirstCard=" + isFirstCard + ", " +
                "isPopupNfcHintShowed=" + isPopupNfcHintShowed + ")";
    }

    @Override
    public int hashCode() {
        int result = isFirstCard ? 1 : 0;
        // Combines the two flags with multiplier 31, giving 0, 1, 31 or 32. For example, first
        // card only gives 31*1+0 = 31, so the four flag combinations never collide.
        result = 31 * result + (isPopupNfcHintShowed ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SaveCardPrompt)) return false;
        SaveCardPrompt o = (SaveCardPrompt) obj;
        return isFirstCard == o.isFirstCard &&
            isPopupNfcHintShowed == o.isPopupNfcHintShowed;
    }
}
