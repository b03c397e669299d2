/*
 * @Keep-annotated response model: result code plus optional payload carrying server milliseconds.
 */
package ru.tinkoff.core.components.log.time.api

import androidx.annotation.Keep

@Keep
internal class TimeResponse(
    val resultCode: String,
    val payload: TimePayload?
) {
    @Keep
    internal class TimePayload(val milliseconds: Long)
}
