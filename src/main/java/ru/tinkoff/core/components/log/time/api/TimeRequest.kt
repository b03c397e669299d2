/*
 * Fetches server time through TimeService and returns only the payload. A non-successful response,
 * a missing body, or a resultCode other than "OK" throws TimeRequestException. With "OK" but a
 * null payload, checkNotNull throws IllegalStateException. Exceptions from the call itself
 * propagate unchanged.
 */
package ru.tinkoff.core.components.log.time.api

internal class TimeRequest internal constructor(
    private val timeService: TimeService
) {
    fun execute(): TimeResponse.TimePayload {
        val response = timeService.serverTime().execute()
        if (!response.isSuccessful) {
            throw TimeRequestException("Failed to execute time request")
        }
        val body = response.body()
        if (body == null || body.resultCode != "OK") {
            throw TimeRequestException("Time request failed with code: ${body?.resultCode}")
        }
        return checkNotNull(body.payload)
    }
}
