/*
 * Wraps a base Metadata's value unchanged in the Bolt Metadata type.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.Metadata as BoltMetadata

internal fun Metadata.toBoltMetadata() = BoltMetadata(value)
