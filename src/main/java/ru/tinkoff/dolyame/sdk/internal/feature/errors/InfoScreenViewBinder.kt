/*
 * Binds an inflated view to DolyameFragmentInfoScreenBinding, the same call InfoScreenBinder
 * makes, as a separate function object.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import android.view.View
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentInfoScreenBinding

object InfoScreenViewBinder : (View) -> DolyameFragmentInfoScreenBinding {
    override fun invoke(view: View): DolyameFragmentInfoScreenBinding {
        return DolyameFragmentInfoScreenBinding.bind(view)
    }

}
