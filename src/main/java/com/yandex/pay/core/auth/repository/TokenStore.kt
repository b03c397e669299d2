/*
 * Reads, saves and invalidates the OAuth token; getAuthToken may return null.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.OAuthToken

public interface TokenStore {
    public fun getAuthToken(): OAuthToken?

    public fun saveToken(token: OAuthToken)

    public fun invalidateToken()
}
