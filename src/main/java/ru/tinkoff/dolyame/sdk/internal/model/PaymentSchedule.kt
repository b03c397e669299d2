/*
 * One entry of a payment schedule, with its number, date and amount.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import java.util.Date

internal data class PaymentSchedule(
    val number: Int,
    val date: Date,
    val amount: Double,
)
