/*
 * Builds the adapter delegate that renders a PaymentCard item as a card row. cardAdapterDelegate
 * passes three singleton function objects to the library's view-binding delegate builder. One
 * creates a LayoutInflater from the parent, one inflates the card binding and one registers a bind
 * callback. On each bind, the callback reads the holder's current item and context to load the
 * bank logo and set the payment-type text.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.PaymentResultCardBinding
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentCard

/**
 * The on predicate claims only PaymentCard items, so every other item type falls through to other
 * delegates.
 */
fun cardAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentCard, Any, PaymentResultCardBinding>(
        viewBinding = CardBindingInflater,
        on = { item, _, _ -> item is PaymentCard },
        block = CardDelegateBinder,
        layoutInflater = ParentInflaterFactory
    )

private object ParentInflaterFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

/**
 * Passing false for attach leaves adding the view to the RecyclerView, while the parent still
 * supplies layout params.
 */
private object CardBindingInflater : (LayoutInflater, ViewGroup) -> PaymentResultCardBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): PaymentResultCardBinding = PaymentResultCardBinding.inflate(
        layoutInflater,
        root,
        false
    )
}

private object CardDelegateBinder : (
    AdapterDelegateViewBindingViewHolder<
        PaymentCard,
        PaymentResultCardBinding
        >
) -> Unit {
    override fun invoke(
        adapterDelegate: AdapterDelegateViewBindingViewHolder<
            PaymentCard,
            PaymentResultCardBinding
            >
    ) {
        // bind registers a callback that runs on each bind, after dsl.item has been set to the
        // current PaymentCard.
        adapterDelegate.bind(CardContentBinder(adapterDelegate))
    }

    private class CardContentBinder(
        private val dsl: AdapterDelegateViewBindingViewHolder<
            PaymentCard,
            PaymentResultCardBinding
            >
    ) : Function1<List<Any>, Unit> {
        /**
         * The payload list is ignored, so each bind redraws the whole card.
         */
        override fun invoke(it: List<Any>) {
            // Chooses the logo URL variant for the current dark-mode setting; a null bankLogo
            // yields a null URL.
            val bankLogoUrl = dsl.item.userCard.bankLogo?.getAvailableUrl(
                dsl.context.resources.isDarkMode
            )

            val cardNetwork = dsl.item.userCard.cardNetwork.lowercaseName
            val cardLast4 = dsl.item.userCard.last4Digits

            dsl.binding.bankLogo.loadImage(
                bankLogoUrl,
                dsl.item.userCard.cardNetwork.logoImageRes,
            )
            // Plus cards get a fixed label; other cards fill the string with the lowercase network
            // name and the last four digits.
            dsl.binding.paymentType.text = if (dsl.item.userCard.yaBankData.isPlus) {
                dsl.getString(YpayStringIds.ypay_pay_card)
            } else {
                dsl.getString(YpayStringIds.ypay_card_network_with_last4, cardNetwork, cardLast4)
            }
        }
    }
}
