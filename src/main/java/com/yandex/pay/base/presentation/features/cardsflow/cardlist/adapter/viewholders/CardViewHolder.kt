/*
 * Renders one user card as a list row. bind builds the network label, masked number, bank logo and
 * accessibility text from the card, and picks an accessory state. It then pushes all of them into
 * the view in a single update call. Taps send the bound card back through the callback.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListAdapter2.CardListItem
import com.yandex.pay.base.presentation.views.card.CardSelectionView
import com.yandex.pay.base.presentation.views.card.CardSelectionView.AccessoryType
import com.yandex.pay.base.presentation.views.card.CardSelectionView.AccessoryType.Locked
import com.yandex.pay.base.presentation.views.card.CardSelectionView.AccessoryType.Unselected
import com.yandex.pay.base.presentation.views.card.CardSelectionView.Card
import com.yandex.pay.base.presentation.views.payment.format.CardTextFormatter
import com.yandex.pay.core.strings.YpayStringIds

internal class CardViewHolder(
    private val cardItemView: CardSelectionView,
) : RecyclerView.ViewHolder(cardItemView) {

    fun bind(item: CardListItem.Card, onCardClick: (UserCard) -> Unit) = with(cardItemView) {
        // The listener captures this item's card. A recycled holder reports the right card only
        // after it is bound to the new item.
        setOnClickListener { onCardClick(item.userCard) }
        val accessoryType = resolveCardState(item)
        val context = itemView.context
        // The network name is inserted into a format string resource, and the result fills the
        // name field.
        val network = CardTextFormatter.getCardNetworkName(context, item.userCard.cardNetwork)
            .let { context.getString(YpayStringIds.ypay_card_network_format, it) }
        val cardNumberTitle = CardTextFormatter.getCardNumberTitle(context, item.userCard)
        update(
            Card(
                accessoryType = accessoryType,
                name = network,
                maskedCard = cardNumberTitle,
                bankLogo = item.userCard.bankLogo,
                accessibilityDescription = CardTextFormatter.getCardAccessibilityDescription(
                    context,
                    item.userCard
                )
            )
        )
    }

    /**
     * A disabled card shows the locked accessory and an enabled card shows the unselected one.
     * This holder never picks any other state.
     */
    private fun resolveCardState(item: CardListItem.Card): AccessoryType =
        if (!item.userCard.isEnabled) {
            Locked
        } else {
            Unselected
        }
}
