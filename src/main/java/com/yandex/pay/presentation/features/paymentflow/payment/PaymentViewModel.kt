/*
 * Runs a payment transaction and maps its states to screens and metrics. startPayment and
 * startSplitPayment both go through launchPayment, which builds a TransactionStateMetrics tagged
 * with the flow and split type, then collects the use case's state flow in viewModelScope.
 * PaymentEventCollector reports each state and then navigates: Success, Loading and
 * ThreeDSChallenge open their screens, Error goes to onTransactionState, and the remaining states
 * do nothing. A network error restarts the payment screen and resets the use case.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.PaymentProcessEvent.PaymentFlow
import com.yandex.pay.base.metrica.events.PaymentProcessEvent.SplitType
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl
import com.yandex.pay.domain.usecases.transaction.metrics.TransactionStateMetrics
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.navigation.screen.PaymentConfirm3dsScreen
import com.yandex.pay.presentation.navigation.screen.PaymentLoadingScreen
import com.yandex.pay.presentation.navigation.screen.PaymentResultFailScreen
import com.yandex.pay.presentation.navigation.screen.PaymentResultScreen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class PaymentViewModel(
    private val router: FullscreenRouter,
    private val paymentInteractor: PaymentTransactionUseCase,
    private val restartPaymentHandler: PaymentRestarter,
    private val metrica: AbstractMetricaReporter
) : ViewModel() {

    internal interface Factory : ViewModelCreator.NoArgFactory

    /**
     * Chosen once, at construction, from the concrete use case type. The
     * PaymentTransactionUseCaseImpl implementation counts as URL_FLOW, and any other
     * implementation counts as CART_FLOW.
     */
    private val flowType: PaymentFlow =
        if (paymentInteractor is PaymentTransactionUseCaseImpl) {
            PaymentFlow.URL_FLOW
        } else {
            PaymentFlow.CART_FLOW
        }

    /**
     * Null is checked first, so an absent plan is always NO_SPLIT. A plan that needs an upgrade is
     * UPGRADED_SPLIT, and any other plan is BNPL_SPLIT.
     */
    private fun mapSplitType(splitPlan: SplitPlan?): SplitType {
        return when {
            splitPlan == null -> SplitType.NO_SPLIT
            splitPlan.isUpgradeRequired -> SplitType.UPGRADED_SPLIT
            else -> SplitType.BNPL_SPLIT
        }
    }

    private class PaymentEventCollector(
        private val metrics: TransactionStateMetrics,
        private val viewModel: PaymentViewModel
    ): FlowCollector<TransactionState> {

        override suspend fun emit(value: TransactionState) {
            // Metrics receive every state that reaches the collector, including states that cause
            // no navigation, and they receive it before any navigation for that state.
            metrics.send(value)

            when (value) {
                is TransactionState.Idle -> Unit
                is TransactionState.Initial -> Unit
                is TransactionState.Cancelled -> Unit
                is TransactionState.Success -> viewModel.router.navToLocal(PaymentResultScreen.INSTANCE.screenKey)
                is TransactionState.Error -> viewModel.onTransactionState(value.exception)
                is TransactionState.Fingerprinting -> Unit
                is TransactionState.Loading -> viewModel.router.navToLocal(PaymentLoadingScreen.INSTANCE.screenKey)
                is TransactionState.ThreeDSChallenge -> viewModel.router.navToLocal(PaymentConfirm3dsScreen.INSTANCE.screenKey)
            }
        }
    }

    private fun launchPayment(splitPlan: SplitPlan?) {
        // Built fresh for each launch so its split type matches the plan passed in. For example,
        // startSplitPayment with an upgrade-required plan tags every reported state as
        // UPGRADED_SPLIT.
        val metrics = TransactionStateMetrics(
            metrica = metrica,
            paymentType = flowType,
            splitType = mapSplitType(splitPlan)
        )

        viewModelScope.launch {
            // distinctUntilChanged drops any state equal to the one just before it, so a repeated
            // Loading state neither navigates again nor is reported twice.
            paymentInteractor.processPayment(splitPlan)
                .distinctUntilChanged()
                .collect(PaymentEventCollector(metrics, this@PaymentViewModel))
        }
    }

    // Network failures restart the payment screen; any other error shows the failure screen.
    private suspend fun onTransactionState(exception: TransactionException) {
        if (exception is TransactionException.NetworkConnectionException) {
            // The restart of the payment screen is requested first, and the use case is reset only
            // after that request.
            restartPaymentHandler.restart(ViewIds.ypay_paymentfragment)
            paymentInteractor.reset()
        } else {
            router.navToLocal(PaymentResultFailScreen.INSTANCE.screenKey)
        }
    }

    internal fun startPayment() = launchPayment(null)

    internal fun startSplitPayment(splitPlan: SplitPlan) = launchPayment(splitPlan)
}
