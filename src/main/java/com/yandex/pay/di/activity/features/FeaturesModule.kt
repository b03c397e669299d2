/*
 * Wraps the multibound map of feature classes to their factories in a FeatureRegistry, and
 * supplies a FeaturesComponentsStore.
 */
package com.yandex.pay.di.activity.features

import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import dagger.Module
import dagger.Provides

@Module
internal interface FeaturesModule {

    companion object {

        @Provides
        fun provideFeaturesFactoriesHolder(
            features: Map<Class<out Feature>, @JvmSuppressWildcards FeatureFactory>,
        ): FeatureRegistry {
            return FeatureRegistry(features)
        }

        /**
         * This method has no scope annotation, so each injection point that asks for a store gets
         * a new FeaturesComponentsStore.
         */
        @Provides
        fun provideFeaturesComponentsStore(): FeaturesComponentsStore = FeaturesComponentsStore()
    }
}
