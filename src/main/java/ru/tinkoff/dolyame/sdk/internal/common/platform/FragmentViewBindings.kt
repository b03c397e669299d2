/*
 * Gives a fragment a view binding delegate that builds the binding from the fragment's current
 * view when first read.
 */
package ru.tinkoff.dolyame.sdk.internal.common.platform

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal fun <T : ViewBinding> Fragment.viewBinding(
    bind: (View) -> T
): ViewBindingDelegate<T> {
    return ViewBindingDelegate(ViewBindingInvoker(this, bind))
}
