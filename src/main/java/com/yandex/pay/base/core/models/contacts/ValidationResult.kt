package com.yandex.pay.base.core.models.contacts

internal sealed interface ValidationResult {
    object Valid : ValidationResult
    /**
     * Holds one failed field, whereas ValidationStatus.FailedFields holds a list.
     */
    data class Failure(val failedValidation: FailedField) : ValidationResult
}
