package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.SplitResultBinding
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Split

/**
 * Renders a Split item's plan in that item's currency. The delegate claims only items that are
 * Split.
 */
internal fun splitAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Split, Any, SplitResultBinding>(
        { layoutInflater, root -> SplitResultBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is Split }
    ) {
        bind {
            binding.splitResultView.render(item.splitPlan, item.currency)
        }
    }
