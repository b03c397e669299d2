/*
 * Turns a split-plans server response into SplitPlans. Each plan keeps its annotation loan and
 * fee, its constructor name and its payment schedule. Payment status strings are mapped to
 * SplitStatus, and timestamps are parsed into Date.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitStatus
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import java.text.SimpleDateFormat
import java.util.Date

internal class SplitConverter {

    /**
     * An empty defaultPlanId means there is no default plan. Every returned plan starts with
     * the first payment required and no upgrade required.
     */
    fun convert(from: SplitPlansResponseDto): SplitPlans {
        // Each payment's dateTime is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss, which stops
        // after the seconds, so any trailing fraction is ignored. Parsing uses the default time
        // zone. A string whose start does not fit the pattern throws ParseException, which fails
        // the whole conversion.
        return SplitPlans(
            defaultPlanConstructor = if (from.defaultPlanId.isEmpty()) null else SplitPlanConstructor(from.defaultPlanId),
            plans = from.plans.map { plan ->
                SplitPlan(
                    annotation = with(plan.annotation) { SplitPlanAnnotation(loan, fee) },
                    constructorSplit = SplitPlanConstructor(constructorName = plan.constructorSplit),
                    payments = plan.payments.map { payment ->
                        SplitPlanPayment(
                            status = parseSplitStatus(payment.status),
                            amount = payment.amount,
                            datetime = parseDate(payment.dateTime)
                        )
                    },
                    isFirstPayRequired = true,
                    isUpgradeRequired = false
                )
            }
        )
    }

    private fun parseSplitStatus(status: String): SplitStatus {
        // Matching is exact, so any status other than the four listed, including one in different
        // letter case, is reported as FAILED.
        return when (status) {
            "expected" -> SplitStatus.EXPECTED
            "coming" -> SplitStatus.COMING
            "canceled" -> SplitStatus.CANCELED
            "paid" -> SplitStatus.PAID
            else -> SplitStatus.FAILED
        }
    }

    /**
     * Парсинг даты в формате 2011-04-26T17:44:56.144
     */
    private fun parseDate(date: String): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date)
}
