/*
 * Wraps one String in an inline value class, usually unboxed at runtime.
 */
package com.yandex.pay.base.core.models.common

@JvmInline
value class NonNullString(val value: String)
