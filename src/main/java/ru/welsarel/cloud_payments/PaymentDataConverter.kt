/*
 * Maps a PaymentDataMessage to the SDK's PaymentData, converting the payer through PayerConverter;
 * PaymentConfigConverter calls this as its first step.
 */
package ru.welsarel.cloud_payments

import ru.quasavia.sdk.configuration.PaymentData

abstract class PaymentDataConverter {

    companion object {
        fun create(data: PaymentDataMessage) = PaymentData(
                amount = data.amount,
                currency = data.currency,
                invoiceId = data.invoiceId,
                description = data.description,
                accountId = data.accountId,
                email = data.email,
                payer = PayerConverter.create(data.payer),
                jsonData = data.jsonData
        )
    }
}
