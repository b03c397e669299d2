/*
 * Hosts the 3DS confirmation screen on top of the shared base fragment. The fragment lazily
 * resolves its view model through a payment component tied to the payment graph's back stack
 * entry. It hands that one view model to the base class both as the view callbacks and as the
 * store host. Before the base view setup runs, it recolours the status bar.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3dsFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

/**
 * A 3DS Confirmation screen.
 */
internal class PaymentConfirm3DSFragment : BaseConfirm3dsFragment() {

    /**
     * This lazy delegate runs on first access, after the fragment is attached to navigation.
     * getBackStackEntry throws if the payment graph is not on the back stack. The lambda builds
     * the component only when that entry holds none.
     */
    private val viewModel: PaymentConfirm3DSViewModel by viewModels {
        // The payment component is scoped to the payment graph's back stack entry
        val component by findNavController().getBackStackEntry(ViewIds.payment_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this@PaymentConfirm3DSFragment).component as ActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        // The cast fails with ClassCastException if the scoped component is not a
        // PaymentComponent.
        val factory = (component as PaymentComponent).payment3DSViewModelFactory
        // The factory gets this fragment, its arguments and the current entry's saved state
        // handle, which may be null. The when picks how to build the view model: a no-arg creator
        // ignores the handle, and a saved-state creator receives it.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (val creator: ViewModelCreator = factory) {
                is ViewModelCreator.NoArgFactory -> creator.create()
                is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
            }
        }
    }

    /**
     * Both overrides return the same view model instance. The base fragment's view callbacks and
     * its store observation therefore act on one object.
     */
    override val confrim3DSViewModel: Confirm3dsView
        get() = viewModel

    override val storeHost: StoreProvider<State, Confirm3DsSideEffect>
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The status bar takes the elevated surface colour. Setting isAppearanceLightStatusBars to
        // true switches its icons to the dark variant, so they stay readable on that surface.
        requireActivity().window.statusBarColor = requireContext().getColor(ColorRes.ypay_surface_elevated_0)
        WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView).apply {
            isAppearanceLightStatusBars = true
        }

        // The base class's view setup runs only after the window has been adjusted.
        super.onViewCreated(view, savedInstanceState)
    }
}
