/*
 * Models the events a checkout web page can report, as a sealed hierarchy encoded and decoded
 * through WebMessageSerializer rather than default sealed-class handling. Each variant has its own
 * payload and a type string, such as "success" or "abort".
 */
package com.yandex.pay.checkout.models

import com.yandex.pay.checkout.serializers.WebMessageSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WebMessageSerializer::class)
internal sealed class CheckoutEventDto {
    @Serializable
    object Ready : CheckoutEventDto() {
        private val type = "ready"
    }

    @Serializable
    class Success(
        val orderId: String,
        val metadata: String? = null,
        val type: String = "success",
    ) : CheckoutEventDto()

    @Serializable
    class Error(
        val reason: String,
        val details: Details? = null,
        val type: String = "error",
    ) : CheckoutEventDto() {
        @Serializable
        data class Details(
            @SerialName("detailName")
            val value: String,
        )
    }

    @Serializable
    class Abort(
        val type: String = "abort",
        val reason: Reason,
    ) : CheckoutEventDto() {
        @Serializable
        enum class Reason {
            MANUAL_CLOSE,
            CLOSE,
        }
    }

    @Serializable
    object UserChangeClicked : CheckoutEventDto() {
        private val type = "userChange"
    }

    @Serializable
    class OpenExternalLink(
        val type: String = "openExternalLink",
        val url: String,
    ) : CheckoutEventDto()
}
