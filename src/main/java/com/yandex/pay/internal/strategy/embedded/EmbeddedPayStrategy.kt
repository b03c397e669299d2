/*
 * Delegates both building the start intent and parsing the result to one YPayContract instance. It
 * implements PaymentStrategy directly. A null intent from the contract is turned into an
 * IllegalStateException rather than returned.
 */
package com.yandex.pay.internal.strategy.embedded

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContract
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.internal.strategy.PaymentStrategy

internal class EmbeddedPayStrategy : PaymentStrategy {

    private val intentHelper = YPayContract()

    override fun getStartIntent(
        context: Context,
        yPayContractParams: YPayContractParams
    ): Intent {
        return intentHelper.createIntent(context, yPayContractParams)
            ?: throw IllegalStateException("Error in intent creation process")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        return intentHelper.parseResult(resultCode, intent)
    }
}
