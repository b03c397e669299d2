/*
 * Provides cart render details, reusing the cached value and otherwise sending the current payment
 * sheet to the render use case and caching what comes back.
 */
package com.yandex.pay.domain.repositories.order.cart

import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.repositories.order.RenderDetailsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.render.RenderUseCase

/**
 * Cart version of [com.yandex.pay.base.core.repositories.order.RenderDetailsRepository].
 */
internal class CartRenderDetailsRepository(
    private val getRenderDetailsUseCase: RenderUseCase,
    private val renderDetailsCache: CartRepository,
    private val paymentSheetRepository: PaymentSheetRepository,
) : RenderDetailsRepository {

    /**
     * The payment sheet is loaded only on a cache miss; a failed render becomes null through
     * getOrNull and that null is handed to save as well.
     */
    override suspend fun getRenderDetails(): RenderDetails? =
        renderDetailsCache.get()
            ?: paymentSheetRepository
                .getPaymentSheet()
                .let { getRenderDetailsUseCase.execute(it) }
                .getOrNull()
                .also(renderDetailsCache::save)
}
