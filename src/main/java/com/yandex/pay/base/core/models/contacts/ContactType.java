/*
 * Distinguishes the two contact kinds handled here: email and phone.
 */
package com.yandex.pay.base.core.models.contacts;

public enum ContactType {
    EMAIL,
    PHONE
}
