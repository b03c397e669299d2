/*
 * A kotlinx-serialization model of an agent block. Only agent_type is required; every other field
 * defaults to null when it is missing from the JSON.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AgentDto(
    @SerialName("agent_type")
    val agentType: Int,
    val operation: String? = null,
    @SerialName("transfer_operator")
    val transferOperator: TransferOperatorDto? = null,
    @SerialName("payments_operator")
    val paymentsOperator: PaymentsOperatorDto? = null,
    val phones: List<String>? = null
)
