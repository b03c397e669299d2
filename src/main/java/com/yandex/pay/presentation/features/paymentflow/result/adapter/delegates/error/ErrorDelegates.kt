/*
 * Supplies an adapter delegate that inflates the error-loading layout for items matched as
 * ResultAdapterHolder; its bind block is empty, so the row only shows the static layout.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.PaymentResultErrorLoadingBinding
import com.yandex.pay.presentation.features.paymentflow.result.adapter.ResultAdapterHolder

fun errorLoadingAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ResultAdapterHolder, Any, PaymentResultErrorLoadingBinding>(
        viewBinding = { layoutInflater, root -> PaymentResultErrorLoadingBinding.inflate(layoutInflater, root, false) },
        layoutInflater = { LayoutInflater.from(it.context) },
    ) {}
