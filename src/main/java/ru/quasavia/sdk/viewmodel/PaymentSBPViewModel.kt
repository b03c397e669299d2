/*
 * Pays through the payments/sbp endpoint. init injects the shared gateway client, so api is set
 * before pay can call request.
 */
package ru.quasavia.sdk.viewmodel

import javax.inject.Inject
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK

class PaymentSBPViewModel : PaymentViewModel() {
    @Inject
    lateinit var api: QuasaviaApi

    init {
        QuasaviaSDK.getInstance().component.inject(this)
    }

    override suspend fun request(configuration: PaymentConfiguration) = api.paySbp(configuration)
}
