/*
 * Adapter delegates that draw a payment result's cart as rows. cartAdapterDelegate binds a Cart
 * into its own nested RecyclerView: it builds a flat list of the merchant title, the products and
 * an optional total discount, and passes that list to a DelegatesManager. The other three
 * delegates each bind one row type: MerchantTitle, Product or Discount. Product and Discount rows
 * share the CartItemBinding layout and differ only in the style and content they set at bind time.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.CartItemBinding
import com.yandex.pay.base.databinding.MerchantTitleBinding
import com.yandex.pay.base.databinding.PaymentResultCartBinding
import com.yandex.pay.base.utils.addIfNotNull
import com.yandex.pay.base.utils.appendSymbolIfNeed
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.StyleIds
import com.yandex.pay.core.design.extensions.getDpToPx
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.CurrencyFormatter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.view.ItemDividerDecoration
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Cart
import java.util.Currency

internal fun discountAdapterDelegate() = adapterDelegateViewBinding<Discount, Any, CartItemBinding>(
    { layoutInflater, root -> CartItemBinding.inflate(layoutInflater, root, false) },
) {
    bind {
        // The negative style is set here, not in the layout, because product rows use the same
        // layout with the plain style.
        TextViewCompat.setTextAppearance(binding.sum, StyleIds.YPayTextAppearance_Text_M_Negative)
        binding.label.setText(item.labelRes)

        // Currency.getInstance throws IllegalArgumentException when the code is not a known ISO
        // 4217 currency, so an unknown code fails the bind.
        val currency = Currency.getInstance(item.currencyCode.toString())

        // Discount is shown with a leading minus sign
        binding.sum.text = CurrencyFormatter
            .format(currency, context.currentLocale, item.discount.toString())
            .appendSymbolIfNeed('-', 0)
    }
}

internal fun merchantTitleAdapterDelegate() =
    adapterDelegateViewBinding<MerchantTitle, Any, MerchantTitleBinding>(
        { layoutInflater, root -> MerchantTitleBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            binding.ypayTotal.text = item.merchantTitle
        }
    }

internal fun cartItemAdapterDelegate() =
    adapterDelegateViewBinding<Product, Any, CartItemBinding>(
        { layoutInflater, root -> CartItemBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            TextViewCompat.setTextAppearance(binding.sum, StyleIds.YPayTextAppearance_Text_M)
            binding.label.text = item.name
            // The else branch is needed because a recycled row may still be VISIBLE from a product
            // that had a quantity. GONE also removes the space the view takes up.
            if (item.quantity != null) {
                binding.quantity.text =
                    getString(YpayStringIds.ypay_cart_quantity, requireNotNull(item.quantity))
                binding.quantity.visibility = View.VISIBLE
            } else {
                binding.quantity.visibility = View.GONE
            }

            // Price goes through the same locale-aware formatter as the discount, but with no sign
            // added.
            val currency = Currency.getInstance(item.currencyCode.toString())
            binding.sum.text =
                CurrencyFormatter.format(currency, context.currentLocale, item.price)
        }
    }

public fun cartAdapterDelegate(): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<Cart, Any, PaymentResultCartBinding>(
        { layoutInflater, root -> PaymentResultCartBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            binding.recyclerView.background =
                context.getCompatDrawable(DrawableIds.ypay_box_main_container)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Rebinding a recycled view runs this code again. Without the count check, every bind
            // would add another divider decoration.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    ItemDividerDecoration(
                        context,
                        30.getDpToPx(),
                        30.getDpToPx(),
                    )
                )
            }
            val delegatesAdapter = DelegatesManager()
            binding.recyclerView.adapter = delegatesAdapter

            // Order is fixed: the title first, then the products in cart order, then the discount,
            // added only when it is non-null. For example, two products and no discount give three
            // rows.
            val items: List<Any> = buildList {
                add(item.merchantTitle)
                addAll(item.cartItemList)
                addIfNotNull(item.totalDiscount)
            }
            delegatesAdapter.setItems(items)
        }
    }
}
