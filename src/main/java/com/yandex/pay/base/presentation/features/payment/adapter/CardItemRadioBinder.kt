/*
 * Redraws the radio icon of an add-new-card row from the selection flag of the item currently held
 * by the view holder; the adapter calls it on each bind.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.AddNewCardMethodBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.PaymentCardItem
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable

internal class CardItemRadioBinder(
    private val adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) : (List<Any?>) -> Unit {
    override fun invoke(payload: List<Any?>) {
        // Both casts assume the holder was made by addPaymentMethodDelegate; a holder for another
        // row type would throw ClassCastException here.
        val binding = adapterDelegateViewBinding.binding as AddNewCardMethodBinding
        val item = adapterDelegateViewBinding.item as PaymentCardItem
        // Payloads are ignored, so a partial update also swaps the whole drawable; for example
        // isSelected true shows the checked icon and false the not-checked one.
        binding.radioState.setImageDrawable(
            adapterDelegateViewBinding.context.getCompatDrawable(
                if (item.isSelected)
                    DrawableIds.ypay_ic_card_item_radio_checked
                else
                    DrawableIds.ypay_ic_card_item_radio_not_checked
            )
        )

    }
}
