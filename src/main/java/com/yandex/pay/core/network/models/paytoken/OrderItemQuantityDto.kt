package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

/**
 * Серилизованное описание количества и действие над ним. Например "6 шт".
 */
@Serializable
internal class OrderItemQuantityDto(
    /**
     * Целое число, представляющее количество для товара.
     */
    val count: Int,

    /**
     * Строка, описывающая действие над количеством. Например:
     * При оплате полного заказа: «x10», «3 шт».
     * При частичном возврате: «Возвращено: x2», «3 шт» и т.п.
     */
    val label: String? = null
)
