/*
 * Provides a YandexAuthSdk built from options over the injected Context. With no scope annotation,
 * Dagger calls this method for each injection request.
 */
package com.yandex.pay.feature.auth.impl.internal.di

import android.content.Context
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import dagger.Module
import dagger.Provides

@Module
internal interface AuthSdkModule {

    companion object {

        @Provides
        fun provideAuthSdk(context: Context): YandexAuthSdk {
            return YandexAuthSdk.create(YandexAuthOptions(context))
        }
    }
}
