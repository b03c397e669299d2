/*
 * Fragment helpers for screens inside a BottomSheetHost: finding the host through the
 * parent-fragment chain, sizing a root view below the top handle, and installing HeightTransition
 * shared-element transitions.
 */
package com.yandex.pay.core.navigation.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableRes
import com.yandex.pay.core.design.extensions.screenHeight
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetHost
import com.yandex.pay.core.navigation.bottomsheet.transaction.HeightTransition

internal interface BottomSheetFragmentExtensions {
    /**
     * Walks up from this fragment through parentFragment until it reaches a BottomSheetHost.
     * Reaching null makes error throw IllegalStateException, which
     * getBottomSheetContainerHolderOrNull catches.
     */
    fun Fragment.getBottomSheetContainerHolder(): BottomSheetHost {
        var currentParent: Fragment? = this
        while (currentParent !is BottomSheetHost) {
            currentParent ?: error("Fragment is not a child of BottomSheetContainerHolder")
            currentParent = currentParent.parentFragment
        }
        return currentParent as BottomSheetHost
    }

    fun Fragment.getBottomSheetContainerHolderOrNull(): BottomSheetHost? {
        return try {
            getBottomSheetContainerHolder()
        } catch (e: IllegalStateException) {
            null
        }
    }

    fun Fragment.isFragmentShownInBottomSheet(): Boolean {
        return getBottomSheetContainerHolderOrNull() != null
    }

    /**
     * The root height becomes screen height minus the handle, for example 2000 − 40 = 1960 px.
     */
    fun Fragment.maximizeBottomSheetFragmentHeight(rootView: View) {
        rootView.updateLayoutParams<ViewGroup.LayoutParams> {
            height =
                screenHeight - resources.getDimensionPixelSize(DimenRes.ypay_bottomsheet_top_handle)
        }
    }

    /**
     * HeightTransition calls its resolver while being constructed, so this must run while the
     * fragment is already nested under a BottomSheetHost, otherwise it throws. The enter
     * transition slides left and the return transition slides right.
     */
    fun Fragment.setAnimationSharedElement() {
        sharedElementEnterTransition =
            HeightTransition(bottomSheetContainerHolderResolver = { getBottomSheetContainerHolder() })

        sharedElementReturnTransition = HeightTransition(
            enterAnimatorRes = DrawableRes.ypay_slide_in_to_right,
            exitAnimatorRes = DrawableRes.ypay_slide_out_to_right,
            bottomSheetContainerHolderResolver = { getBottomSheetContainerHolder() }
        )
    }
}
