/*
 * Persists one OAuth token in SharedPreferences under a fixed key. get returns null when nothing
 * is stored. save and drop commit through apply, which updates the in-memory preferences at once
 * and writes to disk in the background.
 */
package com.yandex.pay.core.auth.repository

import android.content.SharedPreferences
import com.yandex.pay.core.auth.model.OAuthToken

internal class AuthTokenFileCache(
    private val sharedPreferences: SharedPreferences,
) {

    fun get(): OAuthToken? {
        val authToken: String? = sharedPreferences.getString(KEY_AUTH_TOKEN, null)

        // A stored blank string still yields a token here; DefaultAuthRepository is the code that
        // treats a blank token as unauthorized.
        return authToken?.let(::OAuthToken)
    }

    fun save(value: OAuthToken) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(KEY_AUTH_TOKEN, value.value)
        editor.apply()
    }

    fun drop() {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.remove(KEY_AUTH_TOKEN)
        editor.apply()
    }

    private companion object {

        private const val KEY_AUTH_TOKEN: String = "AUTH_TOKEN"
    }
}
