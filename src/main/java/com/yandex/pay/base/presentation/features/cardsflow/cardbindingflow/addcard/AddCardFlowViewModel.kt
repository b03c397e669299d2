/*
 * Runs the add-card flow. startAddCard binds a new card and collects its ThreeDSResult stream, and
 * handleCardState maps each state to a local screen. On success, finishWithSuccess resolves a
 * billing contact. If none is usable, it opens the OnPay screen and pops the add-card graph.
 * Otherwise it sends CardAdded and closes the bottom sheet with the card's last four digits. Two
 * job fields hold the current binding and success handling, so a newer run cancels the older one.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions

import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardEvent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.navigation.api.OnPayScreenApi
import com.yandex.pay.base.presentation.navigation.screen.AddCardConfirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.AddCardLoadingScreen
import com.yandex.pay.base.presentation.navigation.screen.BackendFeedbackScreen
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class AddCardFlowViewModel(
    private val router: BottomSheetRouter,
    private val cardBindingInteractor: CardBindingUseCase,
    private val destinations: Map<@JvmSuppressWildcards Class<out FeatureNavigator>, @JvmSuppressWildcards FeatureNavigator>,
    private val getBillingContactCandidateUseCase: ResolveBillingContactUseCase,
) : ViewModel() {

    /**
     * Unlimited capacity means send in finishWithSuccess never suspends for lack of buffer space.
     */
    private val resultChannel = Channel<AddCardEvent>(Channel.UNLIMITED)

    /**
     * Holds at most one success-handling coroutine at a time.
     */
    private var resultJob: Job? = null
    /**
     * Holds the current card-binding collection, which is cancelled when startAddCard runs again.
     */
    private var addCardJob: Job? = null

    /**
     * Initial, Authorized and Cancelled leave the current screen as it is. Loading, Error and
     * Challenge each switch to their local screen, and only Success ends the flow.
     */
    internal fun handleCardState(state: ThreeDSResult) {
        when (state) {
            is ThreeDSResult.Initial, is ThreeDSResult.Authorized, is ThreeDSResult.Cancelled,
                -> { } // NO OP

            is ThreeDSResult.Loading -> router.navToLocal(AddCardLoadingScreen.INSTANCE.screenKey)
            is ThreeDSResult.Error -> router.navToLocal(BackendFeedbackScreen.INSTANCE.screenKey)
            is ThreeDSResult.Success -> finishWithSuccess(state.card.last4Digits)
            is ThreeDSResult.Challenge -> router.navToLocal(AddCardConfirm3dsScreen.INSTANCE.screenKey)
        }
    }

    /**
     * Pops back to add_card_graph and removes it too, without saving its state, so back from the
     * next screen skips the add-card steps.
     */
    private fun buildPopUpOptions(): NavOptions {
        return NavOptions
            .Builder()
            .setPopUpTo(ViewIds.add_card_graph, inclusive = true, saveState = false)
            .build()
    }

    private fun finishWithSuccess(last4Digits: String) {
        // Cancels an earlier success run so that only one navigation outcome happens.
        resultJob?.cancel()
        resultJob = viewModelScope.launch {
            val billingContactCandidate = getBillingContactCandidateUseCase.execute(Unit)

            // A missing contact or one whose validation status is an error sends the user to the
            // contact screen instead of finishing.
            if (billingContactCandidate == null || billingContactCandidate.validationStatus.isError) {
                // The cast fails if OnPayScreenApi is not present in `destinations`.
                val billingContactsFeature = destinations[OnPayScreenApi::class.java] as OnPayScreenApi
                val screen = billingContactsFeature.createOnPayScreen(billingContactCandidate)

                // The pop-up options are copied onto the route so the add-card graph is cleared
                // during this navigation.
                screen.copy(navOptions = buildPopUpOptions()).let(router::navToScreenRoute)

                // Leaves the sheet open and sends no CardAdded event, since the flow continues on
                // the contact screen.
                return@launch
            }

            // The event is queued before the sheet closes, so it is sent even though closing ends
            // this screen.
            resultChannel.send(AddCardEvent.CardAdded(last4Digits))
            router.closeBottomSheetWithResult(SuccessCardBindingResult(last4Digits))
        }
    }

    /**
     * The cancel happens inside the outer coroutine, so cancelling the previous job and starting
     * the new one both run on the view model scope.
     */
    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            addCardJob?.cancel()
            addCardJob = viewModelScope.launch {
                // distinctUntilChanged skips a state equal to the one just before it. For example,
                // Loading, Loading, Challenge navigates only twice.
                cardBindingInteractor
                    .bindNewCard(card)
                    .distinctUntilChanged()
                    .collect(CardBindingCollector())
            }
        }
    }

    /**
     * Sends each state the flow emits into handleCardState on the collecting coroutine.
     */
    private inner class CardBindingCollector : FlowCollector<ThreeDSResult> {
        override suspend fun emit(value: ThreeDSResult) = handleCardState(value)
    }

    interface Factory : ViewModelCreator.NoArgFactory
}
