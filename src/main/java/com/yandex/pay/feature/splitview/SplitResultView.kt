/*
 * Shows a split plan as finished: payment statuses are rewritten by position, then the plan and
 * its currency go to the progress view in the inflated layout.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.feature.splitview.databinding.SplitResultBinding
import com.yandex.pay.feature.splitview.model.InstallmentStatus
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency

internal class SplitResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SplitResultBinding = SplitResultBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun render(
        plan: SplitPlan,
        splitCurrency: Currency
    ) {
        val updatedPlan = withPaymentStatuses(plan)
        binding.progressView.render(updatedPlan, splitCurrency)
    }

    /**
     * Any status already on a payment is ignored, so four payments come out as PAID, EXPECTED,
     * COMING, COMING. An empty list stays empty.
     */
    private fun withPaymentStatuses(plan: SplitPlan): SplitPlan {
        val updatedPayments = plan.payments.mapIndexed { index, payment: SplitPayment ->
            val newStatus = when (index) {
                0 -> InstallmentStatus.PAID
                1 -> InstallmentStatus.EXPECTED
                else -> InstallmentStatus.COMING
            }
            payment.copy(status = newStatus)
        }
        // The result is built with copy calls instead of changing the plan in place.
        return plan.copy(payments = updatedPayments)
    }
}
