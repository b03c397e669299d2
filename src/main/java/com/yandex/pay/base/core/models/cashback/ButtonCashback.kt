/*
 * Wraps a cashback string in a value class, usually inlined to String.
 */
package com.yandex.pay.base.core.models.cashback

@JvmInline
public value class ButtonCashback(public val value: String)
