/*
 * Builds the SDK PaymentConfiguration from a PaymentConfigMessage received over the channel,
 * converting the nested payment data first.
 */
package ru.welsarel.cloud_payments

import ru.quasavia.sdk.configuration.PaymentConfiguration

abstract class PaymentConfigConverter {

    companion object {
        fun create(configuration: PaymentConfigMessage): PaymentConfiguration {
            val data = PaymentDataConverter.create(configuration.paymentData)
            // Arguments are passed by position, and the third is always null; only publicId, the
            // converted data and the two flags are read from the message.
            return PaymentConfiguration(
                    configuration.publicId,
                    data,
                    null,
                    configuration.requireEmail,
                    configuration.useDualMessagePayment
            )
        }
    }
}
