/*
 * Error response variant for a contact the server rejected, carrying a default message and a
 * Params object with optional details.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ContactValidationError(
    override val message: String = "CONTACT_VALIDATION_ERROR",
    val params: Params
) : ErrorResponse() {

    /**
     * Params compares by value: two instances are equal only when both nullable fields match, and
     * hashCode counts a null field as 0 so equal instances hash alike.
     */
    @Serializable
    class Params(
        val description: String? = null,
        @SerialName("response_status") val responseStatus: String? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false

            if (description != other.description) return false
            if (responseStatus != other.responseStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = description?.hashCode() ?: 0
            result = 31 * result + (responseStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(description=$description, responseStatus=$responseStatus)"
        }
    }
}
