/*
 * Shows a persistent no-network snackbar on the activity's root view while
 * NetworkSnackBarViewModel reports no connection, and hides it otherwise. As a lifecycle observer,
 * it starts collecting state in onCreate. It forwards pause and resume to the view model, so
 * connectivity is only listened to between resume and pause.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.views.extentions.createSnackBar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.core.strings.R as CoreStringsR

internal class NetworkSnackBarObserver(
    private val activity: Activity,
    private val binding: YpayActivityBinding,
    private val networkSnackBarViewModel: NetworkSnackBarViewModel,
) : DefaultLifecycleObserver {
    private fun getSnackbar() = snackbar.value

    /**
     * The snackbar is created on first render and then reused, so each show or dismiss call acts
     * on the same instance.
     */
    private val snackbar = lazyUnsafe {
        activity.createSnackBar(
            view = binding.root,
            title = activity.getString(CoreStringsR.string.ypay_payment_error_network),
            duration = Snackbar.LENGTH_INDEFINITE,
            iconRes = CoreDesignR.drawable.ypay_ic_no_signal,
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Side effects are ignored because the view model declares its side-effect type as
        // Nothing.
        networkSnackBarViewModel.observe(
            lifecycleOwner = owner,
            onState = ::render,
            onSideEffect = {},
        )
    }

    /**
     * A true hasConnections dismisses the snackbar and false shows it; LENGTH_INDEFINITE keeps it
     * visible until a later state with a connection arrives.
     */
    private fun render(state: NetworkSnackBarState) {
        if (state.hasConnections) {
            getSnackbar().dismiss()
        } else {
            getSnackbar().show()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        networkSnackBarViewModel.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        networkSnackBarViewModel.onResume()
    }
}
