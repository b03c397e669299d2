/*
 * Transaction kinds, each paired with a fixed integer key that getKey returns; the four keys are
 * distinct.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums;

public enum TransactionType {
    PURCHASE(0x00),
    CASH_ADVANCE(0x01),
    CASHBACK(0x09),
    REFUND(0x20);

    private final int key;

    TransactionType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
