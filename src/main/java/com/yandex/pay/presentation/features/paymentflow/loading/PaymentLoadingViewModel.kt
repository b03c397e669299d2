/*
 * Drives the payment loading screen on top of the shared loading store. From construction it
 * follows the payment transaction's state, so the screen's title and subtitle track loading
 * progress. A back press ends the payment through the injected finisher.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.base.presentation.features.loading.LoadingStore
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher
import javax.inject.Inject

internal class PaymentLoadingViewModel @Inject constructor(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    getUserDetailsUseCase: UserStateUseCase,
    private val paymentInteractor: PaymentTransactionUseCase,
    private val finishHandler: PaymentFinisher
) : LoadingStore(
    storeConfig,
    router,
    getUserDetailsUseCase
) {

    init {
        observeTransactionState()
    }

    private fun observeTransactionState() {
        // Only Loading events change the state. Every other transaction state is skipped and
        // leaves the last title and subtitle in place.
        intent {
            paymentInteractor
                .transactionState()
                .collect { event ->
                    when (event) {
                        is TransactionState.Initial,
                        is TransactionState.Idle,
                        is TransactionState.Cancelled,
                        is TransactionState.Fingerprinting,
                        is TransactionState.ThreeDSChallenge,
                        is TransactionState.Success,
                        is TransactionState.Error -> return@collect

                        is TransactionState.Loading -> {
                            // The cast assumes the store's state is a LoadingState. The copy keeps
                            // its other fields and replaces only the two text ids taken from the
                            // event.
                            reducer {
                                (state as LoadingState)
                                    .copy(
                                        titleId = event.titleTextId,
                                        subTitleId = event.subTitleTextId
                                    )
                            }
                        }
                    }
                }
        }
    }

    /**
     * This replaces the base store's back handling, so a back press goes to
     * PaymentFinisher.finish.
     */
    override fun onBackPressed() {
        finishHandler.finish()
    }

    /**
     * A creator of this NoArgFactory type builds the view model without a SavedStateHandle, taking
     * the fragment factory's create() branch.
     */
    internal interface PaymentLoadingViewModelFactory :
        ViewModelCreator.NoArgFactory
}
