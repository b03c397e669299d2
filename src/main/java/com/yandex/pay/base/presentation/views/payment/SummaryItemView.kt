/*
 * Order summary row driven by the state property: each assignment, even of an equal value, runs
 * applyState. LOADING makes the total and label transparent without changing their visibility and
 * hides the accessory image. NORMAL binds merchant name, product count and clickability, then
 * formats the order sum in the view's current locale, fading the label and total back in.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.ViewSummaryBinding
import com.yandex.pay.base.presentation.views.extentions.showAnimated
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.strings.StringResources

internal class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewSummaryBinding.inflate(LayoutInflater.from(context), this)

    @Volatile
    var state: SummaryItemState = SummaryItemState.DEFAULT_STATE
        set(value) {
            field = value
            applyState(value)
        }

    private fun applyState(summaryItemState: SummaryItemState) {
        when (summaryItemState.summaryState) {
            SummaryItemState.SummaryState.LOADING -> {
                // Only alpha is zeroed, so the views keep their space and a later showAnimated
                // fades them in from 0.
                binding.ypayTotal.alpha = 0f
                binding.ypayContainerLabel.alpha = 0f
                binding.ypayCardItemAccessoryImage.hide()
            }
            SummaryItemState.SummaryState.NORMAL -> {
                bindSummaryFields(summaryItemState)
                bindTotal(summaryItemState)
            }
        }
    }

    private fun bindSummaryFields(summaryItemState: SummaryItemState) {
        binding.ypayContainerLabel.showAnimated()
        if (summaryItemState.merchantName != null) {
            binding.titleMerchant.visibility = View.VISIBLE
            binding.titleDot.visibility = View.VISIBLE
            binding.titleMerchant.text = summaryItemState.merchantName
        } else {
            binding.titleMerchant.visibility = View.GONE
            binding.titleDot.visibility = View.GONE
            binding.titleMerchant.text = ""
        }

        // For a countProducts of 3 the plural form for 3 is picked and formatted with 3; zero or
        // negative counts hide the count and the accessory image.
        if (summaryItemState.countProducts > 0) {
            binding.countProducts.text = resources.getQuantityString(
                StringResources.ypay_products,
                summaryItemState.countProducts,
                summaryItemState.countProducts
            )
            binding.countProducts.visibility = View.VISIBLE
            binding.ypayCardItemAccessoryImage.visibility = View.VISIBLE
        } else {
            // The dot is also hidden here, so it stays visible only when there is both a merchant
            // name and a positive count.
            binding.titleDot.visibility = View.GONE
            binding.countProducts.text = ""
            binding.countProducts.visibility = View.GONE
            binding.ypayCardItemAccessoryImage.visibility = View.GONE
        }

        // The view's enabled flag mirrors isClickable.
        isEnabled = summaryItemState.isClickable
    }

    private fun bindTotal(summaryItemState: SummaryItemState) {
        binding.ypayTotal.showAnimated()

        // Currency.getInstance throws IllegalArgumentException when the code text is not a known
        // ISO 4217 currency code.
        val currency = java.util.Currency.getInstance(summaryItemState.currencyCode.toString())
        val formattedSum =
            com.yandex.pay.core.design.format.CurrencyFormatter.format(
                currency,
                context.currentLocale,
                summaryItemState.orderSum
            )
        binding.ypayTotal.text = formattedSum
    }
}
