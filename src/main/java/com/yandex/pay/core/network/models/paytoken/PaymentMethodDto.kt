/*
 * Serializable payment method: its type, the gateway with the merchant id there, and the lists of
 * allowed auth methods and card networks.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.api.GatewayDto
import com.yandex.pay.core.network.models.api.GatewayMerchantIdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the snake_case JSON keys; the other fields keep their property names.
 */
@Serializable
internal class PaymentMethodDto(
    val type: PaymentMethodTypeDto,
    @SerialName("gateway_merchant_id") val gatewayMerchantId: GatewayMerchantIdDto,
    val gateway: GatewayDto,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<AuthMethod>,
    @SerialName("allowed_card_networks") val allowedCardNetworks: List<CardNetwork>
)
