package com.yandex.pay.base.core.models.contacts

/**
 * One contact field that failed validation and why.
 */
internal data class FailedField(
    val type: ContactType,
    val error: ContactError,
)
