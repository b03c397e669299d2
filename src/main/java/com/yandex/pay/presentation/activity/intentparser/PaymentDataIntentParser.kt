/*
 * Reads the PaymentData Parcelable from the hosting activity's intent. The getter re-reads it on
 * each access and yields null when it is absent.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentData

internal class PaymentDataIntentParser(
    private val activity: Activity,
) {

    val paymentData: PaymentData?
        get() = activity.intent.getParcelableExtra(
            PAYMENT_DATA_EXTRA_KEY
        )

    companion object {
        private const val PAYMENT_DATA_EXTRA_KEY = "payment_data_extra_key"
    }
}
