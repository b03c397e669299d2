package com.yandex.pay.di.features.auth

import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import dagger.Module
import dagger.Provides

@Module
internal interface AuthFeatureModule {

    companion object {

        @Provides
        fun provideAuthFeature(
            featuresFactoriesHolder: FeatureRegistry,
        ): AuthFeatureApi {
            val factory = featuresFactoriesHolder.features[AuthFeatureApi::class.java]
            // With no registered factory, the cast of null fails. Each call creates a new
            // AuthFeatureApi.
            return factory?.create() as AuthFeatureApi
        }
    }
}
