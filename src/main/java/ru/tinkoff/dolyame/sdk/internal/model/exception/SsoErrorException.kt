/*
 * Internal subtype of SsoFailureException that passes the message and SsoError through unchanged.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception

internal class SsoErrorException(
    message: String,
    ssoError: SsoError?,
) : SsoFailureException(message, ssoError)
