/*
 * Runs a payment transaction and turns its stream of states into navigation. startPayment collects
 * the transaction flow in viewModelScope and passes each distinct state to handleTransactionState.
 * That method only calls the router: the 3DS confirmation screen for Loading or ThreeDSChallenge,
 * and the result screen for Error or Success. The job field allows one collection at a time.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.presentation.navigation.screen.OneButtonPaymentConfirm3dsScreen
import com.yandex.pay.presentation.navigation.screen.OneButtonPaymentResultScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class OneButtonPaymentViewModel(
    private val router: FullscreenRouter,
    private val paymentInteractor: PaymentTransactionUseCase
) : ViewModel() {
    interface PaymentViewModelFactory : ViewModelCreator.NoArgFactory

    /**
     * Null until the first startPayment call, then replaced on every later call.
     */
    private var paymentJob: Job? = null

    internal fun handleTransactionState(transactionState: TransactionState) {
        // Idle, Cancelled, Initial and Fingerprinting leave the current screen as it is.
        when (transactionState) {
            is TransactionState.Idle,
            is TransactionState.Cancelled,
            is TransactionState.Initial,
            is TransactionState.Fingerprinting, -> Unit
            is TransactionState.Loading,
            is TransactionState.ThreeDSChallenge -> {
                router.navToLocal(OneButtonPaymentConfirm3dsScreen.INSTANCE.screenKey)
            }
            is TransactionState.Error -> router.navToLocal(
                OneButtonPaymentResultScreen.INSTANCE.screenKey
            )
            is TransactionState.Success -> router.navToLocal(
                OneButtonPaymentResultScreen.INSTANCE.screenKey
            )
        }
    }

    fun startPayment() {
        // Cancelling first means repeated calls never leave two collections navigating at once.
        paymentJob?.cancel()
        paymentJob = viewModelScope.launch {
            paymentInteractor.processPayment()
                .distinctUntilChanged()
                .collect(::handleTransactionState)
        }
    }
}
