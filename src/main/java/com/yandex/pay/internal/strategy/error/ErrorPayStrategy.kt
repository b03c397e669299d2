/*
 * Fallback strategy whose start intent ignores the payment parameters and always opens
 * ErrorResultActivity, which closes at once, so the caller receives a cancelled result.
 */
package com.yandex.pay.internal.strategy.error

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContractParams
import com.yandex.pay.internal.strategy.BaseStrategy
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity

internal class ErrorPayStrategy : BaseStrategy() {

    override fun getStartIntent(
        context: Context,
        yPayContractParams: YPayContractParams
    ): Intent {
        return Intent(context, ErrorResultActivity::class.java)
    }
}
