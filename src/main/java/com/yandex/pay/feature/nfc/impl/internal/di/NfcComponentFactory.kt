/*
 * Builds the NFC feature's component by passing the feature's dependencies to the Dagger-generated
 * factory, so each call returns a new component.
 */
package com.yandex.pay.feature.nfc.impl.internal.di

import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.feature.nfc.api.NfcDependencies

object NfcComponentFactory : FeatureComponentFactory<NfcDependencies, NfcComponent> {

    override fun create(dependencies: NfcDependencies): NfcComponent {
        return DaggerNfcComponent.factory()
            .create(dependencies)
    }
}
