/*
 * Lists the two contact validation outcomes: an empty value or an invalid one.
 */
package com.yandex.pay.base.core.models.contacts;

public enum ContactError {
    EMPTY,
    INVALID
}
