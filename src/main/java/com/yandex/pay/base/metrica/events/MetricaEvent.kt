package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.AnalyticsEvent

/**
 * События, отправляемые в Яндекс Метрику
 */
public abstract class MetricaEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : AnalyticsEvent {

    /**
     * Платежная сессия создана
     */
    public object CreatePaymentSessionEvent : MetricaEvent(
        name = "create_payment_session",
        description = "Платежная сессия создана"
    )

    /**
     * Платежная форма Pay открыта
     */
    public object StartPaymentFormEvent : MetricaEvent(
        name = "start_payment_form",
        description = "Платежная форма открыта"
    )

    /**
     * При закрытии платежной формы
     */
    public object ClosePaymentFormEvent : MetricaEvent(
        name = "close_payment_form",
        description = "Платежная форма закрыта"
    )

    /**
     * Платеж успешно завершен
     */
    public object PaySuccessEvent : MetricaEvent(
        name = "pay_success",
        description = "Платеж прошел успешно"
    )

    /**
     * Платеж отклонен/отменен
     */
    public object PayCancelEvent : MetricaEvent(
        name = "pay_cancel",
        description = "Платеж отменен"
    )

    /**
     * Платеж завершен с ошибкой
     */
    public class PayFailureEvent(message: String) : MetricaEvent(
        name = "pay_failure",
        additionalParams = mapOf(
            "error_message" to message
        ),
        description = "Платеж завершен с ошибкой"
    )

    /**
     * Требуется переавторизация
     */
    public object PayAuthEvent : MetricaEvent(
        name = "pay_auth",
        description = "Требуется переавторизация"
    )

    /**
     * Запуск контракта из кнопки Yandex Pay
     */
    public class LaunchContractFromButtonEvent(private val time: Long) : MetricaEvent(
        name = "launch_contract_from_button",
        description = "Запуск контракта из кнопки",
        additionalParams = mapOf("time" to time.toString())
    )

    /**
     * Клик по кнопке "Оплатить" на внутренней форме оплаты
     */
    public object PaymentStartEvent : MetricaEvent(
        name = "payment_start",
        description = "Клик по кнопке 'Оплатить' на внутренней форме оплаты"
    )

    /**
     * Пользователь увидел экран успеха транзакции
     */
    public object PaymentTransactionSuccessScreenShownEvent : MetricaEvent(
        name = "payment_transaction_success_screen_shown",
        description = "Пользователь увидел экран успеха транзакции"
    )

    /**
     * Пользователь увидел экран неуспеха транзакции
     */
    public object PaymentTransactionFailureScreenShownEvent : MetricaEvent(
        name = "payment_transaction_failure_screen_shown",
        description = "Пользователь увидел экран неуспеха транзакции"
    )

    /**
     * Время загрузки экрана оплаты
     */
    public class PaymentScreenStartTimeEvent(time: Long) : MetricaEvent(
        name = "payment_screen_start_time",
        description = "Время загрузки экрана оплаты",
        additionalParams = mapOf("time" to time.toString())
    )

    /**
     * Время сессий в различных вариантах ориентации экрана
     */
    public class ScreenOrientationTimesEvent(portraitTime: Long, landscapeTime: Long) : MetricaEvent(
        name = "screen_orientation_times",
        description = "Время сессий в различных вариантах ориентации экрана",
        additionalParams = mapOf(
            "portrait_time" to portraitTime.toString(),
            "landscape_time" to landscapeTime.toString(),
        ),
    )
}
