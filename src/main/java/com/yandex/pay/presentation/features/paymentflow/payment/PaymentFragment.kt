package com.yandex.pay.presentation.features.paymentflow.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.PaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * The native payment screen, start of the payment graph: [PaymentFlowPresenter] renders the cards,
 * split, plus card and bottom bar and takes the clicks; pay goes to [PaymentViewModel], shared by
 * the graph's screens, which runs the transaction and opens loading, 3-DS and the result.
 */
internal class PaymentFragment : BasePaymentFragment<PaymentUiState>() {

    override val viewModel: PaymentFlowPresenter by viewModels(
        factoryProducer = { factory(this, paymentComponent().getPaymentViewModelFactory()) }
    )

    /**
     * Owned by the payment graph's back stack entry, like on the loading, 3-DS and result screens.
     */
    private val paymentViewModel: PaymentViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(ViewIds.payment_graph) },
        factoryProducer = {
            factory(
                findNavController().getBackStackEntry(ViewIds.payment_graph),
                paymentComponent().getPaymentGraphViewModel(),
            )
        }
    )

    override val avatarActionsHandler: UserSelectionHandler
        get() = viewModel

    override val contentActionsHandler: PaymentActionHandler
        get() = viewModel

    override val bottomBarActionsHandler: InfoActionHandler
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBar.onMainButtonClick = viewModel::onCheckoutClick
    }

    /**
     * The payment component lives as long as the payment graph's back stack entry.
     */
    private fun paymentComponent(): PaymentComponent {
        val component by findNavController().getBackStackEntry(ViewIds.payment_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        return component as PaymentComponent
    }

    private fun factory(
        owner: androidx.savedstate.SavedStateRegistryOwner,
        creator: ViewModelCreator,
    ) = ViewModelSavedStateFactory(
        owner,
        arguments,
        findNavController().currentBackStackEntry?.savedStateHandle,
    ) { savedStateHandle ->
        when (creator) {
            is ViewModelCreator.NoArgFactory -> creator.create()
            is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
        }
    }

    override fun onStartPaymentProcess() = paymentViewModel.startPayment()

    override fun onStartSplitPaymentProcess(splitPlan: SplitPlan) = paymentViewModel.startSplitPayment(splitPlan)

    override fun onOpenCartClick() = viewModel.onOpenCartClick()

    override fun onContentLoadingComplete() = viewModel.onContentLoadingComplete()

    // The bank SDK's upgrade and top-up are not part of the app: the presenter posts none of these.
    override fun startUserUpgrade() = Unit

    override fun showUpgradeSuccess() = Unit

    override fun showUpgradeFail() = Unit

    override fun topUpPlusCard(topUpAmount: PlusCardTopUpAmount) = Unit

    // A bound card or a changed split card reaches the presenter through the cards it collects.
    override fun onNewCardBound(cardLast4Digits: String) = Unit

    override fun onCreditPaymentMethodSettingResult(result: CreditPaymentMethodSettingResult) = Unit
}
