package ru.welsarel.vk_id

/**
 * Error class carrying custom error details over the platform channels.
 *
 * @property code The error code.
 * @property message The error message.
 * @property details The error details.
 */
class FlutterError (
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
