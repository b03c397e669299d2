/*
 * A typed wrapper around a String that keeps constructor ids distinct.
 */
package com.yandex.pay.feature.splitview.model

@JvmInline
internal value class ConstructorId(val value: String)
