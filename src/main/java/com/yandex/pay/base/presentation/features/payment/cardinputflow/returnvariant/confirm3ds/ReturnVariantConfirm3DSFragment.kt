/*
 * Shows the 3-DS confirmation screen of the card-binding return flow by plugging a
 * ReturnVariantConfirm3DSViewModel into BaseConfirm3dsFragment. The view model is built lazily on
 * first access, from a factory supplied by a ReturnVariantComponent tied to the
 * card_binding_return back stack entry. The savedStateHandle of the current back stack entry is
 * passed to it. Both overridden properties return that same instance, so the view and the store
 * the base fragment uses are one object.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3dsFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreProvider

internal class ReturnVariantConfirm3DSFragment : BaseConfirm3dsFragment() {
    private val viewModel: ReturnVariantConfirm3DSViewModel by viewModels {
        // The component lives as long as the card binding return graph's back stack entry
        val component: ReturnVariantComponent by findNavController()
            .getBackStackEntry(ViewIds.card_binding_return)
            .scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this@ReturnVariantConfirm3DSFragment)
                    .component as FeatureComponentFactories)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
        // The factory kind decides below whether the saved state handle is used at all.
        val factory: ViewModelCreator = component.addCard3DSViewModelFactory
        // A NoArgFactory ignores the handle, and a SavedStateFactory receives it; when there is no
        // current back stack entry, null is passed as the handle.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (factory) {
                is ViewModelCreator.NoArgFactory -> factory.create()
                is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
            }
        }
    }

    /**
     * The base fragment drives the screen through this view model.
     */
    override val confrim3DSViewModel: Confirm3dsView
        get() = viewModel

    /**
     * State rendering and side effects in the base fragment come from this view model's store.
     */
    override val storeHost: StoreProvider<State, Confirm3DsSideEffect>
        get() = viewModel
}
