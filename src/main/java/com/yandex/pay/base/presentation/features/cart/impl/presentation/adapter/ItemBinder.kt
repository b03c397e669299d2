/*
 * Fills one cart row's views from its CartItem. It formats the amount in the item's currency for
 * the context locale, then sets the quantity, sum and label by item kind. Products show the sum in
 * the primary color and an optional quantity. The other two kinds hide the quantity, show the sum
 * in the negative color with a '-' applied through appendSymbolIfNeed, and fall back to a string
 * resource when the name is null.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.CartItemBinding
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.utils.appendSymbolIfNeed
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.CurrencyFormatter
import com.yandex.pay.core.strings.YpayStringIds
import java.util.Currency

internal object ItemBinder : (AdapterDelegateViewBindingViewHolder<CartItemHolder, CartItemBinding>) -> Unit {
    override fun invoke(dsl: AdapterDelegateViewBindingViewHolder<CartItemHolder, CartItemBinding>) {
        with(dsl) { bind {
            val item = item.item
            // Currency.getInstance throws IllegalArgumentException when currencyCode's string is
            // not a known ISO 4217 code. The sum is formatted once, before the item kind is
            // checked.
            val formattedSum =
                Currency.getInstance(item.currencyCode.toString()).let { currency ->
                    CurrencyFormatter.format(currency, context.currentLocale, item.amount.value)
                }

            val label = when (item) {
                is CartItem.Product2 -> {
                    item.quantity?.let { quantity ->
                        binding.quantity.text = getString(YpayStringIds.ypay_cart_quantity, quantity.value)
                    }
                    // Shown only when a quantity is present.
                    binding.quantity.visibility = if (item.quantity != null) View.VISIBLE else View.GONE
                    // The color is set on every bind because a recycled row view may last have
                    // shown a negative-colored sum.
                    binding.sum.setTextColor(getColor(ColorRes.ypay_text_primary))
                    if (item.amount.value.isNotBlank()) {
                        binding.sum.text = formattedSum
                    }
                    item.name
                }
                is CartItem.Bundle2 -> {
                    binding.quantity.visibility = View.GONE
                    binding.sum.setTextColor(getColor(ColorRes.ypay_text_negative))
                    binding.sum.text = formattedSum.appendSymbolIfNeed('-', 0)
                    item.name ?: getString(YpayStringIds.ypay_cart_discount)
                }
                is CartItem.Service -> {
                    binding.quantity.visibility = View.GONE
                    binding.sum.setTextColor(getColor(ColorRes.ypay_text_negative))
                    binding.sum.text = formattedSum.appendSymbolIfNeed('-', 0)
                    item.name ?: getString(YpayStringIds.ypay_cart_promo)
                }
            }
            binding.label.text = label
        } }
    }
}
