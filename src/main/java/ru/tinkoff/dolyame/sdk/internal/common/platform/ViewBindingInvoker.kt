/*
 * Builds a binding by passing the fragment's root view to the bind function; requireView throws
 * when the fragment has no view.
 */
package ru.tinkoff.dolyame.sdk.internal.common.platform

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal class ViewBindingInvoker<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T
) : () -> T {

    override fun invoke(): T {
        val view = fragment.requireView()
        return bind.invoke(view)
    }
}
