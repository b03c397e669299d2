package com.yandex.pay.base.core.models.order

/**
 * Data class that holds params that need to be sent during "order_by_url" request
 */
internal data class OrderByUrlParams internal constructor(val paymentUrl: String)
