package ru.quasavia.sdk.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.models.Transaction

/** The payment gateway: one call per payment method, each answering the transaction it made. */
interface QuasaviaApi {
    @POST("payments/mirpay")
    suspend fun payMirPay(@Body configuration: PaymentConfiguration): Transaction

    @POST("payments/sberpay")
    suspend fun paySberPay(@Body configuration: PaymentConfiguration): Transaction

    @POST("payments/sbp")
    suspend fun paySbp(@Body configuration: PaymentConfiguration): Transaction

    @POST("payments/tpay")
    suspend fun payTPay(@Body configuration: PaymentConfiguration): Transaction
}
