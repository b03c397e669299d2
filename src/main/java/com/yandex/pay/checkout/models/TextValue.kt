/*
 * Wraps a single string value in its own type.
 */
package com.yandex.pay.checkout.models

public class TextValue(public val value: String)
