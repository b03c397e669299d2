/*
 * The kind of payment sheet, either a card sheet or a split sheet.
 */
package com.yandex.pay.core.network.models.paymentsheet;

public enum PaymentSheetType {
    CARD, SPLIT
}
