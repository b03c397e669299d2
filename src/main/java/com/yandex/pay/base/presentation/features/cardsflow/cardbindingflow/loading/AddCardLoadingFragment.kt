/*
 * Shows the loading screen of the add-card flow inside a bottom sheet. The view model is built
 * lazily on first access. A card binding component is tied to the add_card_graph back stack entry,
 * and its addCardLoadingViewModel creator is wrapped in a saved-state factory. A no-argument
 * creator is called directly, and a saved-state creator gets the handle of the current back stack
 * entry. The view inflates the shared loading layout, stretches the sheet, and then sets up the
 * shared-element animation.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingFlowComponent
import com.yandex.pay.base.presentation.features.loading.LoadingFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions

/**
 * The fragment must sit inside add_card_graph: Navigation's getBackStackEntry throws when that
 * graph is not on the back stack.
 */
internal class AddCardLoadingFragment : LoadingFragment(), BottomSheetFragmentExtensions {
    // The factory comes from the card binding component scoped to the add-card navigation graph entry.
    override val viewModel: AddCardLoadingViewModel by viewModels(
        factoryProducer = {
            val component: CardBindingFlowComponent by findNavController().getBackStackEntry(ViewIds.add_card_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .cardBindingComponentFactory()
                    .create()
            }
            val factory: ViewModelCreator = component.addCardLoadingViewModel
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle ->
                when (factory) {
                    is ViewModelCreator.NoArgFactory -> factory.create()
                    is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container supplies layout params, but attachToRoot is false because the fragment
        // manager attaches the view itself.
        val view = inflater.inflate(LayoutIds.ypay_fragment_loading, container, false)
        // The sheet height is applied to the new view before it is returned and attached.
        maximizeBottomSheetFragmentHeight(view)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class setup runs first, so the shared-element call below acts on an already
        // prepared view.
        super.onViewCreated(view, savedInstanceState)

        setAnimationSharedElement()
    }
}
