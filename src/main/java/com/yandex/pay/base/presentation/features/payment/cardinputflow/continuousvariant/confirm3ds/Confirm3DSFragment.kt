/*
 * Supplies the shared 3DS confirmation base screen with its view model for the continuous add-card
 * flow. The view model factory is built from a DI component that is tied to the back stack entry
 * of the card binding continuous graph. That component provides a `ViewModelCreator`, which is
 * wrapped in a saved-state factory using this fragment's arguments. The same view model instance
 * is returned both as the screen's `Confirm3dsView` and as its store host.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3dsFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.CardInputFlowComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreProvider

internal class Confirm3DSFragment : BaseConfirm3dsFragment() {

    // The view model factory comes from the component scoped to the card binding navigation graph.
    private val viewModel by viewModels<Confirm3DSViewModel> {
        // `getBackStackEntry` throws if the card binding continuous graph is not on the back
        // stack, so this fragment must be opened inside that graph. The lambda builds the
        // component through the `FeatureComponentFactories` found by `ComponentFinder`.
        val component by findNavController().getBackStackEntry(R.id.card_binding_continuous_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .paymentCardBindingContinueVariantComponent()
                .create()
        }
        // The cast throws `ClassCastException` if the scoped component is not a
        // `CardInputFlowComponent`.
        val creator: ViewModelCreator = (component as CardInputFlowComponent).card3DSViewModelFactory
        // The `SavedStateHandle` comes from the current back stack entry. It is used only when the
        // creator is a `SavedStateFactory`; a `NoArgFactory` ignores it.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.NoArgFactory -> creator.create()
                is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
            }
        }
    }

    /**
     * Both overrides return the same view model, so UI actions and state rendering go through one
     * instance.
     */
    override val confrim3DSViewModel: Confirm3dsView
        get() = viewModel

    override val storeHost: StoreProvider<State, Confirm3DsSideEffect>
        get() = viewModel
}
