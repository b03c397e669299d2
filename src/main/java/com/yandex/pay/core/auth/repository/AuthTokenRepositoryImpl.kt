/*
 * Combines the memory and file caches into a TokenStore. Reads check memory first; writes and
 * drops update both layers. Every method is synchronized on this instance, so a read-through
 * cannot interleave with a save or an invalidation.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken

internal class AuthTokenRepositoryImpl(
    private val authTokenMemoryCache: AuthTokenMemoryCache,
    private val authTokenFileCache: AuthTokenFileCache
) : TokenStore {

    @Synchronized
    override fun getAuthToken(): OAuthToken? {
        var value = authTokenMemoryCache.get()
        if (value == null) {
            // On a memory miss the file value is copied into memory, so later reads skip
            // SharedPreferences.
            value = authTokenFileCache.get()
            if (value != null) {
                authTokenMemoryCache.save(value)
            }
        }
        return value
    }

    @Synchronized
    override fun invalidateToken() {
        authTokenMemoryCache.drop()
        authTokenFileCache.drop()
    }

    @Synchronized
    override fun saveToken(token: OAuthToken) {
        authTokenMemoryCache.save(token)
        authTokenFileCache.save(token)
    }
}
