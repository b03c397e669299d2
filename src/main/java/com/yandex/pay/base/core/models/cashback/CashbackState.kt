/*
 * Sorts a possibly null Cashback into one of four caller-supplied outcomes: no cashback, limit
 * reached, almost at limit, or plain cashback. The amount string is parsed to a whole number, and
 * only a positive amount with limits present reaches the limit checks.
 */
package com.yandex.pay.base.core.models.cashback

public sealed class CashbackState {

    public companion object {

        /**
         * @param cashback may be null to indicate that there is no cashback
         */
        public inline fun <T> getOn(
            cashback: Cashback?,
            noCashback: () -> T,
            limitReached: () -> T,
            almostLimit: (cashbackAmount: Int) -> T,
            hasCashback: (cashbackAmount: Int) -> T,
        ): T = when {
            cashback == null -> noCashback()
            else -> {
                // Yields 0 for an unparsable amount such as "12.5" or "", or when limits are
                // absent, and null for a non-positive amount when limits are present.
                val currentCashback = with(cashback) {
                    amount.toIntOrNull().let { amount: Int? ->
                        if (amount == null) {
                            0
                        } else {
                            // Without limits the amount becomes 0, so a Cashback with no
                            // cashbackLimits always ends in noCashback.
                            if (cashbackLimits != null) {
                                if (amount > 0) {
                                    amount
                                } else {
                                    null
                                }
                            } else {
                                0
                            }
                        }
                    }
                }
                when {
                    currentCashback == 0 -> noCashback()
                    currentCashback == null -> noCashback()
                    // Limits are non-null and the amount is positive here. Example with a limit of
                    // 3000: spent 3000 gives limitReached; spent 2950 with amount 100 sums to
                    // 3050, giving almostLimit(100); spent 1000 gives hasCashback(100).
                    cashback.cashbackLimits?.spent == cashback.cashbackLimits?.spendingLimit -> limitReached()
                    (cashback.cashbackLimits?.spent?.plus(
                        currentCashback.toDouble()
                    ) ?: 0.0) >= (cashback.cashbackLimits?.spendingLimit ?: 0.0) -> almostLimit(
                        currentCashback
                    )

                    else -> hasCashback(currentCashback)
                }
            }
        }
    }
}
