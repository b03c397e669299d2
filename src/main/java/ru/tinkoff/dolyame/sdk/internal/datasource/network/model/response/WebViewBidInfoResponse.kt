/*
 * Decodes the web-view bid info response, which carries only the bid stage.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class WebViewBidInfoResponse(
    val stage: BidStageRemote
)
