package com.yandex.pay.base.metrica.events

/**
 * Unlike MetricaEvent, description comes before additionalParams here, so positional calls must
 * follow this order. Both events below send no extra params.
 */
public sealed class PaymentResultEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = emptyMap(),
) : MetricaEvent(name = name, additionalParams = additionalParams, description = description) {

    /**
     * Пользователь попал на экран ошибки оплаты, но состояние транзакции не является ошибкой
     */
    public object PaymentResultWrongStateEvent : PaymentResultEvent(
        name = "payment_result_fail_wrong_state",
        description = "Пользователь попал на экран ошибки оплаты, но состояние транзакции не является ошибкой"
    )

    /**
     * Пользователь попал на экран успешной оплаты, но состояние транзакции не является успешным
     */
    public object PaymentResultSuccessStateEvent : PaymentResultEvent(
        name = "payment_result_fail_success_state",
        description = "Пользователь попал на экран успешной оплаты, но состояние транзакции не является успешным"
    )
}
