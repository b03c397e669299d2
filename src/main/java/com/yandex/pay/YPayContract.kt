/*
 * Builds the launch Intent from YPayContractParams and turns the activity's result code and Intent
 * back into a YPayResult.
 */
package com.yandex.pay

import android.app.Activity
import android.content.Context
import android.content.Intent

public class YPayContract {

    /**
     * Casts the session to PaymentSessionImpl and asks its component's intentFactory for the
     * Intent; a session of another type throws ClassCastException instead of producing null.
     */
    public fun createIntent(
        context: Context,
        input: YPayContractParams,
    ): Intent? = input.paymentSession
        ?.toBoltSession()
        ?.sessionComponent
        ?.intentFactory
        ?.createIntent(context, input.paymentData)

    public fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): YPayResult {
        // RESULT_FIRST_USER carries a result to parse, RESULT_CANCELED maps to Cancelled, and
        // every other code, RESULT_OK included, becomes a Failure.
        return when (resultCode) {
            Activity.RESULT_FIRST_USER -> parseIntent(intent)
            Activity.RESULT_CANCELED -> YPayResult.Cancelled
            else -> YPayResult.Failure(
                errorMsg = "invalid result code",
                metadata = null,
            )
        }
    }

    /**
     * A null Intent or a missing result_key extra yields a Failure, never null.
     */
    private fun parseIntent(intent: Intent?): YPayResult {
        return intent
            ?.getParcelableExtra<YPayResult>("result_key")
            ?: YPayResult.Failure(
                errorMsg = "invalid intent parsing",
                metadata = null,
            )
    }

    public companion object Companion
}
