/*
 * Shows the card-binding backend feedback screen. Its view model comes from a component kept on
 * the card binding graph's back stack entry. The component's creator is either no-arg or takes a
 * SavedStateHandle. Back presses go to the view model, which decides whether to leave.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import android.content.Context
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.databinding.YpayFragmentBackendErrorBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.CardInputFlowComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class FeedBackFragment : MviFragment<FeedBackState, Any>(LayoutIds.ypay_fragment_backend_error) {

    /**
     * The factory looks up the graph's back stack entry, so the graph must be on the back stack.
     * The current entry's handle may be null and is passed to the factory as is. The when matches
     * the creator's kind and calls the create variant it supports.
     */
    override val viewModel: FeedBackViewModel by viewModels(
        factoryProducer = {
            // The component lives as long as the card binding navigation graph
            val navGraphId = ViewIds.card_binding_continuous_graph
            val component: CardInputFlowComponent by findNavController().getBackStackEntry(navGraphId).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .paymentCardBindingContinueVariantComponent()
                    .create()
            }
            val viewModelCreator: ViewModelCreator = component.feedBackViewModel
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle ->
                when (viewModelCreator) {
                    is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                    is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
                }
            }
        }
    )

    private val binding: YpayFragmentBackendErrorBinding by viewBinding(YpayFragmentBackendErrorBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started and is removed when it is destroyed. Being enabled, it takes over system
        // back, so in Idle a back press does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onBackNavigate() }
    }
}
