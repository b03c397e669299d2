/*
 * Builds the NFC feature on demand and shares its component through a store that holds it by weak
 * reference, keyed by NfcApi. The first create resolves the component and also keeps it in a
 * field. Later calls return that component's feature directly.
 */
package com.yandex.pay.feature.nfc.impl.api

import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.nfc.api.NfcDependencies
import com.yandex.pay.feature.nfc.impl.internal.di.NfcComponent
import com.yandex.pay.feature.nfc.impl.internal.di.NfcComponentFactory
import java.lang.ref.WeakReference
import javax.inject.Provider

internal class NfcFeatureFactory(private val dependenciesProvider: Provider<Any>) :
    FeatureFactory {

    private var component: NfcComponent? = null

    /**
     * The provider must return NfcDependencies, or this cast throws ClassCastException.
     */
    private fun resolveFeature() = (dependenciesProvider.get() as NfcDependencies).let { dependencies ->
        val featuresComponentsStore = dependencies.featuresComponentsStore
        val componentFactory = NfcComponentFactory
        // Components are cached weakly, keyed by the feature API class
        val cachedComponent =
            featuresComponentsStore.weakStore[NfcApi::class.java]?.get() as? NfcComponent
        // If the weak reference was cleared or holds another type, a new component is built and
        // put back into the store.
        val resolvedComponent = cachedComponent ?: componentFactory.create(dependencies).also { created ->
            featuresComponentsStore.weakStore[NfcApi::class.java] = WeakReference(created)
        }
        (resolvedComponent as NfcComponent).also { component = it }.feature
    }

    override fun create(): NfcApi = component?.feature ?: resolveFeature()
}
