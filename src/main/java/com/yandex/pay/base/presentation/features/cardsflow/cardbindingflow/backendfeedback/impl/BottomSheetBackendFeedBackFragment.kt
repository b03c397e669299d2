/*
 * Shows the backend error screen as a bottom sheet, inflated from ypay_fragment_backend_error and
 * stretched to full height. The view model is created lazily on first access. The card binding
 * component is fetched, scoped to the add-card graph back stack entry, and its
 * backendFeedBackViewModel creator is passed to ViewModelSavedStateFactory. That factory calls the
 * creator with or without the current entry's saved state handle, depending on the creator's kind.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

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
import com.yandex.pay.base.presentation.features.error.BaseErrorFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions

/**
 * The view model lookup needs the add-card graph on the back stack, because
 * NavController.getBackStackEntry throws IllegalArgumentException when that destination is
 * missing.
 */
internal class BottomSheetBackendFeedBackFragment : BaseErrorFragment(), BottomSheetFragmentExtensions {

    // The view model factory comes from the card binding component scoped to the add-card graph
    override val viewModel: BackendFeedBackViewModel by viewModels(
        factoryProducer = {
            val component: CardBindingFlowComponent by findNavController()
                .getBackStackEntry(ViewIds.add_card_graph)
                .scopedComponent {
                    (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                        .cardBindingComponentFactory()
                        .create()
                }
            val factory: ViewModelCreator = component.backendFeedBackViewModel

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
    )

    /**
     * The layout is inflated with attachToRoot false because the fragment's container attaches the
     * returned view itself. The sheet height is maximized before the view is handed back.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        LayoutIds.ypay_fragment_backend_error,
        container,
        false
    )
        .also { root ->
            maximizeBottomSheetFragmentHeight(root)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared element animation is set up only after the base class has finished its own
        // onViewCreated work.
        setAnimationSharedElement()
    }
}
