/*
 * Shows the 3DS confirmation step of the one-button payment by plugging a Confirm3dsViewModel into
 * BaseConfirm3dsFragment. The view model is created lazily, on first access. Its factory is taken
 * from a DI component bound to the one-button payment back stack entry. The same view model is
 * handed to the base class both as its view and as its store host.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3dsFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent

internal class OneButtonPaymentConfirm3DSFragment : BaseConfirm3dsFragment() {

    // The factory comes from the component scoped to the one-button payment graph entry.
    private val viewModel: Confirm3dsViewModel by viewModels {
        // getBackStackEntry throws if that destination is not on the back stack, so this fragment
        // must be opened inside that graph.
        val component: OneButtonPaymentComponent by findNavController()
            .getBackStackEntry(ViewIds.ypay_pay_one_button_payment).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .oneButtonPaymentComponentFactory().create()
        }
        val payment3DSViewModelFactory: ViewModelCreator = component.payment3DSViewModelFactory
        // The saved state handle comes from the current back stack entry and may be null; the
        // factory kind decides whether it is passed on.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (payment3DSViewModelFactory) {
                is ViewModelCreator.NoArgFactory -> payment3DSViewModelFactory.create()
                is ViewModelCreator.SavedStateFactory -> payment3DSViewModelFactory.create(savedStateHandle)
            }
        }
    }

    override val confrim3DSViewModel: Confirm3dsView
        get() = viewModel
    override val storeHost: StoreProvider<State, Confirm3DsSideEffect>
        get() = viewModel
}
