package com.yandex.pay.base.core.usecases.network.merchant

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class MerchantFetchUseCase(
    backendUseCase: RequestResponseUseCase<MerchantId, *, *, SplitMerchantData>
) : BackendUseCaseAdapter<MerchantId, SplitMerchantData>(backendUseCase = backendUseCase)
