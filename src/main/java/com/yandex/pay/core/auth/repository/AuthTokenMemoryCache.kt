/*
 * Keeps the token in a volatile field, so a value saved on one thread is visible to readers on
 * other threads.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken

internal class AuthTokenMemoryCache {

    @Volatile
    private var token: OAuthToken? = null

    fun get(): OAuthToken? = token

    fun save(value: OAuthToken) {
        token = value
    }

    fun drop() {
        token = null
    }
}
