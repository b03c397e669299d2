package com.yandex.pay.base.core.models.contacts;

/**
 * Implementers expose their validation state as a single ValidationStatus value.
 */
public interface ValidatedContact {
    ValidationStatus getValidationStatus();
}
