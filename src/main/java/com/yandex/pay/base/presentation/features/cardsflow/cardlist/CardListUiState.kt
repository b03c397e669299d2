/*
 * Holds the list items the card list renders. The companion builds a loading state filled only
 * with placeholder items.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListAdapter2.CardListItem

internal data class CardListUiState(
    val cards: List<CardListItem>
) {
    companion object {
        /**
         * For example, lastIndex 2 gives three LoadingItems, and a negative lastIndex gives an
         * empty list.
         */
        fun createLoadingState(lastIndex: Int): CardListUiState {
            // Inclusive range: yields lastIndex + 1 placeholders
            return CardListUiState(buildList {
                for (index in 0..lastIndex) {
                    add(CardListItem.LoadingItem)
                }
            })
        }
    }
}
