package com.yandex.pay.base.core.models.contacts;

/**
 * Only plain String getters; any validation is left to implementers.
 */
public interface ContactInfo {
    String getEmail();

    String getName();

    String getPhone();

    String getSurname();
}
