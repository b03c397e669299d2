package ru.quasavia.sdk.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the payment form is opened with; it is also the body of each payment request to the gateway. The third
 * value is an optional extension the form does not read (the plugin passes null).
 */
@Parcelize
data class PaymentConfiguration(
    val publicId: String,
    val paymentData: PaymentData,
    val extension: Parcelable?,
    val requireEmail: Boolean,
    val useDualMessagePayment: Boolean
) : Parcelable
