/*
 * Lists the two authentication methods a pay token model can carry, encoded by constant name.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.paytoken.AuthMethodsDto")
internal enum class AuthMethod {
    PAN_ONLY,
    CLOUD_TOKEN,
}
