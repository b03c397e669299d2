/*
 * Shows the card list in a RecyclerView. Each CardListItem carries a ViewType whose integer is
 * handed to RecyclerView as the view type, and onCreateViewHolder maps that integer back to choose
 * a holder and a view, built in code or inflated. Binding then switches on the item itself and
 * casts the holder; the cast holds because the same item produced both the type and the holder.
 * Card clicks and the add-card click go out through the two constructor callbacks.
 * CardItemDiffCallback diffs list changes and matches cards by id.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.AddNewCardViewHolder
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.CardViewHolder
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.PlaceholderViewHolder
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.ProgressViewHolder
import com.yandex.pay.base.presentation.views.card.CardButtonView
import com.yandex.pay.base.presentation.views.card.CardSelectionView
import com.yandex.pay.base.presentation.views.card.ShimmerCardView

internal class CardListAdapter2(
    private val onCardClick: (UserCard) -> Unit,
    private val onAddCardClicked: () -> Unit,
) : ListAdapter<CardListAdapter2.CardListItem, RecyclerView.ViewHolder>(createDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.intRepresentation
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch relies on getItemViewType having chosen the holder class for
        // this item. A mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            CardListItem.AddNewCardItem -> {
                (holder as AddNewCardViewHolder).bind(onAddCardClicked)
            }
            is CardListItem.Card -> {
                (holder as CardViewHolder).bind(item, onCardClick)
            }
            // Header and loading rows are static and need no data.
            CardListItem.HeaderItem -> Unit
            CardListItem.LoadingItem -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromInt throws on an unknown integer, so only values from ViewType may arrive here.
        val type = CardListItem.ViewType.fromInt(viewType)
        return when (type) {
            CardListItem.ViewType.CARD_ITEM_VIEW_TYPE -> {
                val cardView = CardSelectionView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                CardViewHolder(cardView)
            }
            CardListItem.ViewType.HEADER_ITEM_VIEW_TYPE -> {
                PlaceholderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.ypay_view_card_list_item_header,
                        parent,
                        false
                    ).also {
                        // The accessibility-heading flag exists only from API 28, so older devices
                        // skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            it.isAccessibilityHeading = true
                        }
                    }
                )
            }
            CardListItem.ViewType.ADD_NEW_CARD_ITEM_VIEW_TYPE -> {
                val cardView = CardButtonView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                AddNewCardViewHolder(cardView)
            }
            CardListItem.ViewType.LOADING_ITEM_VIEW_TYPE -> {
                val cardView = ShimmerCardView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                ProgressViewHolder(cardView)
            }
        }
    }

    internal sealed class CardListItem(val viewType: ViewType) {

        /**
         * RecyclerView sees these integers. They must stay distinct so that fromInt finds exactly
         * one entry for each.
         */
        enum class ViewType(val intRepresentation: Int) {
            CARD_ITEM_VIEW_TYPE(0),
            HEADER_ITEM_VIEW_TYPE(1),
            ADD_NEW_CARD_ITEM_VIEW_TYPE(2),
            LOADING_ITEM_VIEW_TYPE(3);

            companion object {
                /**
                 * first throws NoSuchElementException when no entry has the given integer.
                 */
                fun fromInt(int: Int) = values().first { it.intRepresentation == int }
            }
        }

        data class Card(val userCard: UserCard) : CardListItem(ViewType.CARD_ITEM_VIEW_TYPE)

        object HeaderItem : CardListItem(ViewType.HEADER_ITEM_VIEW_TYPE)

        object AddNewCardItem : CardListItem(ViewType.ADD_NEW_CARD_ITEM_VIEW_TYPE)

        object LoadingItem : CardListItem(ViewType.LOADING_ITEM_VIEW_TYPE)
    }

    companion object {

        private fun createDiffCallback() = CardItemDiffCallback()

        internal class CardItemDiffCallback : DiffUtil.ItemCallback<CardListItem>() {

            override fun areItemsTheSame(
                oldItem: CardListItem,
                newItem: CardListItem
            ): Boolean {
                // Different view types never match, so a card replaced by a loading row counts as
                // one removal plus one insertion.
                if (oldItem.viewType != newItem.viewType) return false
                // Cards count as the same row when their ids match, even if other card data
                // changed. areContentsTheSame then decides whether the row is rebound.
                if (oldItem is CardListItem.Card &&
                    newItem is CardListItem.Card &&
                    oldItem.userCard.id == newItem.userCard.id
                ) {
                    return true
                }

                if (oldItem is CardListItem.AddNewCardItem && newItem is CardListItem.AddNewCardItem) {
                    return true
                }

                if (oldItem is CardListItem.HeaderItem && newItem is CardListItem.HeaderItem) {
                    return true
                }

                // LoadingItem pairs also reach this line, so loading rows are never matched to
                // each other.
                return false
            }

            override fun areContentsTheSame(
                oldItem: CardListItem,
                newItem: CardListItem
            ): Boolean {
                // Card compares its userCard through data-class equals. The object items compare
                // equal only to themselves.
                return (oldItem == newItem)
            }
        }
    }
}
