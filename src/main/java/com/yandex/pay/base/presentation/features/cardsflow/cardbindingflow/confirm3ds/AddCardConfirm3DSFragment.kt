/*
 * Shows the 3DS confirmation step of the add-card flow as a bottom sheet stretched to full height.
 * The view model is created lazily by a factory that takes a CardBindingFlowComponent tied to the
 * back stack entry of the add-card navigation graph, so the component outlives this single screen.
 * The same view model instance is given to the base fragment twice: once as its Confirm3dsView and
 * once as its state store. Once the layout is inflated and the base view setup has run, the
 * fragment sets up the shared-element animation.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3dsFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingFlowComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions

internal class AddCardConfirm3DSFragment : BaseConfirm3dsFragment(), BottomSheetFragmentExtensions {

    /**
     * This lambda runs only when the view model is first created. getBackStackEntry throws if
     * add_card_graph is not on the back stack, so this fragment must be opened inside that graph.
     */
    private val addCardViewModel by viewModels<AddCardConfirm3DSViewModel> {
        val fragment = this
        val navGraph = ViewIds.add_card_graph
        // The card binding component lives as long as the add card navigation graph
        val component: CardBindingFlowComponent by fragment.findNavController().getBackStackEntry(navGraph).scopedComponent {
            // The provider's component is cast to FeatureComponentFactories, and the cast throws
            // if the found component does not implement it.
            val componentProvider = ComponentFinder.find(ComponentProvider::class.java, fragment)

            (componentProvider.component as FeatureComponentFactories).cardBindingComponentFactory().create()
        }
        val viewModelCreator: ViewModelCreator = component.addCard3DSViewModelFactory
        // The saved state handle comes from the current back stack entry and may be null. The when
        // covers both ViewModelCreator kinds, so the DI graph can supply either factory style.
        ViewModelSavedStateFactory(
            fragment,
            fragment.arguments,
            fragment.findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (viewModelCreator) {
                is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
            }
        }
    }

    /**
     * Tells BottomSheetFragmentExtensions to treat this fragment as a bottom sheet.
     */
    override val isBottomSheetFragment: Boolean = true

    override val confrim3DSViewModel: Confirm3dsView
        get() = addCardViewModel

    override val storeHost: StoreProvider<State, Confirm3DsSideEffect>
        get() = addCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with attachToRoot set to false because the fragment manager
        // attaches it. Its height is then maximized before it is returned.
        return inflater.inflate(LayoutIds.ypay_fragment_confirm_3ds, container, false).also {
            maximizeBottomSheetFragmentHeight(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base fragment's view setup is done before
        // the animation is configured.
        setAnimationSharedElement()
    }
}
