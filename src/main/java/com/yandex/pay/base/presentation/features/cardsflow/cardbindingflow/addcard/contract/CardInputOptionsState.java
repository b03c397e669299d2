/*
 * Immutable holder for one flag that turns NFC card input on or off, with value equality over that
 * flag.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract;

import androidx.annotation.NonNull;

/**
 * Card input options available to the user on the add card screen.
 **/
public final class CardInputOptionsState {

    /**
     * Whether NFC card input is enabled.
     */
    private final boolean nfcOptionEnabled;

    public CardInputOptionsState(boolean nfcOptionEnabled) {
        this.nfcOptionEnabled = nfcOptionEnabled;
    }

    public boolean getNfcOptionEnabled() {
        return nfcOptionEnabled;
    }

    @NonNull
    public CardInputOptionsState copy(boolean nfcOptionEnabled) {
        return new CardInputOptionsState(nfcOptionEnabled);
    }

    @Override
    public String toString() {
        return "CardInputOptionsState(nfcOptionEnabled=" + nfcOptionEnabled + ")";
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which stays consistent with equals because equals
        // compares only this flag.
        return nfcOptionEnabled ? 1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CardInputOptionsState)) return false;

        CardInputOptionsState o = (CardInputOptionsState) obj;

        return nfcOptionEnabled == o.nfcOptionEnabled;
    }
}
