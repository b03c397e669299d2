/*
 * Copies each of the ten PayerMessage fields one to one into the SDK's PaymentDataPayer without
 * checking or changing them; PaymentDataConverter calls this to build the payer of a PaymentData.
 */
package ru.welsarel.cloud_payments

import ru.quasavia.sdk.api.models.PaymentDataPayer

abstract class PayerConverter {

    companion object {
        fun create(payer: PayerMessage) = PaymentDataPayer(
                firstName = payer.firstName,
                lastName = payer.lastName,
                middleName = payer.middleName,
                birth = payer.birth,
                address = payer.address,
                street = payer.street,
                city = payer.city,
                country = payer.country,
                phone = payer.phone,
                postcode = payer.postcode
        )
    }
}
