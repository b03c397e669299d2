package ru.quasavia.sdk.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasavia.sdk.api.models.PaymentDataPayer

/** The payment itself: the sum (amount as text) and what identifies it for the merchant. */
@Parcelize
data class PaymentData(
    val amount: String,
    val currency: String,
    val invoiceId: String?,
    val description: String?,
    val accountId: String?,
    val email: String?,
    val payer: PaymentDataPayer?,
    val jsonData: String?
) : Parcelable
