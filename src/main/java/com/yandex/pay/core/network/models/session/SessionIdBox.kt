/*
 * Holds a session identifier string in an ordinary class, so each instance is a real object
 * reference.
 */
package com.yandex.pay.core.network.models.session

public class SessionIdBox(
    public val value: String,
)
