/*
 * Enumerates two cashback kinds, each with a fixed integer index: BANK_CARD is 0 and PAY is 1.
 */
package com.yandex.pay.base.core.models.cashback;

public enum CashbackType {
    BANK_CARD(0),
    PAY(1);

    private final int index;

    CashbackType(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
