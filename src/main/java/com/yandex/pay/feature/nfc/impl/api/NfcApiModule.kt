/*
 * Supplies the NFC navigation graph provider and the NFC feature factory. The factory keeps the
 * dependencies provider and only reads it when create is called.
 */
package com.yandex.pay.feature.nfc.impl.api

import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider
import com.yandex.pay.feature.nfc.impl.internal.di.NfcNavGraphProvider
import javax.inject.Provider

public class NfcApiModule {

    public fun provideNavProviderIntoSet(): FeatureNavGraphProvider {
        return NfcNavGraphProvider()
    }

    public fun provideNfcFeatureFactoryIntoMap(
        dependenciesProvider: Provider<Any>,
    ): FeatureFactory = NfcFeatureFactory(dependenciesProvider)
}
