/*
 * Drives the 3DS confirmation screen through an MVI store. The screen starts idle with a
 * confirm-payment label. As soon as the view model is built, it collects the payment transaction's
 * state stream. A ThreeDSChallenge state becomes a Challenge UI state carrying the URL, headers,
 * cookies and JavaScript interfaces for the web view; every other state leaves the screen as it
 * is. A back press goes to the payment finisher, and the web view facade comes from the injected
 * provider.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3dsView
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher

/**
 * A 3DS Web Confirmation ViewModel.
 */
internal class PaymentConfirm3DSViewModel(
    storeConfig: IntentScopes,
    paymentInteractor: PaymentTransactionUseCase,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: FullscreenRouter,
    private val finishHandler: PaymentFinisher,
) : ViewModel(), StoreProvider<State, Confirm3DsSideEffect>, Confirm3dsView {

    /**
     * A no-arg creator, so when the factory has this type the fragment's when takes the
     * NoArgFactory branch without a saved state handle.
     */
    interface PaymentConfirm3DSViewModelFactory : ViewModelCreator.NoArgFactory

    private val transactionInteractor: PaymentTransactionUseCase = paymentInteractor

    /**
     * The description holds the confirm label with its other two fields null. The UI state stays
     * Idle until a challenge arrives.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(YpayStringIds.ypay_confirm_payment_label, null, null),
            confirm3DsUiState = Confirm3DsUiState.Idle
        ),
        config = storeConfig,
    )

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the store
     * declaration. Otherwise intent would run against an uninitialized store.
     */
    init {
        observeTransactionState()
    }

    private fun observeTransactionState() {
        intent {
            transactionInteractor.transactionState().collect { transactionState ->
                when (transactionState) {
                    is TransactionState.Initial,
                    is TransactionState.Error,
                    is TransactionState.Fingerprinting,
                    is TransactionState.Cancelled,
                    is TransactionState.Idle,
                    is TransactionState.Success,
                    is TransactionState.Loading -> {
                        // Ignore all other states
                    }
                    is TransactionState.ThreeDSChallenge -> {
                        // Only confirm3DsUiState is replaced and the description is kept. A later
                        // challenge state overwrites an earlier one.
                        reducer {
                            state.copy(
                                confirm3DsUiState = Confirm3DsUiState.Challenge(
                                    challengeUrl = transactionState.challengeUrl,
                                    additionalHttpHeaders = transactionState.headers,
                                    additionalCookies = transactionState.cookies,
                                    postMessageJavascriptInterfaces = transactionState.postMessageJavascriptInterfaces
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    //
    // Confirm3DSView
    //

    override fun onBackPressed() {
        // This view model does not navigate back itself; the whole back press is left to the
        // finisher.
        finishHandler.finish()
    }

    override suspend fun provideWebViewFacade(): WebViewApi {
        // Suspends until the provider supplies a facade and returns it unchanged.
        return webViewFacadeProvider.provideWebViewFacade()
    }
}
