/*
 * An error event tagged "other" for a failed network call. The message carries the URL, and toMap
 * adds the response body, error code and correlation ID.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

internal class NetworkErrorEvent(
    url: String,
    private val body: String,
    override val errorCode: String?,
    private val correlationId: String?,
) : ErrorEvent() {
    override val tag: String = "other"
    override val message: String = "Other network error, url=$url"

    /**
     * A null errorCode becomes the text "null", while a null correlationId becomes "". These pairs
     * override same-named keys from the base map.
     */
    override fun toMap() = super.toMap().plus(
        listOf(
            "response" to body,
            "errorCode" to errorCode.toString(),
            "correlationId" to correlationId.orEmpty(),
        )
    )
}
