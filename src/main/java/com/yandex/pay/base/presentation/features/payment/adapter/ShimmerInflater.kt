/*
 * Inflates the loading shimmer layout for the list, passing false so the inflated view stays
 * detached and RecyclerView can add it to the parent itself.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.ExtraLoadingShimmerBinding

internal object ShimmerInflater : (LayoutInflater, ViewGroup) -> ExtraLoadingShimmerBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ExtraLoadingShimmerBinding =
        ExtraLoadingShimmerBinding.inflate(layoutInflater, root, false)
}
