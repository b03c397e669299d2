/*
 * Shows a bottom sheet for changing the card used for split payments and reports the outcome to
 * whoever opened it. render draws the bank logo and two buttons from CardPollingState: Loading
 * puts the submit button into its loading state, and Content fills in and enables both buttons.
 * Tapping the change card button calls the store's onStartSettingDefaultCreditPaymentMethod. A
 * StartPolling side effect then passes its method and payment id to a second view model that is
 * owned by the change_split_card_graph back stack entry, not by this fragment. An Idle side effect
 * posts Success and a Finished side effect posts Error, and both ask the store to close the sheet.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultReceiver
import com.yandex.pay.bolt.LayoutIds
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.bolt.databinding.ChangeSplitCardBinding
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.CardPollingState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.PaymentFlowState
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent

/**
 * Change Split Card bottom sheet
 */
internal class ChangeSplitCardFragment :
    MviFragment<CardPollingState, PaymentFlowState>(LayoutIds.ypay_fragment_change_split_card),
    BottomSheetFragmentExtensions,
    BottomSheetResultReceiver {

    /**
     * The store is owned by this fragment, but its component is cached on the graph's back stack
     * entry, so it is built only once per graph and is shared with navGraphViewModel. The
     * component comes from the ActivityComponent found through ComponentFinder. The when handles
     * both creator kinds, so the component may supply either factory. getBackStackEntry throws if
     * change_split_card_graph is not on the back stack, so this screen must be opened inside that
     * graph.
     */
    override val viewModel: ChangeSplitCardStore by viewModels(
        factoryProducer = {
            val fragment = this
            // The component lives as long as the change split card navigation graph
            val component: ChangeSplitCardComponent by fragment.findNavController()
                .getBackStackEntry(ViewIds.change_split_card_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, fragment).component as ActivityComponent)
                    .changeSplitCardComponentFactory().create()
            }
            val viewModelCreator = component.changeSplitCardViewModelFactory
            ViewModelSavedStateFactory(
                fragment,
                fragment.arguments,
                fragment.findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (viewModelCreator) {
                    is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                    is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
                }
            }
        },
    )

    // Shared with the other screens of the change split card navigation graph
    private val navGraphViewModel: ChangeSplitCardViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(ViewIds.change_split_card_graph) },
        factoryProducer = {
            val fragment = this
            val component: ChangeSplitCardComponent by fragment.findNavController()
                .getBackStackEntry(ViewIds.change_split_card_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, fragment).component as ActivityComponent)
                    .changeSplitCardComponentFactory().create()
            }
            val viewModelCreator = component.changeSplitCardViewModelGraphFactory
            ViewModelSavedStateFactory(
                fragment.findNavController().getBackStackEntry(ViewIds.change_split_card_graph),
                fragment.arguments,
                fragment.findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (viewModelCreator) {
                    is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                    is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
                }
            }
        },
    )

    private val binding by viewBinding { ChangeSplitCardBinding.bind(it) }

    /**
     * The Error result is posted before closeBottomSheet is called. sideEffect calls this only for
     * Finished.
     */
    private fun sendErrorResult() {
        setBottomSheetResult(CreditPaymentMethodSettingResult.Error)
        viewModel.closeBottomSheet()
    }

    /**
     * The Success result is posted the same way, before closing. sideEffect calls this only for
     * Idle.
     */
    private fun sendSuccessResult() {
        setBottomSheetResult(CreditPaymentMethodSettingResult.Success)
        viewModel.closeBottomSheet()
    }

    private fun renderBankLogo(uiState: CardPollingState) = with(binding.bankLogo) {
        when (uiState) {
            is CardPollingState.Content -> {
                // With no logo in Content, the unknown bank placeholder is shown. Otherwise the
                // URL is chosen by dark mode, so the same logo can give different URLs in light
                // and dark themes. Loading leaves whatever image is already set.
                if (uiState.bankLogo == null) {
                    setImageDrawable(getCompatDrawable(DrawableIds.ypay_ic_unknown_bank))
                } else {
                    loadImage(
                        uiState.bankLogo?.getAvailableUrl(resources.isDarkMode),
                    )
                }
            }
            is CardPollingState.Loading -> {
                // no logo while loading
            }
        }
    }

    private fun renderCancelButton(uiState: CardPollingState) = with(binding.cancelButton) {
        when (uiState) {
            is CardPollingState.Content -> {
                // copy keeps every other button field and changes only the title and inverse
                // colors. Each Content render sets a new click listener, which replaces the
                // previous one.
                state = state.copy(
                    titleText = getString(YpayStringIds.ypay_change_split_card_cancel_button_text),
                    isInverseColors = true,
                )
                updateState(MainButtonState.ButtonState.ENABLED)
                setOnClickListener {
                    viewModel.closeBottomSheet()
                }
            }
            is CardPollingState.Loading -> {
                // do nothing
            }
        }
    }

    /**
     * On Content the button gets its title and is enabled, and a tap starts setting the default
     * credit payment method through the store. On Loading only the button state changes to
     * LOADING, so the title and listener from the last Content render stay in place.
     */
    private fun renderChangeCardButton(uiState: CardPollingState) = with(binding.submitButton) {
        when (uiState) {
            is CardPollingState.Content -> {
                state = state.copy(
                    titleText = getString(YpayStringIds.ypay_change_split_card_change_card_button_text),
                )
                updateState(MainButtonState.ButtonState.ENABLED)
                setOnClickListener {
                    viewModel.onStartSettingDefaultCreditPaymentMethod()
                }
            }

            is CardPollingState.Loading -> {
                updateState(MainButtonState.ButtonState.LOADING)
            }
        }
    }

    /**
     * Each state is drawn in full by the three helpers. They touch separate views, so their order
     * does not change the result.
     */
    override fun render(state: CardPollingState) {
        renderBankLogo(state)
        renderChangeCardButton(state)
        renderCancelButton(state)
    }

    /**
     * StartPolling is sent to the graph-scoped view model rather than the store. Because of this,
     * the polling call goes to a view model that outlives this fragment for as long as the graph
     * stays on the back stack.
     */
    override fun sideEffect(sideEffect: PaymentFlowState) {
        when (sideEffect) {
            is PaymentFlowState.StartPolling -> {
                navGraphViewModel.pollSettingDefaultCreditPaymentMethod(
                    creditPaymentMethod = sideEffect.creditPaymentMethod,
                    paymentId = sideEffect.paymentId,
                )
            }
            is PaymentFlowState.Idle -> {
                sendSuccessResult()
            }
            is PaymentFlowState.Finished -> {
                sendErrorResult()
            }
        }
    }

    /**
     * setAnimationSharedElement runs after super.onViewCreated, once the view hierarchy exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
    }
}
