/*
 * Chooses the ViewModel factory from the lazily resolved owner. It returns the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and the fragment's own
 * default factory otherwise. OtpFragment names it as the alternative to its factory producer.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
