/*
 * Holds the payer's ten string fields as they pass over the Flutter channel. It turns them into a
 * flat positional list that PaymentMessageCodec writes, and builds them back from such a list when
 * the codec reads one.
 */
package ru.welsarel.cloud_payments

data class PayerMessage(
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val birth: String,
        val address: String,
        val street: String,
        val city: String,
        val country: String,
        val phone: String,
        val postcode: String
) {

    /**
     * Positions here must match the indexes fromList reads, so reordering only one side silently
     * swaps fields.
     */
    fun toList() = listOf(
            firstName,
            lastName,
            middleName,
            birth,
            address,
            street,
            city,
            country,
            phone,
            postcode
    )

    // String form uses the name PaymentDataPayer.
    override fun toString() = "PaymentDataPayer(firstName=$firstName, lastName=$lastName, " +
            "middleName=$middleName, birth=$birth, address=$address, street=$street, city=$city, " +
            "country=$country, phone=$phone, postcode=$postcode)"

    companion object {
        /**
         * Expects at least ten entries, each a non-null String; a shorter list throws
         * IndexOutOfBoundsException, and a null or non-String entry throws a cast exception.
         */
        fun fromList(list: List<Any?>) = PayerMessage(
                firstName = list[0] as String,
                lastName = list[1] as String,
                middleName = list[2] as String,
                birth = list[3] as String,
                address = list[4] as String,
                street = list[5] as String,
                city = list[6] as String,
                country = list[7] as String,
                phone = list[8] as String,
                postcode = list[9] as String
        )
    }
}
