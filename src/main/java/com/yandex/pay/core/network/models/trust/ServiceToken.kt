/*
 * A plain class, so equality is by reference, and it serializes as an object with a "value" field.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
internal class ServiceToken(val value: String)
