/*
 * Adapts a backend use case mapping MerchantIdRequestParams to MerchantIdRequestResponse into a
 * BackendUseCaseAdapter.
 */
package com.yandex.pay.base.core.usecases.network.url

import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestResponse
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The star projections accept any types for the two middle type parameters.
 */
internal class BackendUrlUseCase(backendUseCase: RequestResponseUseCase<MerchantIdRequestParams, *, *, MerchantIdRequestResponse>) : BackendUseCaseAdapter<MerchantIdRequestParams, MerchantIdRequestResponse>(backendUseCase)
