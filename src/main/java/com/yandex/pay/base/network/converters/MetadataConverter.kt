/*
 * Wraps a raw string in a Metadata value without any checks.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.Metadata

internal class MetadataConverter {

    fun convert(from: String): Metadata {
        return Metadata(value = from)
    }
}
