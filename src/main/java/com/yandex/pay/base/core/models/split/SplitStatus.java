/*
 * Lists the five split statuses: canceled, coming, expected, failed and paid.
 */
package com.yandex.pay.base.core.models.split;

public enum SplitStatus {
    CANCELED,
    COMING,
    EXPECTED,
    FAILED,
    PAID
}
