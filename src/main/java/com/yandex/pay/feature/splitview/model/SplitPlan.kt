package com.yandex.pay.feature.splitview.model

import com.yandex.pay.feature.splitview.anim.AnimatedItem
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

internal data class SplitPlan(
    val constructorId: ConstructorId,
    val fee: String,
    val loan: String,
    val payments: List<SplitPayment>,
    val isFirstPayRequired: Boolean,
    val isUpgradeRequired: Boolean,
    /** Overrides default palette colors if plan-specific theme is set**/
    val paletteOverlay: PlanColorsPalette? = null,
) : AnimatedItem {

    override val uuid = constructorId.value
    val regularPaymentAmount = findSecondPayment()?.amount
    val overpaymentType = parseOverpaymentType()
    val paymentsInterval = calculatePaymentsInterval()

    /**
     * Measures the span from the second payment to the last one.
     * It is shown in months when it exceeds 0.9 of a 30-day month,
     * in weeks when it exceeds 0.9 of a week, otherwise in days.
     */
    private fun calculatePaymentsInterval(): PaymentsInterval {
        val secondPayment = findSecondPayment()
            ?: return PaymentsInterval(0, PaymentPeriod.DAYS)
        // A found second payment means payments is non-empty, so last() cannot throw.
        val paymentPeriodMillis = payments.last().datetime.time - secondPayment.datetime.time
        val paymentPeriodDays =
            abs(TimeUnit.MILLISECONDS.toDays(paymentPeriodMillis)).toInt()
        val weeksInterval = paymentPeriodDays.toFloat() / 7
        val monthsInterval = paymentPeriodDays.toFloat() / 30

        return when {
            // E.g. 28 days gives 0.93 months, shown as 1; 60 days gives 2.
            monthsInterval > 0.9 -> PaymentsInterval(monthsInterval.roundToInt(), PaymentPeriod.MOUTH)
            weeksInterval > 0.9 -> PaymentsInterval(weeksInterval.roundToInt(), PaymentPeriod.WEEKS)
            else -> PaymentsInterval(paymentPeriodDays, PaymentPeriod.DAYS)
        }
    }

    private fun findSecondPayment(): SplitPayment? {
        // Index 0 when a first payment is required, otherwise index 1; null when that entry is
        // absent.
        return if (isFirstPayRequired) {
            payments.firstOrNull()
        } else {
            if (payments.size <= 1) null else payments[1]
        }
    }

    private fun parseOverpaymentType(): OverpaymentStatus {
        val amount = fee.toBigDecimalOrNull()

        return if (amount != null) {
            // compareTo ignores scale, so "0.00" counts as zero; an unparsable fee also means no
            // overpayment.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                OverpaymentStatus.NoOverpayment
            } else {
                OverpaymentStatus.Overpayment(amount.toString())
            }
        } else {
            OverpaymentStatus.NoOverpayment
        }
    }

}
