/*
 * Turns a JSON bid-info string into the domain WebViewBidInfo. The string is parsed with the Json
 * instance held by the given NetworkDataSource. The remote stage enum is then mapped one-to-one
 * onto BidStage, and no other response field reaches the result.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.BidStageRemote
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.WebViewBidInfoResponse
import ru.tinkoff.dolyame.sdk.internal.model.BidStage
import ru.tinkoff.dolyame.sdk.internal.model.WebViewBidInfo

internal class ParseBidStageLambda(
    private val dataSource: NetworkDataSource,
    private val responseJson: String,
) {

    /**
     * This function does not suspend itself. If the string is malformed or does not match
     * WebViewBidInfoResponse, decodeFromString throws and the caller receives the exception.
     */
    suspend operator fun invoke(): WebViewBidInfo {
        val webViewBidInfoResponse =
            dataSource.json.decodeFromString<WebViewBidInfoResponse>(responseJson)

        val remoteBidStage = webViewBidInfoResponse.stage
        // Because this when is used as an expression with no else branch, it must cover every
        // BidStageRemote constant. Adding a remote stage breaks the build until the new stage is
        // mapped here.
        val bidStage = when (remoteBidStage) {
            BidStageRemote.FILLING -> BidStage.FILLING
            BidStageRemote.PAYMENT -> BidStage.PAYMENT
            BidStageRemote.NEW -> BidStage.NEW
            BidStageRemote.REJECTED -> BidStage.REJECTED
            BidStageRemote.CANCELED -> BidStage.CANCELED
            BidStageRemote.PAYMENT_FAIL -> BidStage.PAYMENT_FAIL
            BidStageRemote.PAID -> BidStage.PAID
            BidStageRemote.ATTACH -> BidStage.ATTACH
            BidStageRemote.ATTACH_SUCCESS -> BidStage.ATTACH_SUCCESS
            BidStageRemote.UNKNOWN -> BidStage.UNKNOWN
            BidStageRemote.INSTALLMENT -> BidStage.INSTALLMENT
            BidStageRemote.PAYMENT_WITHOUT_INSTALLMENT -> BidStage.PAYMENT_WITHOUT_INSTALLMENT
            BidStageRemote.ERROR_TIMEOUT -> BidStage.ERROR_TIMEOUT
            BidStageRemote.REJECTED_LIMIT_DETAILED -> BidStage.REJECTED_LIMIT_DETAILED
            BidStageRemote.REJECTED_LIMIT -> BidStage.REJECTED_LIMIT
            BidStageRemote.REJECTED_OVERDUE -> BidStage.REJECTED_OVERDUE
            BidStageRemote.REJECTED_QUANTITIES -> BidStage.REJECTED_QUANTITIES
        }

        return WebViewBidInfo(stage = bidStage)
    }
}
