/*
 * Wraps a single TransactionId as the details of a transaction.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.network.models.transaction.TransactionId

internal data class TransactionDetails(
    val transactionId: TransactionId,
)
