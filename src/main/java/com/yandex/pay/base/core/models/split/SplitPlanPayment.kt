/*
 * One scheduled split payment: its status, its amount kept as text, and its date.
 */
package com.yandex.pay.base.core.models.split

import java.util.Date

internal data class SplitPlanPayment(
    val status: SplitStatus,
    val amount: String,
    val datetime: Date,
)
