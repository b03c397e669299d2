/*
 * Collects card binding results for the view model's lifetime. Success makes one-button payment
 * the root of the flow. An error is stored in state, and a two-second timer then returns to card
 * input. Any other result resets the state to Idle. A back press in Error returns to card input at
 * once.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal open class FeedBackViewModel(
    storeConfig: IntentScopes,
    router: BottomSheetRouter,
    private val cardBindingInteractor: CardBindingUseCase,
    private val variantScreensProvider: PaymentFlowProvider
) : MviViewModel<FeedBackState, Any>(
    initialState = FeedBackState.INITIAL,
    storeConfig = storeConfig,
    router = router
) {

    /**
     * Holds the pending auto-dismiss timer so that a newer error cancels the older one.
     */
    private var delayJob: Job? = null

    init {
        // Collection starts when the view model is built, not when the view appears.
        startObserving()
    }

    private fun startObserving() {
        observeCardBindingState()
    }

    private fun observeCardBindingState() {
        intent {
            cardBindingInteractor
                .cardBindingState
                .collect { binding ->
                    when (binding) {
                        is ThreeDSResult.Success -> {
                            // Success leaves the state unchanged and only navigates, making
                            // one-button payment the root of the flow.
                            router.newRootChainFlow(variantScreensProvider.oneButtonPaymentFlow)
                        }
                        is ThreeDSResult.Error -> reducer {
                            val feedbackState = FeedbackStatus.Error(binding.exception)
                            // This side effect runs inside the reducer, so each error restarts the
                            // two-second timer.
                            scheduleAutoDismiss(feedbackState)
                            state.copy(feedbackState = feedbackState)
                        }
                        else ->  reducer { state.copy(feedbackState = FeedbackStatus.Idle) }
                    }
                }
        }
    }

    // Leaves the error screen on its own after a short delay
    private fun scheduleAutoDismiss(feedbackState: FeedbackStatus) {
        delayJob?.cancel()
        // The timer runs in viewModelScope, so clearing the view model cancels the pending return.
        delayJob = viewModelScope.launch(Dispatchers.Default) {
            delay(AUTO_DISMISS_DELAY_MS)
            // This checks the status captured when the timer was scheduled, not the current state.
            // Callers only pass Error.
            when (feedbackState) {
                is FeedbackStatus.Error -> handleError()
                FeedbackStatus.Idle -> Unit
            }
        }
    }

    internal fun handleError() {
        router.backToScreen(ViewIds.ypay_cardinputfragment)
    }

    fun onBackNavigate() {
        // The state is read at press time. Idle swallows the press.
        when (store.stateFlow.value.feedbackState) {
            is FeedbackStatus.Error -> handleError()
            is FeedbackStatus.Idle -> Unit
        }
    }

    interface FeedBackViewModelFactory : ViewModelCreator.NoArgFactory

    private companion object {
        /**
         * 2 000 ms, so the error shows for two seconds before the screen returns to card input.
         */
        const val AUTO_DISMISS_DELAY_MS = 2_000L
    }
}
