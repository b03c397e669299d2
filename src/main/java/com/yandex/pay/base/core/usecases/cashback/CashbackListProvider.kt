/*
 * Builds a list with at most one cashback domain model from a snapshot of the repository's current
 * state, not from a stream. The stored amount is converted to an integer and tagged with the PAY
 * type. When limits are present, their spent and limit figures are added too, along with the month
 * in which their period starts.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.core.models.cashback.CashbackDomainLimits
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.models.cashback.CashbackType
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import java.text.SimpleDateFormat
import java.util.Calendar

/** Cashback list use cases provider */
internal class CashbackListProvider(
    private val cashbackRepository: CashbackRepository
) {

    /** @return The period in month text format. */
    private fun formatPeriodMonth(cashbackLimits: CashbackLimits): String {
        // periodStart must match this pattern; parsing and formatting use the device's default
        // locale and time zone.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val currentDate = parser.parse(cashbackLimits.periodStart)
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // LLLL yields the stand-alone full month name, such as March in an English locale.
        return SimpleDateFormat("LLLL").format(calendar.time)
    }

    /** Mapper cashback to cashback domain model. */
    private fun toCashbackModel(cashback: Cashback): CashbackDomainData {
        // Amount, spent and limit must be integer text, as toInt throws on anything else, such as
        // a decimal.
        val amount = cashback.amount.toInt()
        cashback.cashbackLimits?.let { cashbackLimit ->
            val spent = cashbackLimit.spent.toInt()
            val limit = cashbackLimit.spendingLimit.toInt()
            val periodStartMonth = formatPeriodMonth(cashbackLimit)
            return CashbackDomainData(
                amount = amount,
                cashbackDomainLimits = CashbackDomainLimits(
                    progress = spent,
                    limit = limit,
                    accruedMonth = periodStartMonth
                ),
                CashbackType.PAY
            )
        }
        return CashbackDomainData(amount = amount, cashbackDomainLimits = null, CashbackType.PAY)
    }

    /** @return The cashback domain model. */
    fun getCashback(): List<CashbackDomainData> {
        // Empty when the state holds null, otherwise exactly one mapped element.
        return listOfNotNull(cashbackRepository.stateFlow.value).map { model -> toCashbackModel(model) }
    }
}
