/*
 * Body of SdkApi.createBid; order, mcc and clientInfo are required, clientInfo goes out as
 * client_info, and notificationUrl, as notification_url, may be null.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBidRequest(
    val order: OrderRemote,
    val mcc: String,
    @SerialName("client_info")
    val clientInfo: ClientInfoRemote,
    @SerialName("notification_url")
    val notificationUrl: String?,
)
