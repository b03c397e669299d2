/*
 * Builds the adapter delegate for the Plus card tile and claims list items that are a
 * PlusCardContract. Inflation goes through a local lambda that also configures the card view.
 * Binding is handed to PlusCardDelegateInit, which renders each item's plusCardInfo.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.widgets.databinding.CarouselPlusCardBinding
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

internal fun carouselPlusCardDelegate(
    onSelectPlusCardAction: (PlusCardInfo.CardId) -> Unit,
    onOpenPlusCardAction: () -> Unit,
    onRetrySyncCard: (PlusCardInfo.CardId?) -> Unit,
): AdapterDelegate<List<Any>> {
    // The card's callbacks are wired once, when the view is inflated.
    val plusCardViewBindingInflater: (LayoutInflater, ViewGroup) ->
    CarouselPlusCardBinding = { layoutInflater: LayoutInflater, parentView: ViewGroup ->
        CarouselPlusCardBinding.inflate(layoutInflater, parentView, false).apply {
            // Because setup runs per inflation rather than per bind, recycling a holder for
            // another item does not swap these callbacks. Every item this delegate shows gets the
            // same three.
            smallPlusCard.setup(onSelectPlusCardAction, onOpenPlusCardAction, onRetrySyncCard)
        }
    }

    return adapterDelegateViewBinding<PlusCardContract, Any, CarouselPlusCardBinding>(
        viewBinding = plusCardViewBindingInflater,
        on = { item, _, _ -> item is PlusCardContract },
        layoutInflater = PlusCardLayoutInflaterFactory,
        block = PlusCardDelegateInit
    )
}
