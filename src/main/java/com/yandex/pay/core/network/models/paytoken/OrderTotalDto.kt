package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

/**
 * Цена с назначением.
 */
@Serializable
internal class OrderTotalDto(
    /**
     * Сумма в виде строки.
     * Например, 999999.99.
     */
    val amount: String,

    /**
     * Короткое описание для объекта OrderTotalDto.
     * Например, «Итого» или «Время обработки».
     */
    val label: String? = null
)
