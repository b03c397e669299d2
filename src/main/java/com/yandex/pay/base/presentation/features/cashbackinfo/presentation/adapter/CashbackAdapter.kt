/*
 * Shows the cashback info list by sending each item to the header, cashback entry or loyalty
 * conditions delegate. submitItems swaps the whole list and redraws every row.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import android.annotation.SuppressLint
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class CashbackAdapter : ListDelegationAdapter<List<Any>>(
    listHeaderItemDelegate(),
    listCashbackItemDelegate(),
    listLoyaltyConditionsItemDelegate()
) {
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }
}
