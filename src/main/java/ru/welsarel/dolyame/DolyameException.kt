package ru.welsarel.dolyame

/**
 * Error returned by a call over a Flutter message channel.
 *
 * @property code The error code.
 * @property message The error message.
 * @property details The error details.
 */
class DolyameException(
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
