/*
 * Adapts a backend use case taking PublicDataParams and returning a PublicDataResponseDto into a
 * BackendUseCaseAdapter.
 */
package com.yandex.pay.base.core.usecases.publicdata

import com.yandex.pay.base.core.models.PublicDataParams
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * PublicDataProvider calls it with the merchant id and reads availablePaymentMethods.
 */
internal class GetPublicDataUseCase(backendUseCase: RequestResponseUseCase<PublicDataParams, *, *, PublicDataResponseDto>) : BackendUseCaseAdapter<PublicDataParams, PublicDataResponseDto>(backendUseCase)
