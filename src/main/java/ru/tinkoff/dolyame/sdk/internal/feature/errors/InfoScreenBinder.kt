/*
 * Binds a view that is already inflated to the generated info-screen binding, and is written as a
 * function object so viewBinding can take it.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import android.view.View
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentInfoScreenBinding

object InfoScreenBinder : (View) -> DolyameFragmentInfoScreenBinding {
    override fun invoke(view: View): DolyameFragmentInfoScreenBinding {
        return DolyameFragmentInfoScreenBinding.bind(
            view
        )
    }
}
