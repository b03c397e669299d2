/*
 * An error event tagged "other" that carries a caller-given message and throwable and never
 * reports an error code.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

internal class OtherErrorEvent(
    override val message: String,
    private val error: Throwable,
) : ErrorEvent() {
    override val tag: String = "other"
    override val throwable: Throwable
        get() = error

    override val errorCode: String?
        get() = null
}
