/*
 * Drives the card-list screen. On creation it starts collecting the card flow from GetCardsUseCase
 * and turns each emission into adapter items in CardListUiState, with an add-card entry after the
 * cards. Selecting a card passes its id to SetDefaultCardUseCase, confirming goes back through the
 * router, and adding a card opens the add-card bottom sheet. State starts as a loading state sized
 * from CardSizeProvider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.CardSizeProvider
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListAdapter2.CardListItem
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import kotlinx.coroutines.flow.catch

internal class CardListViewModel(
    storeConfig: IntentScopes,
    savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getCardsUseCase: GetCardsUseCase,
    private val selectCardUseCase: SetDefaultCardUseCase,
    getCurrentCardsSizeUseCaseMy: CardSizeProvider,
) : MviViewModel<CardListUiState, Any>(
    initialState = CardListUiState.createLoadingState(
        lastIndex = (getCurrentCardsSizeUseCaseMy.getCardSize() ?: 1) - 1
    ),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        startObservingCards()
    }

    private fun startObservingCards() {
        intent {
            getCardsUseCase.execute()
                .catch {
                    Log.e(TAG, it.message.toString())
                }
                .collect { cards ->
                    reducer {
                        state.copy(
                            cards = mapToItems(cards)
                        )
                    }
                }
        }
    }

    // The add-card button follows the cards; a null list means no items at all.
    private fun mapToItems(list: List<UserCard>?): List<CardListItem> {
        if (list == null) return emptyList()
        val items = mutableListOf<CardListItem>()
        // Two cards give [Card, Card, AddNewCardItem]. An empty but non-null list still yields the
        // add-card item on its own.
        items.addAll(list.map { CardListItem.Card(it) })
        items.add(CardListItem.AddNewCardItem)

        return items
    }

    fun addCardClicked() {
        router.openBottomSheetWith(ViewIds.add_card_graph)
    }

    fun approveCardSelection() {
        intent {
            router.goBack()
        }
    }

    fun selectCard(userCard: UserCard) {
        intent {
            // Only the card id reaches the use case.
            selectCardUseCase.execute(userCard.id)
        }
    }

    interface CardListViewModelFactory : ViewModelCreator.SavedStateFactory

    companion object {
        private const val TAG = "CardListViewModel"
    }
}
