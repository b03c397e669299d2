/*
 * Pairs launch, which takes contract params, with onResult, which receives YPayResult.
 */
package com.yandex.pay

public interface PaymentLauncher {
    public fun launch(yPayContractParams: YPayContractParams)

    public fun onResult(yPayResult: YPayResult)
}
