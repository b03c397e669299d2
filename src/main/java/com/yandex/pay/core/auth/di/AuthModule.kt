package com.yandex.pay.core.auth.di

import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.auth.repository.TokenStore

public class AuthModule {

    /**
     * Returns the same instance, so both types share one object.
     */
    internal fun bindsIAuthFacade(impl: DefaultAuthRepository): IAuthFacade = impl

    /**
     * AuthTokenRepositoryImpl is internal, so the binding stays in this module.
     */
    internal fun bindsIAuthTokenRepository(impl: AuthTokenRepositoryImpl): TokenStore = impl
}
