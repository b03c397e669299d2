/*
 * Fetches the payment session key Parcelable from the hosting activity's intent on each call,
 * returning null if it was never set.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentSessionKey

internal class SessionKeyIntentParser(
    private val activity: Activity,
) {

    fun getSessionKey(): PaymentSessionKey? {
        return activity.intent
            .getParcelableExtra(SESSION_KEY_EXTRA_KEY)
    }

    companion object {
        private const val SESSION_KEY_EXTRA_KEY = "session_key_extra_key"
    }
}
