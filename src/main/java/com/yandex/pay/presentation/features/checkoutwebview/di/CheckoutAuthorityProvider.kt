/*
 * Maps each network environment to the checkout host authority, wrapped in a TextValue.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di

import com.yandex.pay.checkout.models.TextValue
import com.yandex.pay.core.network.models.environment.Environment

internal object CheckoutAuthorityProvider {

    @JvmName("provideAuthority\$bolt_prodRelease")
    internal fun provideAuthority(environment: Environment): TextValue {
        // The when is exhaustive over the three environments, so adding an environment breaks
        // compilation here.
        val authority = when (environment) {
            Environment.DEV -> "test.pay.service.example"
            Environment.SANDBOX -> "sandbox.pay.service.example"
            Environment.PROD -> "pay.service.example"
        }

        return TextValue(authority)
    }
}
