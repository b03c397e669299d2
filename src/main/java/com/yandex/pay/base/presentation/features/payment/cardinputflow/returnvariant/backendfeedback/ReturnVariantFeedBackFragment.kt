/*
 * Shows a backend error screen for the card-binding return flow by reusing the base error fragment
 * with its close button hidden. The view model is built lazily from a component scoped to the
 * card_binding_return back stack entry, so that entry must be on the navigation back stack or
 * getBackStackEntry throws. A saved-state factory passes the fragment arguments and the current
 * entry's saved state handle to whichever creator the component supplies.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.error.BaseErrorFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

internal class ReturnVariantFeedBackFragment : BaseErrorFragment() {

    override val viewModel: ReturnVariantFeedBackViewModel by viewModels {
        // The component is scoped to the card binding return back stack entry.
        val component: ReturnVariantComponent by findNavController().getBackStackEntry(ViewIds.card_binding_return).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this@ReturnVariantFeedBackFragment)
                .component as FeatureComponentFactories)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        // The component picks the creator kind; only a SavedStateFactory receives the handle,
        // while a NoArgFactory ignores it.
        val creator: ViewModelCreator = component.addCardBackendFeedBackViewModel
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden after the base setup runs, so the screen offers no close action, which fits
        // close() doing nothing in the view model.
        skipCloseButton()
    }

    private fun skipCloseButton() {
        binding.ypayClose.visibility = View.GONE
    }
}
