/*
 * Describes one payment as it is exchanged over the Flutter channel: the amount, currency and
 * payer, plus optional details. It provides a list form for the codec to serialize and a matching
 * fromList to rebuild it. The payer is nested as its own list at index 0, and only the payer,
 * amount and currency are non-null.
 */
package ru.welsarel.cloud_payments

data class PaymentDataMessage(
        val payer: PayerMessage,
        val amount: String,
        val currency: String,
        val applePayMerchantId: String?,
        val cardholderName: String?,
        val description: String?,
        val accountId: String?,
        val invoiceId: String?,
        val ipAddress: String?,
        val cultureName: String?,
        val jsonData: String?,
        val email: String?,
        val saveCard: Boolean?
) {

    /**
     * Thirteen entries in all; saveCard at index 12 is a nullable Boolean and is the only entry
     * that is neither a string nor the nested payer list.
     */
    fun toList() = listOf(
            payer.toList(),
            amount,
            currency,
            applePayMerchantId,
            cardholderName,
            description,
            accountId,
            invoiceId,
            ipAddress,
            cultureName,
            jsonData,
            email,
            saveCard
    )

    // String form uses the name PaymentData.
    override fun toString() = "PaymentData(payer=$payer, amount=$amount, currency=$currency, " +
            "applePayMerchantId=$applePayMerchantId, cardholderName=$cardholderName, " +
            "description=$description, accountId=$accountId, invoiceId=$invoiceId, " +
            "ipAddress=$ipAddress, cultureName=$cultureName, jsonData=$jsonData, email=$email, " +
            "saveCard=$saveCard)"

    companion object {
        /**
         * Index 0 must itself be the payer's ten-entry list; if it holds a decoded PayerMessage
         * object instead of a list, the cast fails.
         */
        fun fromList(list: List<Any?>) = PaymentDataMessage(
                payer = PayerMessage.fromList(list[0] as List<Any?>),
                amount = list[1] as String,
                currency = list[2] as String,
                applePayMerchantId = list[3] as String?,
                cardholderName = list[4] as String?,
                description = list[5] as String?,
                accountId = list[6] as String?,
                invoiceId = list[7] as String?,
                ipAddress = list[8] as String?,
                cultureName = list[9] as String?,
                jsonData = list[10] as String?,
                email = list[11] as String?,
                saveCard = list[12] as Boolean?
        )
    }
}
