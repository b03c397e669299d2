/*
 * Exposes each implementation as its interface type. It returns DefaultAuthRepository as
 * IAuthFacade and AuthTokenRepositoryImpl as TokenStore, passing each instance through unchanged.
 */
package com.yandex.pay.core.auth.di

import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.auth.repository.TokenStore

public class AuthModule {

    @JvmName("bindsIAuthFacade\$core_auth_release")
    internal fun bindsIAuthFacade(impl: DefaultAuthRepository): IAuthFacade = impl

    @JvmName("bindsIAuthTokenRepository\$core_auth_release")
    internal fun bindsIAuthTokenRepository(impl: AuthTokenRepositoryImpl): TokenStore = impl
}
