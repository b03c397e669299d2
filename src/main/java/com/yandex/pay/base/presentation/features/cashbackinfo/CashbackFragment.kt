/*
 * Shows the cashback info screen. It renders the view model's state into a list, and both its back
 * and main buttons close the screen. The view model is built by a factory taken from a component
 * scoped to this fragment. Each render turns the state into adapter items. The list starts with a
 * shared header instance, then one row per cashback entry, and ends with a loyalty-conditions row
 * whose click is sent back to the view model.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentCashbackInfoBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackAdapter
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackAdapterInstance
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.LoyaltyConditionsItem
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonState

internal class CashbackFragment : MviFragment<CashbackListContentState, Any>(R.layout.ypay_fragment_cashback_info) {

    private val binding by viewBinding(YpayFragmentCashbackInfoBinding::bind)

    // The view model factory comes from the cashback component scoped to this fragment.
    override val viewModel: CashbackViewModel by viewModels<CashbackViewModel> {
        // The component is scoped to this fragment. The cast throws if the provider's component is
        // not a FeatureComponentFactories.
        val component: CashbackInfoComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .cashbackComponentFactory()
                .create()
        }
        // The creator's kind decides below whether the view model gets the saved-state handle.
        val cashbackViewModelFactory: ViewModelCreator = component.cashbackViewModelFactory
        // The handle comes from the current back stack entry, so it is null when there is no
        // current entry.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (cashbackViewModelFactory) {
                is ViewModelCreator.NoArgFactory -> cashbackViewModelFactory.create()
                is ViewModelCreator.SavedStateFactory -> cashbackViewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * Created on first use and kept for the life of this fragment instance, so a recreated view
     * gets the same adapter.
     */
    private val adapter: CashbackAdapter by lazy {
        CashbackAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists before the binding reads it.
        setupViews()
    }

    private fun setupViews() = with(binding) {
        // The main button is forced enabled here and is not changed by render.
        recyclerView.adapter = adapter

        backButton.setOnClickListener(::onBackClick)
        backButton.setAccessibilityNodeClass(Button::class.java)
        mainButton.updateState(MainButtonState.ButtonState.ENABLED)
        mainButton.setOnClickListener(::onMainButtonClick)
        mainButton.setAccessibilityNodeClass(Button::class.java)
    }

    private fun onBackClick(view: View) {
        viewModel.close()
    }

    private fun onMainButtonClick(view: View) {
        viewModel.close()
    }

    /**
     * CONTENT submits the built rows and LOADING clears the list. Any other view state leaves the
     * current rows unchanged.
     */
    override fun render(state: CashbackListContentState) {
        super.render(state)

        when (state.stateView) {
            CashbackListContentState.ViewState.CONTENT -> {
                adapter.submitItems(buildItems(state.listCashbackContentState))
            }
            CashbackListContentState.ViewState.LOADING -> {
                adapter.submitItems(listOf())
            }
            else -> {}
        }
    }

    /**
     * Two cashback entries, for example, give four items: header, two cashback rows, and the
     * loyalty-conditions row.
     */
    private fun buildItems(
        listCashbackContentState: List<CashbackContentState>
    ): List<Any> = buildList {
        add(CashbackAdapterInstance.instance)
        listCashbackContentState.forEach {
            add(CashbackItemState(it))
        }
        // The click lambda reads viewModel when it runs, so opening the conditions always goes
        // through the live view model.
        add(
            LoyaltyConditionsItem(
                onItemClicked = { viewModel.openCashbackLoyaltyConditions() }
            )
        )
    }
}
