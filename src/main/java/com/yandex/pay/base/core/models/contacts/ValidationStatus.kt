package com.yandex.pay.base.core.models.contacts

internal sealed interface ValidationStatus {
    /**
     * Never true together with isSuccess; FailedFields with an empty list still counts as error.
     */
    val isError: Boolean
        get() = this is ValidationStatus.FailedFields

    val isSuccess: Boolean
        get() = this == ValidationStatus.Success

    object Success : ValidationStatus
    data class FailedFields(val failedFields: List<FailedField>) : ValidationStatus
}
