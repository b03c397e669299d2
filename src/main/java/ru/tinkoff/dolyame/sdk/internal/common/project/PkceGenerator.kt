/*
 * Makes a PKCE pair from random bytes and returns it as (challenge, verifier).
 */
package ru.tinkoff.dolyame.sdk.internal.common.project

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

internal object PkceGenerator {

    fun generatePkce(): Pair<String, String> {
        val random = SecureRandom()

        val codeVerifierLength = 128
        val codeVerifierBytes = ByteArray(codeVerifierLength)

        random.nextBytes(codeVerifierBytes)

        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        // 128 bytes encode to 171 unpadded characters, and take keeps the first 128, the longest
        // verifier PKCE allows.
        val codeVerifier = Base64.encodeToString(codeVerifierBytes, flags).take(codeVerifierLength)

        // The challenge is the SHA-256 of the verifier's ASCII bytes, and its 32 bytes encode to
        // 43 characters.
        val codeChallengeBytes = MessageDigest
            .getInstance("SHA-256")
            .digest(codeVerifier.toByteArray(Charsets.US_ASCII))

        val codeChallenge = Base64.encodeToString(codeChallengeBytes, flags)

        return codeChallenge to codeVerifier
    }
}
