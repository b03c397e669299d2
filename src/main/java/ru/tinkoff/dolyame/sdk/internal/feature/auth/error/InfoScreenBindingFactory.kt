/*
 * Turns an inflated info-screen view into its generated binding, for AuthErrorFragment's
 * viewBinding delegate.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.error

import android.view.View
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentInfoScreenBinding

internal object InfoScreenBindingFactory : (View) -> DolyameFragmentInfoScreenBinding {
	override fun invoke(view: View) = DolyameFragmentInfoScreenBinding.bind(view)
}
