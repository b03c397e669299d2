/*
 * Wraps a single String as its own type, and Kotlin inlines it as a value class.
 */
package com.yandex.pay.core.analytics.api

@JvmInline
public value class ParamValue(public val value: String)
