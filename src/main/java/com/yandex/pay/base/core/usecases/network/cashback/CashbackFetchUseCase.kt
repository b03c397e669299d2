/*
 * Binds a backend request-response use case from merchant data to button cashback onto the shared
 * backend adapter, which supplies all its behaviour.
 */
package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

internal class CashbackFetchUseCase(
    backendUseCase: RequestResponseUseCase<MerchantData, *, *, ButtonCashback>
) : BackendUseCaseAdapter<MerchantData, ButtonCashback>(backendUseCase = backendUseCase)
