/*
 * Inflates the shimmer row binding with attachToParent set to false, which leaves the RecyclerView
 * to attach the view when it lays out the row.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.CartShimmerBinding

internal object ShimmerBindingInflater : (LayoutInflater, ViewGroup) -> CartShimmerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CartShimmerBinding {
        return CartShimmerBinding.inflate(inflater, parent, false)
    }
}
