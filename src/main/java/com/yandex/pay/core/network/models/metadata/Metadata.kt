/*
 * Wraps a metadata string in a value class that serializes as the bare string.
 */
package com.yandex.pay.core.network.models.metadata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.metadata.Metadata")
@JvmInline
internal value class Metadata(val value: String)
