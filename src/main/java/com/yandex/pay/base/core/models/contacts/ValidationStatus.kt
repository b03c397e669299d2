package com.yandex.pay.base.core.models.contacts

internal sealed interface ValidationStatus {
    /**
     * Never true together with isSuccess; Error with empty failedFields still counts as error.
     */
    val isError: Boolean
        get() = this is ValidationStatus.Error

    val isSuccess: Boolean
        get() = this == ValidationStatus.Success

    object Success : ValidationStatus
    data class Error(val failedFields: List<FailedField>) : ValidationStatus
}
