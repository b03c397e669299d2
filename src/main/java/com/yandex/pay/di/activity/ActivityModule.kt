/*
 * Chooses the activity's AppMode from the incoming payment data. A cart checkout gets web mode,
 * other cart payment types and payment-URL flows get native mode, and any other PaymentData type
 * throws IllegalStateException.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.bolt.PaymentType
import com.yandex.pay.presentation.main.AppMode
import dagger.Module
import dagger.Provides

@Module
internal interface ActivityModule {

    companion object {

        @Provides
        fun providesPayFlow(
            paymentData: PaymentData,
        ): AppMode = when (paymentData) {
            is PaymentData.CartFlowData -> when (paymentData.paymentType) {
                PaymentType.Checkout -> AppMode.WEB
                else -> AppMode.NATIVE
            }
            is PaymentData.PaymentUrlFlowData -> AppMode.NATIVE
            else -> error("Got unsupported paymentType")
        }
    }
}
