/*
 * Hosts the 3DS confirmation bottom sheet in the change split card flow. It inflates the shared
 * confirm layout at maximized sheet height and gets its view model from a component tied to that
 * navigation graph. It hands the view model to the base fragment through two overridden
 * properties. Once the view exists, it reads the challenge URL from its arguments and asks the
 * view model to start the challenge.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3dsFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent
import com.yandex.pay.bolt.ViewIds

internal class BindCard3dsFragment :
    BaseConfirm3dsFragment(),
    BottomSheetFragmentExtensions {

    // The component is scoped to the back stack entry of the change split card navigation graph.
    private val viewModel: BindCard3dsViewModel by viewModels {
        // The Navigation library's getBackStackEntry throws if the graph is not on the back stack,
        // so this fragment must be opened inside change_split_card_graph.
        val component: ChangeSplitCardComponent by findNavController()
            .getBackStackEntry(ViewIds.change_split_card_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .changeSplitCardComponentFactory()
                .create()
        }
        val factory: ViewModelCreator = component.bindCard3dsViewModelFactory
        // The creator's kind picks the path: a NoArgFactory ignores the saved state handle, and a
        // SavedStateFactory receives it. That handle comes from the current back stack entry and
        // may be null.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
        // This runs after super.onViewCreated and again on every view recreation, so a present URL
        // asks for the challenge each time.
        start3dsFromArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false).apply {
            maximizeBottomSheetFragmentHeight(this)
        }
    }

    /**
     * Both base-class hooks return the same view model, which implements both Confirm3dsView and
     * StoreProvider.
     */
    override val confrim3DSViewModel: Confirm3dsView get() = viewModel

    override val storeHost: StoreProvider<State, Confirm3DsSideEffect> get() = viewModel

    private fun start3dsFromArguments() {
        val acsUrl = arguments?.getString(FRAGMENT_ARGS_URL_3DS)
        // If the url3ds argument is missing, nothing is started and the view model keeps its
        // initial Idle UI state.
        if (acsUrl != null) viewModel.start3ds(acsUrl)
    }

    private companion object {
        const val FRAGMENT_ARGS_URL_3DS = "url3ds"
    }
}
