/*
 * Registers a YPayActivityContract with the given caller at construction and forwards every result
 * to paymentProcessCallback, whether it comes from the activity or is passed to onResult.
 */
package com.yandex.pay

import androidx.activity.result.ActivityResultCaller

public class YPayResultLauncher(
    activityResultCaller: ActivityResultCaller,
    private val paymentProcessCallback: PaymentProcessCallback,
) : PaymentLauncher {

    /**
     * Registration runs in the initializer, so this launcher must be built before the caller
     * reaches STARTED.
     */
    private val launcher = activityResultCaller.registerForActivityResult(
        YPayActivityContract(),
    ) { result ->
        paymentProcessCallback.onResult(result)
    }

    override fun launch(yPayContractParams: YPayContractParams) {
        launcher.launch(yPayContractParams)
    }

    override fun onResult(yPayResult: YPayResult) {
        paymentProcessCallback.onResult(yPayResult)
    }
}
