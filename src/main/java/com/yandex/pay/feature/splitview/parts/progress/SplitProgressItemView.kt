/*
 * Renders one cell of a split payment progress row: a payment amount, a date line and a tinted
 * indicator bar. renderItemState fills the cell from a single payment. renderTailState fills it
 * from a whole payment list, summarizing the payments after the first. It shows how many more
 * payments follow, the day of month most of them fall on, and the amount of the second payment.
 * Both paths use the same indicator tint: a palette lookup by payment status.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.strings.StringResources
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.splitview.databinding.SplitProgressItemBinding
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPayment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency

internal class SplitProgressItemView @JvmOverloads constructor(
    context: Context,
    private val splitCurrency: Currency,
) : ConstraintLayout(context) {

    private companion object {
        @Suppress("SpellCheckingInspection")
        private const val DATE_FORMAT = "dd MMM"
    }

    private val binding = SplitProgressItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Falls back to the default grey when the palette has no color for the status. mutate() stops
     * the tint from changing other views that share the same background drawable state.
     */
    private fun View.tintIndicator(payment: SplitPayment, palette: PlanColorsPalette) {
        val color = palette.colorMap[payment.status]
            ?: resources.getColor(ColorRes.ypay_default_200, context.theme)
        DrawableCompat.setTint(background.mutate(), color)
    }

    /**
     * Reads the day in the device's default time zone, since Calendar.getInstance() is used.
     */
    private fun SplitPayment.dayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.time = datetime
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun SplitPayment.formatDate(): String =
        if (DateUtils.isToday(datetime.time)) {
            context.getString(YpayStringIds.ypay_split_payment_today)
        } else {
            // Gives day plus abbreviated month in the context's current locale; for other days the
            // "today" string is used instead.
            val dateFormat = SimpleDateFormat(DATE_FORMAT, context.currentLocale)
            dateFormat.format(datetime)
        }

    // Day of month shared by more than half of the payments, if any
    private fun List<SplitPayment>.findMajorityDay(): Int? =
        groupBy { it.dayOfMonth() }
            .filter { it.value.size > size / 2 }
            .keys
            .firstOrNull()

    /**
     * moreCount is the number of payments after the first, used both to pick the plural form and
     * as the first format argument; e.g. six payments, five on the 15th, give moreCount 5 and
     * majorityDay 15.
     */
    private fun List<SplitPayment>.buildAnnouncement(): String {
        val majorityDay = findMajorityDay()
        val moreCount = size - 1

        return if (majorityDay != null) {
            resources.getQuantityString(
                StringResources.ypay_split_payment_announcement_format,
                moreCount, moreCount, majorityDay
            )
        } else {
            resources.getQuantityString(
                StringResources.ypay_split_payment_announcement_common_format,
                moreCount, moreCount
            )
        }
    }

    /**
     * Shows the second payment's amount, rounded, as the next amount; with fewer than two payments
     * there is no such payment, so the text is empty.
     */
    private fun List<SplitPayment>.buildNextAmount(): String {
        return if (size < 2) ""
        else context.getString(
            YpayStringIds.ypay_split_next_dates_amount_format,
            get(1).amount.toPrice(context, splitCurrency, rounded = true)
        )
    }

    /**
     * Sets the amount, the date text (or "today") and the indicator color from one payment.
     */
    fun renderItemState(payment: SplitPayment, palette: PlanColorsPalette) {
        binding.amountView.text = payment.amount.toPrice(context, splitCurrency, rounded = true)
        binding.progressDateView.text = payment.formatDate()
        binding.ypayProgressIndicator.tintIndicator(payment, palette)
    }

    fun renderTailState(payments: List<SplitPayment>, palette: PlanColorsPalette) {
        // Leaves the view unchanged when there is no second payment to summarize.
        if (payments.size < 2) return
        binding.progressDateView.text = payments.buildAnnouncement()
        binding.amountView.text = payments.buildNextAmount()
        // The tail indicator takes the color of the second payment
        binding.ypayProgressIndicator.tintIndicator(payments[1], palette)
    }
}
