/*
 * Wraps two network operations, parsing a web view event's JSON into bid info and creating a bid
 * for the current purchase, in runCatching and logs each failure through the mapper and logger.
 * Both methods cast sdkDataSource to NetworkDataSource inside runCatching, so a source of another
 * type becomes a failed Result rather than a thrown error. createBid also stores the new bid in
 * bidDataSource before returning it.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogRecord
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.OtherException
import ru.tinkoff.dolyame.sdk.internal.data.datasource.CacheDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.BidDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.NetworkDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.ParseBidStageLambda
import ru.tinkoff.dolyame.sdk.internal.model.Bid
import ru.tinkoff.dolyame.sdk.internal.model.WebViewBidInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Failures other than cancellation are returned as a failed Result and logged here, so callers never
 * see an exception from these methods.
 */
internal class PurchaseEventRepository(
    private val sdkDataSource: CacheDataSource,
    private val purchaseDataSource: DolyamePurchaseDataSource,
    private val eventLogsFactory: LogEventMapper,
    private val logger: Logger,
    val bidDataSource: BidDataSource,
) {

    suspend fun parseWebViewEvent(json: String): Result<WebViewBidInfo> {
        val result = runCatching {
            // The lambda is built from the data source and the raw JSON and then invoked at once.
            ParseBidStageLambda(sdkDataSource as NetworkDataSource, json)()
        }.onFailure {
            // The full JSON text is included in the logged message.
            val error = OtherException("WebView event parsing error, json: $json", it)
            logger.log(eventLogsFactory.toLogEvent(error))
        }
        return result
    }

    suspend fun createBid(): Result<Bid> {
        val result = runCatching {
            val purchase = purchaseDataSource.getPurchase()
            val bid = (sdkDataSource as NetworkDataSource).createBid(purchase)
            // The bid is stored only after creation succeeds, so a failure leaves bidDataSource
            // unchanged.
            this.bidDataSource.setBid(bid)
            bid
        }.onFailure {
            // Rethrowing here lets coroutine cancellation propagate out of createBid instead of
            // being logged and returned as a failed Result.
            if (it is CancellationException) throw it
            val error = LogRecord(
                message =  "Exception on bid creation",
                method = "/create",
                throwable = it
            ).let(eventLogsFactory::toLogEvent)
            logger.log(error)
        }
        return result
    }
}
