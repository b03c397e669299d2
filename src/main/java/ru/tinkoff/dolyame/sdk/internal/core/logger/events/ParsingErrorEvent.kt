/*
 * An error event tagged "tcb" with code "parsing", whose message joins the text and the method
 * with a comma. toMap always adds the method, and adds the correlation ID and details only when
 * the error is a TcbException.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

import ru.tinkoff.dolyame.sdk.internal.model.exception.TcbException

internal class ParsingErrorEvent(
    text: String,
    private val method: String,
    private val error: Throwable?,
) : ErrorEvent() {
    private val action = "parsing"
    override val tag: String = "tcb"
    override val message: String = "$text, $method"

    override fun toMap() = super.toMap().plus(
        listOf(
            "method" to method,
        )
    )
        .let {
            if (error is TcbException) {
                it.plus(
                    listOf(
                        "correlationId" to error.correlationId.orEmpty(),
                        "details" to error.details,
                    )
                )
            } else {
                it
            }
        }

    override val code: String
        get() = action

    /**
     * For a null or non-Tcb error, or a null responseCode, toString yields the text "null", so
     * this is never a null reference.
     */
    override val errorCode: String?
        get() = ((error as? TcbException)?.responseCode).toString()

    override val throwable: Throwable?
        get() = error
}
