package com.yandex.pay.di.features.auth

import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.feature.auth.api.AuthFeature
import dagger.Module
import dagger.Provides

@Module
internal interface AuthFeatureModule {

    companion object {

        @Provides
        fun provideAuthFeature(
            featuresFactoriesHolder: FeatureRegistry,
        ): AuthFeature {
            val factory = featuresFactoriesHolder.features[AuthFeature::class.java]
            // With no registered factory, the cast of null fails. Each call creates a new
            // AuthFeature.
            return factory?.create() as AuthFeature
        }
    }
}
