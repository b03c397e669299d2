package com.yandex.pay.feature.splitview.model;

/**
 * Declares four constants, DAYS, WEEKS, MOUTH and YEARS, for a payment period.
 */
public enum PaymentPeriod {
    DAYS, WEEKS, MOUTH, YEARS
}
