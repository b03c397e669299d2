/*
 * Binds a payment-result summary item: it formats the total in the item's currency and the current
 * locale, then picks one of two layouts. If split-payment info is present, the total line and the
 * title depend on whether a first payment was made on a non-zero total, and the returned-points
 * row is hidden. Otherwise the formatted total is shown with a "returned" title, and the points
 * container appears only for non-zero Plus points. Both branches set returnImage and returnPoints
 * visibility explicitly, because a recycled view holder keeps whatever state the previous item
 * left.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.PaymentResultSummaryBinding
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.design.format.CurrencyFormatter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.presentation.features.paymentflow.result.adapter.Summary
import java.util.Currency

@Suppress("LongMethod")
internal fun summaryAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Summary, Any, PaymentResultSummaryBinding>(
        { layoutInflater, root -> PaymentResultSummaryBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is Summary }
    ) {
        // Copies binding and item into locals so the apply block below refers to this bind's
        // values.
        bind {
            val binding = binding
            val summaryItem = item

            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // ISO 4217 currency, so an invalid currencyCode fails the bind.
            val currency = Currency.getInstance(summaryItem.currencyCode.toString())
            val totalSum = CurrencyFormatter.format(currency, context.currentLocale, summaryItem.total)

            binding.apply {
                summaryItem.splitPaymentInfo?.let {
                    // For a total such as "0", toIntOrNull gives 0 and the else branch runs. For
                    // "1500.50" it gives null, which is not 0, so the formatted total is shown.
                    val totalString = if (it.hasFirstPayment && summaryItem.total.toIntOrNull() != 0) {
                        ypayTotal.text = totalSum
                        YpayStringIds.ypay_hurray_purchase_already_yours
                    } else {
                        // With no first payment or a zero total, the total line holds a message
                        // instead of an amount.
                        ypayTotal.text = context.getString(YpayStringIds.ypay_purchase_is_already_yours)
                        YpayStringIds.ypay_will_remind_about_payments_in_advance
                    }
                    returnTitle.text = context.getString(totalString)

                    // Split results show no cashback, so the icon and the points value are hidden.
                    returnImage.setVisible(false)
                    returnPoints.setVisible(false)
                } ?: run {
                    ypayTotal.text = totalSum
                    returnTitle.text = context.getString(YpayStringIds.ypay_returned)
                    returnImage.setVisible(true)
                    returnPoints.setVisible(true)

                    val plusPoints = summaryItem.plusPoints
                    // Null or zero points hide the whole points container.
                    if ((plusPoints?.toInt() ?: 0) != 0) {
                        pluspointsContainer.setVisible(true)
                        // The check above ensures plusPoints is non-null here. The points value is
                        // drawn as integer text with a two-colour gradient from the Plus text
                        // colours.
                        returnPoints.setGradientText(
                            text = requireNotNull(summaryItem.plusPoints).toInt().toString(),
                            colorsArray = intArrayOf(
                                getColor(ColorRes.ypay_text_plus_text_start),
                                getColor(ColorRes.ypay_text_plus_text_end),
                            ),
                        )
                    } else {
                        pluspointsContainer.setVisible(false)
                    }
                }
            }
        }
    }
