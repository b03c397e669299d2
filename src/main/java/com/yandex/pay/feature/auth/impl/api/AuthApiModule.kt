/*
 * Registers the auth feature with Dagger multibindings: a factory goes into the feature-factory
 * map under the AuthFeatureApi class key, and a navigation-graph provider is added to the shared
 * set.
 */
package com.yandex.pay.feature.auth.impl.api

import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies
import com.yandex.pay.feature.auth.impl.internal.di.AuthNavProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import javax.inject.Provider

@Module
class AuthApiModule {

    /**
     * The dependencies arrive as a Provider, so AuthDependencies is resolved only when the factory
     * first builds a component.
     */
    @Provides
    @IntoMap
    @ClassKey(AuthFeatureApi::class)
    fun provideAuthFeatureFactoryIntoMap(
        dependenciesProvider: Provider<AuthDependencies>,
    ): FeatureFactory = AuthFeatureFactory(dependenciesProvider)

    @Provides
    @IntoSet
    fun provideNavProviderIntoSet(): FeatureNavGraphProvider = AuthNavProvider()
}
