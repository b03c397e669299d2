/*
 * Open IOException that carries an optional parsed SsoError alongside the message.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception

import java.io.IOException

open class SsoFailureException(
    message: String,
    val ssoError: SsoError?,
) : IOException(message)
