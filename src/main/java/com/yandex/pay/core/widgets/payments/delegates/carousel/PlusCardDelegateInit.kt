/*
 * Initialiser block for the Plus card delegate, run once for each created view holder. It
 * registers a PlusCardBindingAction tied to that holder, so each later bind renders whatever item
 * the holder then carries.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.widgets.databinding.CarouselPlusCardBinding
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract

internal object PlusCardDelegateInit :
    (AdapterDelegateViewBindingViewHolder<PlusCardContract, CarouselPlusCardBinding>) -> Unit {

    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<PlusCardContract, CarouselPlusCardBinding>) {
        adapterDelegateViewBinding.bind(PlusCardBindingAction(adapterDelegateViewBinding))
    }
}
