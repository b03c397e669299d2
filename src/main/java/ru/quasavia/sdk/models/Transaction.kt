package ru.quasavia.sdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasavia.sdk.configuration.QuasaviaSDK

/**
 * The gateway's answer to a payment, handed back by the form. A null status means the form was closed before
 * a payment was made.
 */
@Parcelize
data class Transaction(
    val transactionId: Long?,
    val status: QuasaviaSDK.TransactionStatus?,
    val reasonCode: Int?,
    val description: String?
) : Parcelable
