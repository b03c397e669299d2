package com.yandex.pay.feature.bank.sdk.api.models.payment

import java.util.Date

/**
 * Payment data for credit operation
 *
 * @property purchaseTimestamp Timestamp of the purchase
 * @property purchaseSum Purchase sum
 * @property trustCardId TrustCardId of card for purchase
 * @property splitMerchantId SplitMerchantId of split seller
 * @property externalId External identifier
 * @property orderId OrderId of purchase order
 * @property splitId SplitId to identify split
 */
internal data class CreditPaymentData(
    private val purchaseTimestamp: Date,
    private val purchaseSum: PurchaseSum,
    private val trustCardId: TrustCardId,
    private val splitMerchantId: SplitMerchantId,
    private val externalId: String,
    private val orderId: String?,
    private val splitId: String? = null,
)
