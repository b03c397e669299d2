/*
 * Binds a new card and moves the bottom sheet according to the 3-D Secure results the binding
 * emits. addCard replaces any running collection, tracked in cardJob, with a new one in
 * viewModelScope. Each result goes to handleCardEvent, which opens the confirmation screen on
 * Challenge and the feedback screen on Success or Error. All other states are ignored.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.presentation.navigation.screen.Confirm3dsScreen
import com.yandex.pay.base.presentation.navigation.screen.FeedbackScreen
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class CardInputViewModel(
    private val cardBindingInteractor: CardBindingUseCase,
    private val router: BottomSheetRouter,
) : ViewModel() {

    private var cardJob: Job? = null

    public interface Factory : ViewModelCreator.NoArgFactory

    /**
     * Navigation runs in its own coroutine, so the collector returns at once and moves on to the
     * next result.
     */
    private fun handleCardEvent(event: ThreeDSResult) {
        viewModelScope.launch {
            when (event) {
                is ThreeDSResult.Loading,
                is ThreeDSResult.Initial,
                is ThreeDSResult.Authorized,
                is ThreeDSResult.Cancelled -> {
                }

                is ThreeDSResult.Challenge -> router.navToLocal(Confirm3dsScreen.INSTANCE.screenKey)

                is ThreeDSResult.Success,
                is ThreeDSResult.Error -> router.navToLocal(FeedbackScreen.INSTANCE.screenKey)
            }
        }
    }

    public fun addCard(card: NewCard) {
        viewModelScope.launch {
            // Only one binding flow is observed at a time
            cardJob?.cancel()
            // distinctUntilChanged drops consecutive equal results, so two equal Challenge results
            // in a row navigate only once.
            cardJob = viewModelScope.launch {
                cardBindingInteractor
                    .bindNewCard(card = card)
                    .distinctUntilChanged()
                    .collect { handleCardEvent(it) }
            }
        }
    }
}
