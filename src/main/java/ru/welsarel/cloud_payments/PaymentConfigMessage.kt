/*
 * Carries the payment configuration sent over the Flutter channel, including the nested payment
 * data and several flags. It flattens itself into a positional list for PaymentMessageCodec and
 * can be rebuilt from such a list. The nested PaymentDataMessage travels as its own list inside
 * this one.
 */
package ru.welsarel.cloud_payments

data class PaymentConfigMessage(
        val publicId: String,
        val paymentData: PaymentDataMessage,
        val requireEmail: Boolean,
        val useDualMessagePayment: Boolean,
        val disableApplePay: Boolean,
        val disableGooglePay: Boolean,
        val customListBanks: Boolean,
        val successRedirectUrl: String?,
        val failRedirectUrl: String?
) {

    /**
     * Index 1 holds paymentData as a nested list rather than as the object, so the codec writes it
     * as a plain list without the PAYMENT_DATA tag.
     */
    fun toList() = listOf(
            publicId,
            paymentData.toList(),
            requireEmail,
            useDualMessagePayment,
            disableApplePay,
            disableGooglePay,
            customListBanks,
            successRedirectUrl,
            failRedirectUrl
    )

    // String form uses the name PaymentConfiguration.
    override fun toString() = "PaymentConfiguration(publicId=$publicId, paymentData=$paymentData, " +
            "requireEmail=$requireEmail, useDualMessagePayment=$useDualMessagePayment, " +
            "disableApplePay=$disableApplePay, disableGooglePay=$disableGooglePay, " +
            "customListBanks=$customListBanks, successRedirectUrl=$successRedirectUrl, " +
            "failRedirectUrl=$failRedirectUrl)"

    companion object {
        /**
         * Reads nine entries in the same order toList writes them; only the two redirect URLs may
         * be null, and a wrong type or a short list throws.
         */
        fun fromList(list: List<Any?>) = PaymentConfigMessage(
                publicId = list[0] as String,
                paymentData = PaymentDataMessage.fromList(list[1] as List<Any?>),
                requireEmail = list[2] as Boolean,
                useDualMessagePayment = list[3] as Boolean,
                disableApplePay = list[4] as Boolean,
                disableGooglePay = list[5] as Boolean,
                customListBanks = list[6] as Boolean,
                successRedirectUrl = list[7] as String?,
                failRedirectUrl = list[8] as String?
        )
    }
}
