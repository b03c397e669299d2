/*
 * Suspending fetch of render details, which may return null.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RenderDetails

internal interface RenderDetailsRepository {
    suspend fun getRenderDetails(): RenderDetails?
}
