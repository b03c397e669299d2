/*
 * A single split payment with its InstallmentStatus, its amount as text and a java.util.Date.
 */
package com.yandex.pay.feature.splitview.model

import java.util.Date

internal data class SplitPayment(
    val status: InstallmentStatus,
    val amount: String,
    val datetime: Date,
)
