/*
 * Wraps a card-button view as a list row and forwards each tap on it to the callback passed to
 * bind.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.presentation.views.card.CardButtonView

internal class AddNewCardViewHolder(private val addNewCardItemView: CardButtonView) : RecyclerView.ViewHolder(addNewCardItemView) {

    fun bind(onAddCardClick: () -> Unit) {
        // Rebinding replaces the earlier listener, so only the latest callback runs.
        addNewCardItemView.setOnClickListener {
            onAddCardClick()
        }
    }
}
