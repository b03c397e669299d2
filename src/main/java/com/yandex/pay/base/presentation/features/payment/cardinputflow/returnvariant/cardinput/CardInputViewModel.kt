/*
 * Turns the stream of card-binding states into screen changes for the return-variant card input
 * flow. startAddCard cancels any earlier binding and collects the flow from bindNewCard, skipping
 * consecutive equal states. Each state is then passed to handleCardEvent, which opens the loading,
 * 3-DS confirmation or feedback screen. On Success it first emits a CardAdded side effect and only
 * then resets navigation to the payment flow. The only mutable state is addCardJob, shared between
 * successive startAddCard calls.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardEvent
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider
import com.yandex.pay.base.presentation.navigation.screen.ReturnVariantConfirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.ReturnVariantFeedbackScreen
import com.yandex.pay.base.presentation.navigation.screen.ReturnVariantLoadingScreen
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class CardInputViewModel(
    private val cardBindingInteractor: CardBindingUseCase,
    private val router: FullscreenRouter,
    private val variantScreensProvider: PaymentFlowProvider
) : ViewModel() {

    /**
     * Points to the coroutine collecting the current binding so a later startAddCard call can
     * cancel it; it stays null until the first call.
     */
    private var addCardJob: Job? = null

    /**
     * With a rendezvous channel, send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to one collector only.
     */
    private val sideEffectChannel = Channel<AddCardEvent>(Channel.RENDEZVOUS)

    internal val sideEffectFlow
        get() = sideEffectChannel.receiveAsFlow()

    /**
     * Initial, Authorized and Cancelled change nothing here, so the current screen stays as it is.
     */
    fun handleCardEvent(event: ThreeDSResult) {
        return when (event) {
            is ThreeDSResult.Initial -> {}
            is ThreeDSResult.Authorized -> {}
            is ThreeDSResult.Loading -> router.navToLocal(ReturnVariantLoadingScreen.INSTANCE.screenKey)
            is ThreeDSResult.Challenge -> router.navToLocal(ReturnVariantConfirm3dsScreen.INSTANCE.screenKey)
            is ThreeDSResult.Error -> router.navToLocal(ReturnVariantFeedbackScreen.INSTANCE.screenKey)
            is ThreeDSResult.Success -> addCardAndOpenPayment(event.card.last4Digits)
            is ThreeDSResult.Cancelled -> {}
        }
    }

    private fun addCardAndOpenPayment(cardLast4Digits: String) {
        // Because sending suspends until the event is received, the root navigation below waits
        // for a sideEffectFlow collector.
        viewModelScope.launch {
            sendSideEffect(AddCardEvent.CardAdded(cardLast4Digits))
            router.newRootChainFlow(variantScreensProvider.paymentFlow)
        }
    }

    private suspend fun sendSideEffect(event: AddCardEvent) {
        sideEffectChannel.send(event)
    }

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            // Only one binding runs at a time; a new request replaces the previous one.
            addCardJob?.cancel()
            // The new job is launched straight in viewModelScope, not inside the outer coroutine,
            // so it is cancelled when the ViewModel is cleared.
            addCardJob = viewModelScope.launch {
                // Two Loading states in a row cause only one navToLocal call.
                cardBindingInteractor.bindNewCard(card)
                    .distinctUntilChanged()
                    .collect { handleCardEvent(it) }
            }
        }
    }

    interface Factory : ViewModelCreator.NoArgFactory
}
