/*
 * Supplies the AuthFeatureApi on request. The first create call looks in the shared weak component
 * store. It builds and registers a new component only when no live AuthComponent is found there.
 * It then caches the component, so later calls return its feature without touching the store.
 */
package com.yandex.pay.feature.auth.impl.api

import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies
import com.yandex.pay.feature.auth.impl.internal.di.AuthComponent
import com.yandex.pay.feature.auth.impl.internal.di.AuthComponentFactory
import java.lang.ref.WeakReference
import javax.inject.Provider

internal class AuthFeatureFactory(
    private val dependenciesProvider: Provider<AuthDependencies>,
) : FeatureFactory {

    /**
     * While this strong reference is set, the component cannot be garbage-collected, so its weak
     * entry in the shared store stays valid.
     */
    private var cachedFeature: AuthComponent? = null

    override fun create(): AuthFeatureApi = cachedFeature?.feature ?: obtainFeature()

    private fun obtainFeature(): AuthFeatureApi {
        val dependencies = dependenciesProvider.get()
        val featuresComponentsStore = dependencies.getFeaturesComponentsStore()
        // Reuse the component while it is still alive in the shared weak store
        val component = featuresComponentsStore
            .weakStore
            .get(AuthFeatureApi::class.java)
            ?.get() as? AuthComponent
            ?: AuthComponentFactory.create(dependencies).apply {
                featuresComponentsStore.weakStore.put(AuthFeatureApi::class.java, WeakReference(this))
            }

        cachedFeature = component

        return component.feature
    }
}
