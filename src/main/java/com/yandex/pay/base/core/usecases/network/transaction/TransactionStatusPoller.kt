/*
 * Serves as the polling callback for a transaction. It turns each PayData into at most one
 * TransactionState, emitted to the given collector. The return value tells the poller whether to
 * keep polling. It remembers the last transaction seen, so a repeated version is ignored. A failed
 * transaction becomes an exception that carries its reason code when the code is recognised.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import android.net.Uri
import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.PayData
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.polling.PollingStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles [PayData] from polling and emit corresponding [TransactionState].
 */
internal class TransactionStatusPoller(
    private val collector: FlowCollector<TransactionState>
) : suspend (PayData) -> PollingStatus {

    @Volatile
    private var lastTransaction: TrxDto? = null

    /**
     * Uses the typed polling exception when the reason code is recognised, marking it retryable
     * unless it is ORDER_TTL_REACHED; otherwise it falls back to an unknown exception.
     */
    private fun createFailure(payData: PayData): TransactionException {
        val error = Throwable("failed transaction status")
        return TransactionException.PollingException.ReasonCode
            .searchReasonCode(payData.transaction.reasonCode)
            ?.let { code ->
                TransactionException.PollingException(
                    exception = error,
                    reasonCode = code,
                    retryable = code != TransactionException.PollingException.ReasonCode.ORDER_TTL_REACHED
                )
            }
            ?: TransactionException.UnknownException(exception = error)
    }

    override suspend fun invoke(payData: PayData): PollingStatus {
        val transaction = payData.transaction
        // A repeat of the stored version emits nothing and keeps polling; for example, versions 3,
        // 3, 4 emit only for the first 3 and for 4.
        if (lastTransaction?.version == transaction.version) {
            /* skip same version */
            return PollingStatus.Retry
        } else {
            lastTransaction = transaction
        }

        // Unknown statuses keep polling without emitting; CHARGED, AUTHORIZED and FAILED end
        // polling, and the other listed statuses retry.
        when (transaction.status) {
            "FINGERPRINTING" -> {
                // requireNotNull throws IllegalArgumentException out of invoke when the
                // fingerprinting URL is absent.
                collector.emit(TransactionState.Fingerprinting(url = requireNotNull(transaction.actionUrl)))
                return PollingStatus.Retry
            }
            "NEW" -> {
                collector.emit(TransactionState.Cancelled)
                return PollingStatus.Retry
            }
            "CHARGED" -> {
                collector.emit(TransactionState.Initial)
                return PollingStatus.Done
            }
            "AUTHORIZED" -> {
                collector.emit(TransactionState.Initial)
                return PollingStatus.Done
            }
            "TFA_CHALLENGE",
            "THREEDS_CHALLENGE" -> {
                // For split iframes, four fixed query parameters are appended to the action URL;
                // other challenges use the URL unchanged.
                val url = if (transaction.action == "SPLIT_IFRAME") {
                    Uri.parse(transaction.actionUrl).buildUpon()
                        .appendQueryParameter("showErrorScreen", "false")
                        .appendQueryParameter("showHeader", "false")
                        .appendQueryParameter("layout", "withPaddings")
                        .appendQueryParameter("showChangePhone", "false")
                        .build().toString()
                } else {
                    /*
                     * This is a regular 3ds challenge or TFA
                     */
                    transaction.actionUrl
                }

                collector.emit(TransactionState.ThreeDSChallenge(challengeUrl = requireNotNull(url)))
                return PollingStatus.Retry
            }
            "FAILED" -> {
                // A failed status is emitted as an error state rather than thrown, and polling
                // stops.
                collector.emit(TransactionState.Error(exception = createFailure(payData)))
                return PollingStatus.Done
            }
            else -> return PollingStatus.Retry
        }
    }

    private companion object
}
