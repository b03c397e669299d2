/*
 * Builds the adapter delegate for RepeatPayment rows, which show a carousel of an optional Plus
 * card followed by the user's cards, plus a title and subtitle. The carousel gets its click
 * callbacks once at inflation, and bind re-renders its contents and both texts for every bound
 * item.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.RepeatPaymentResultBinding
import com.yandex.pay.base.utils.addIfNotNull
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.result.adapter.RepeatPayment

fun repeatPaymentAdapterDelegate(
    onPlusItemClickAction: (PlusCardInfo.CardId) -> Unit,
    onCardClickAction: (UserCardInfo.CardId) -> Unit
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<RepeatPayment, Any, RepeatPaymentResultBinding>(
    viewBinding = { layoutInflater, root ->
        RepeatPaymentResultBinding.inflate(layoutInflater, root, false).apply {
            // The first callback is intentionally a no-op
            this.repeatPaymentCarousel.setup(
                {},
                { id -> id?.let(onPlusItemClickAction) },
                onCardClickAction
            )
        }
    },
    layoutInflater = { LayoutInflater.from(it.context) },
) {
    bind {
        binding.repeatPaymentCarousel.apply {
            val cardsContracts = buildList {
                // When present, the Plus card comes first: a Plus card and two user cards give a
                // list of three, with the Plus card at index 0.
                addIfNotNull(item.plusCardContract)
                addAll(item.cardsListContract)
            }
            render(cardsContracts)
        }

        // A null resource id falls back to the default title, and the subtitle below does the same
        // with its own default.
        binding.title.text = context.getString(item.titleTextId ?: YpayStringIds.ypay_repeat_payment_title_default)
        binding.subtitle.text = context.getString(item.subTitleText ?: YpayStringIds.ypay_repeat_payment_subtitle_default)
    }
}
