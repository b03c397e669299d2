package com.yandex.pay.internal.strategy

import android.content.Intent
import com.yandex.pay.YPayContract
import com.yandex.pay.YPayResult

/**
 * Strategies whose activity answers the way the SDK's own activity does: the result is read by
 * YPayContract.
 */
internal abstract class BaseStrategy : PaymentStrategy {

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        return YPayContract().parseResult(resultCode, intent)
    }
}
