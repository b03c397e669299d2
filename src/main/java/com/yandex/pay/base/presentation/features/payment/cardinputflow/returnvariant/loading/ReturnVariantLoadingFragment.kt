/*
 * Shows the shared loading screen for the card-binding return flow with its own view model. The
 * factory first gets a ReturnVariantComponent tied to the card_binding_return back stack entry,
 * built from FeatureComponentFactories found through ComponentFinder. It then wraps that
 * component's loading view model creator in a ViewModelSavedStateFactory, fed with the fragment
 * arguments and the current entry's saved state handle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.loading.LoadingFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

internal class ReturnVariantLoadingFragment : LoadingFragment() {

    /**
     * The factory lambda runs only when the view model is first read. By then the fragment must
     * sit under a nav host with card_binding_return on its back stack, or getBackStackEntry
     * throws. The when passes the handle only to a saved-state creator.
     */
    override val viewModel: ReturnVariantLoadingViewModel by viewModels(
        factoryProducer = {
            // The component is scoped to the card binding return back stack entry
            val component: ReturnVariantComponent by findNavController().getBackStackEntry(ViewIds.card_binding_return).scopedComponent(
                componentProvider = {
                    val featureComponentFactories = ComponentFinder.find(
                        ComponentProvider::class.java,
                        this@ReturnVariantLoadingFragment
                    ).component as FeatureComponentFactories
                    featureComponentFactories.paymentCardBindingReturnVariantComponent().create()
                },
            )
            ViewModelSavedStateFactory(
                owner = this,
                bundle = arguments,
                defaultHandle = findNavController().currentBackStackEntry?.savedStateHandle,
                viewModelProvider = { handle ->
                    when (val creator: ViewModelCreator = component.loadingViewModel) {
                        is ViewModelCreator.NoArgFactory -> creator.create()
                        is ViewModelCreator.SavedStateFactory -> creator.create(handle)
                    }
                }
            )
        }
    )
}
