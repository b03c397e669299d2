/*
 * Supplies split merchant data, serving the cached copy when present and otherwise fetching it by
 * the merchant id and caching the result.
 */
package com.yandex.pay.domain.repositories.merchant

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData
import com.yandex.pay.base.core.repositories.merchant.MerchantSplitRepository
import com.yandex.pay.base.core.usecases.network.merchant.MerchantFetchUseCase

internal class SplitMerchantDataRepository(
    private val splitMerchantDataCache: SplitMerchantDataCache,
    private val getSplitMerchantDataUseCase: MerchantFetchUseCase,
    private val merchantData: MerchantData,
) : MerchantSplitRepository {

    /**
     * A cache hit skips the network call; a failed fetch becomes null via getOrNull, and that null
     * is still passed to save.
     */
    override suspend fun getSplitMerchantData(): SplitMerchantData? =
        splitMerchantDataCache.get()
            ?: getSplitMerchantDataUseCase
                .execute(merchantData.id)
                .getOrNull()
                .also(splitMerchantDataCache::save)
}
