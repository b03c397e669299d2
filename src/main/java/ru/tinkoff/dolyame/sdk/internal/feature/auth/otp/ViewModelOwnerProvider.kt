/*
 * Turns the fragment from its producer into the ViewModelStoreOwner behind ownerLazy. The cast
 * holds because androidx Fragment implements ViewModelStoreOwner.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val producer: () -> Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke() as ViewModelStoreOwner
    }
}
