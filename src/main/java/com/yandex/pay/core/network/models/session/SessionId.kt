/*
 * Gives a session identifier string its own type; @JvmInline usually avoids allocating a wrapper
 * object.
 */
package com.yandex.pay.core.network.models.session

@JvmInline
public value class SessionId(
    public val value: String,
)
