package ru.quasavia.sdk.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The payer's details, sent to the gateway with the payment. */
@Parcelize
data class PaymentDataPayer(
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val birth: String,
    val address: String,
    val street: String,
    val city: String,
    val country: String,
    val phone: String,
    val postcode: String
) : Parcelable
