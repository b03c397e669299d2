/*
 * One-method interface whose implementers launch with the given YPayContractParams.
 */
package com.yandex.pay

public interface PayView {
    public fun launch(params: YPayContractParams)
}
