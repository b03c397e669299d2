/*
 * Shows the split installment info screen. It builds its view model from a DI component that lives
 * on the split info graph's back stack entry, and it sets the title from the upgraded flag in the
 * UI state. Button and link clicks go only to the view model, which does the navigation.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.databinding.YpayFragmentSplitInfoBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds

internal class SplitInfoFragment : MviFragment<SplitInfoUiState, Nothing>(LayoutIds.ypay_fragment_split_info) {

    private val binding by viewBinding(YpayFragmentSplitInfoBinding::bind)
    /**
     * The factory lambda runs when viewModel is first accessed, so the split info graph must
     * already be on the nav back stack then. Otherwise getBackStackEntry throws
     * IllegalArgumentException.
     */
    override val viewModel: SplitInfoViewModel by viewModels(
        factoryProducer = {
            // The component is scoped to the back stack entry of the split info graph
            val component by findNavController().getBackStackEntry(ViewIds.ypay_split_info_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .splitInfoComponentFactory()
                    .create()
            }
            val viewModelFactory: ViewModelCreator = component.splitInfoViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is ViewModelCreator.NoArgFactory -> viewModelFactory.create()
                    is ViewModelCreator.SavedStateFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * The title is the only view bound from state here. The upgraded flag picks between two string
     * resources on every render.
     */
    override fun render(state: SplitInfoUiState) {
        super.render(state)
        binding.title.setText(
            getText(
                if (state.isUpgraded) {
                    YpayStringIds.ypay_split_info_title_upgraded
                } else {
                    YpayStringIds.ypay_split_info_title_default
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached after the view exists, and the binding is only used while it
        // exists.
        binding.ypayMainButton.setOnClickListener { viewModel.close() }
        binding.link.setOnClickListener { viewModel.openSplitLink() }
    }
}
