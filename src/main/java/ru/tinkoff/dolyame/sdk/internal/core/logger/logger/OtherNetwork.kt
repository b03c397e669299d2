/*
 * A LogError for a failed network call: URL, response body, optional correlation ID and numeric
 * error code.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

data class OtherNetwork(
    val url: String,
    val body: String,
    val correlationId: String?,
    val errorCode: Int,
) : LogError() {

    // hashCode и toString учитывают errorCode раньше correlationId
    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, counting a null correlationId as 0. Equals is still
        // generated over the same four fields, so equal objects hash equally.
        var result = url.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + errorCode.hashCode()
        return 31 * result + (correlationId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "OtherNetwork(url=$url, body=$body, errorCode=$errorCode, correlationId=$correlationId)"
}
