/*
 * Carries a payment status with an optional error code and error text, compares them by value, and
 * converts them to and from a three-item list. toList stores the status and error as raw integers,
 * and fromList maps them back through ofRaw from the same positions.
 */
package unnamed

/** Wrapper for payment result. */
class PaymentResultWrapper (
    private val result: PaymentStatus,
    private val error: ErrorCode? = null,
    private val errorLocalizedDescription: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentResultWrapper) return false

        if (result != other.result) return false
        if (error != other.error) return false
        if (errorLocalizedDescription != other.errorLocalizedDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result.hashCode()
        // Null fields hash as 0, which keeps hashing consistent with equals, where two nulls
        // compare equal.
        result1 = 31 * result1 + (error?.hashCode() ?: 0)
        result1 = 31 * result1 + (errorLocalizedDescription?.hashCode() ?: 0)
        return result1
    }

    fun toList(): List<Any?> {
        return listOf<Any?>(
            result.raw,
            error?.raw,
            errorLocalizedDescription
        )
    }


    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(list: List<Any?>): PaymentResultWrapper {
            // The status is required, so !! throws if ofRaw yields null.
            val result = PaymentStatus.ofRaw(list[0] as Int)!!
            // A null error slot stays null and skips ofRaw.
            val error = (list[1] as Int?)?.let { ErrorCode.ofRaw(it) }
            val errorLocalizedDescription = list[2] as String?
            return PaymentResultWrapper(result, error, errorLocalizedDescription)
        }
    }

    override fun toString(): String {
        return "YPYandexPayPaymentResultWrapper(result=$result, error=$error, errorLocalizedDescription=$errorLocalizedDescription)"
    }
}
