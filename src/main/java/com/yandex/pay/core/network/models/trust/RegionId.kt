/*
 * A data class, not a value class, so it serializes as an object with a "value" field.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
internal data class RegionId(val value: Int)
