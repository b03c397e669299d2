/*
 * Gives the OAuth token string its own type, inlined as a value class.
 */
package com.yandex.pay.core.auth.model

@JvmInline
public value class OAuthToken(val value: String)
