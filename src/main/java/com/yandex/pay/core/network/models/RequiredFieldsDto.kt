package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * Absent flags decode as null; the private name field is still serialized.
 */
@Serializable
internal class RequiredFieldsDto(
    val email: Boolean? = null,
    private val name: Boolean? = null,
    val phone: Boolean? = null,
)
