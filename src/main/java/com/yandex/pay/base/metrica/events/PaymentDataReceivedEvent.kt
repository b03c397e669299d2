package com.yandex.pay.base.metrica.events

import com.yandex.pay.base.api.bolt.PaymentData

/**
 * Хост предоставил данные для оплаты
 * Что: тип данных, тайминг запроса
 * Когда: данные пришли
 * @param data данные для оплаты
 * @param time тайминг запроса получения данных для оплаты
 */
class PaymentDataReceivedEvent(
    private val data: PaymentData,
    private val time: Long,
) : MetricaEvent(
    name = "pay_data_received",
    description = "Хост предоставил данные",
    additionalParams = mapOf(
        "data_type" to data::class.simpleName.toString(),
        "time" to time.toString()
    )
)
