package com.yandex.pay.base.core.models.contacts

internal sealed interface ValidationResult {
    object Valid : ValidationResult
    /**
     * Holds one failed field, whereas ValidationStatus.Error holds a list.
     */
    data class Error(val failedValidation: FailedField) : ValidationResult
}
