/*
 * Returns the middle (payload) segment of a dot-separated token, decoded from URL-safe Base64 into
 * a string.
 */
package ru.tinkoff.dolyame.sdk.internal.common.project

import android.util.Base64

internal object JwtDecoder {

    fun decodePayload(jwt: String): String {
        // Trailing empty segments are dropped, so "a.b." leaves two parts and fails the check
        // below.
        val parts = jwt
            .split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        if (parts.size != 3) {
            throw IllegalStateException("not a JSON Web Token")
        }

        val payloadBytes = Base64.decode(parts[1], Base64.URL_SAFE)

        return String(payloadBytes)
    }
}
