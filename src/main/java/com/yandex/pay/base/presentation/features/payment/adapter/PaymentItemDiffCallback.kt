/*
 * Tells the list differ how to match payment items across updates: split, methods, carousel, card
 * and plus-card items each match any item of their own kind, and content changes are caught by
 * equality.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import androidx.recyclerview.widget.DiffUtil

internal class PaymentItemDiffCallback : DiffUtil.ItemCallback<PaymentItem>() {
  override fun areItemsTheSame(
    oldItem: PaymentItem,
    newItem: PaymentItem
  ): Boolean {
    return when {
      oldItem is PaymentItem.SplitItem && newItem is PaymentItem.SplitItem -> true
      oldItem is PaymentItem.PaymentMethodsItem && newItem is PaymentItem.PaymentMethodsItem -> true
      oldItem is PaymentItem.CarouselItem && newItem is PaymentItem.CarouselItem -> true
      oldItem is PaymentItem.PaymentCardItem && newItem is PaymentItem.PaymentCardItem -> true
      oldItem is PaymentItem.PlusCardItem && newItem is PaymentItem.PlusCardItem -> true
      else -> {
        // Any other kind matches only an equal item, so a changed value counts as a removal plus
        // an insertion.
        oldItem == newItem
      }
    }
  }

  override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
    return oldItem == newItem
  }
}
