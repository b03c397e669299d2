/*
 * Renders the state of the bound SplitItem into the split view on each bind, ignoring any
 * payloads.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.SplitViewBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.SplitItem

internal class SplitStateBinder(
    private val adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) : (List<Any?>) -> Unit {

    override fun invoke(payload: List<Any?>) {
        val binding = adapterDelegateViewBinding.binding as SplitViewBinding
        val item = adapterDelegateViewBinding.item as SplitItem
        // The handlers for plan, enable and info actions were set by splitViewDelegate, so this
        // only pushes state.
        binding.splitView.render(item.state)
    }
}
