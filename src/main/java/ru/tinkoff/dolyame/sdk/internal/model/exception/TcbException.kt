/*
 * Exception carrying a response code, error fields, a correlation id and non-null details, with
 * errorMessage as its message.
 */
package ru.tinkoff.dolyame.sdk.internal.model.exception

internal data class TcbException(
    val responseCode: Int,
    val code: String?,
    val errorDetailCode: ApiErrorReason,
    val errorMessage: String?,
    val correlationId: String?,
    val details: Map<String, String>,
) : Exception(errorMessage)
