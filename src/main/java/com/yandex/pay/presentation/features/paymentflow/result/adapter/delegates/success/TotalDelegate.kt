/*
 * Binds a Total item into the cart-row layout, restyled as a total line. The label and the sum get
 * a medium text appearance, the row gets a boxed background and 10 dp side margins, the label gets
 * a fixed string, and the sum is formatted in the item's currency and the current locale. Styling
 * is reapplied on every bind because the same layout is inflated for ordinary cart rows elsewhere.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.CartItemBinding
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.StyleIds
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDpToPx
import com.yandex.pay.core.design.format.CurrencyFormatter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Total
import java.util.Currency

internal fun totalAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Total, Any, CartItemBinding>(
        { layoutInflater, root -> CartItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is Total }
    ) {
        bind {
            val binding = binding
            val totalItem = item

            binding.apply {
                // The label and the sum use the same appearance, so the two texts match in size
                // and weight.
                TextViewCompat.setTextAppearance(label, StyleIds.YPayTextAppearance_Text_M_Medium)
                TextViewCompat.setTextAppearance(sum, StyleIds.YPayTextAppearance_Text_M_Medium)
                root.background = context.getCompatDrawable(DrawableIds.ypay_box_main_container)
                // The cast to RecyclerView.LayoutParams relies on the row being a direct child of
                // a RecyclerView. Only the left and right margins are set, each 10 dp converted to
                // pixels, and the top and bottom stay at 0.
                root.updateLayoutParams<RecyclerView.LayoutParams> { setMargins(10.getDpToPx(), 0, 10.getDpToPx(), 0) }
                label.setText(YpayStringIds.ypay_cart_total_amount)

                // An unknown currency code makes Currency.getInstance throw, so the bind fails.
                val currency = Currency.getInstance(totalItem.currencyCode.toString())
                sum.text = CurrencyFormatter.format(currency, context.currentLocale, totalItem.sum)
            }
        }
    }
