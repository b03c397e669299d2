/*
 * Lists cart rows and shimmer placeholders through two adapter delegates. submitItems replaces the
 * whole list and redraws every row instead of diffing.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import android.annotation.SuppressLint
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class CartAdapter : ListDelegationAdapter<List<Any>>(
    listItemDelegate(),
    listShimmerDelegate()
) {

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

}
