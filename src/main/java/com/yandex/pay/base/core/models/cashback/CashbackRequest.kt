/*
 * Holds a merchant, optional card id, string total and currency; as a plain class it compares by
 * reference.
 */
package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.MerchantId

public class CashbackRequest(
    public val merchantId: MerchantId,
    public val cardId: String?,
    public val total: String,
    public val currencyCode: Currency,
)
