/*
 * Suspending lookup of split merchant data; callers must handle a null result.
 */
package com.yandex.pay.base.core.repositories.merchant

import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData

internal interface MerchantSplitRepository {
    suspend fun getSplitMerchantData(): SplitMerchantData?
}
