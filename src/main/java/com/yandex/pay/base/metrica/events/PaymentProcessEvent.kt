/*
 * Defines the payment-process analytics events as nested subclasses of an abstract MetricaEvent
 * subtype. Each subclass fixes its own event name and description and builds a map of string
 * parameters from its constructor arguments. Enum values are reported through their flowName or
 * splitTypeKey strings, and elapsed times are stringified Longs.
 */
package com.yandex.pay.base.metrica.events

abstract class PaymentProcessEvent(
    override val name: String,
    override val additionalParams: Map<String, String>,
    override val description: String
) : MetricaEvent(name, additionalParams, description) {

    /**
     * flowName is the value reported under payment_type, so renaming it changes what analytics
     * receives.
     */
    enum class PaymentFlow(val flowName: String) {
        URL_FLOW("url_flow"),
        CART_FLOW("cart_flow")
    }

    /**
     * splitTypeKey is the value reported under split_type, and only PaymentStartedEvent sends it.
     */
    enum class SplitType(val splitTypeKey: String) {
        NO_SPLIT("no_split"),
        BNPL_SPLIT("bnpl_split"),
        UPGRADED_SPLIT("upgraded_split"),
    }

    /**
     * Only the start event carries split_type; the later events report time_from_begin instead.
     */
    class PaymentStartedEvent(
        private val paymentType: PaymentFlow,
        private val splitType: SplitType
    ) : PaymentProcessEvent(
        name = "payment_process_started",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "split_type" to splitType.splitTypeKey
        ),
        description = "Начат процесс оплаты"
    )

    /**
     * time_from_begin is sent as the decimal string of the Long, so 1500 becomes "1500"; nothing
     * here fixes its unit or checks that it is non-negative.
     */
    class PaymentChallengeEvent(
        private val paymentType: PaymentFlow,
        private val timeFromBegin: Long
    ) : PaymentProcessEvent(
        name = "payment_process_challenge",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to timeFromBegin.toString()
        ),
        description = "Начался челлендж пользователя"
    )

    class PaymentFingerprintingEvent(
        private val paymentType: PaymentFlow,
        private val timeFromBegin: Long
    ) : PaymentProcessEvent(
        name = "payment_process_fingerprinting",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to timeFromBegin.toString()
        ),
        description = "Началась проверка отпечатка фингерпринтинг"
    )

    class PaymentFinishLoadingEvent(
        private val paymentType: PaymentFlow,
        private val timeFromBegin: Long
    ) : PaymentProcessEvent(
        name = "payment_process_finish_loading",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to timeFromBegin.toString()
        ),
        description = "Завершаем процесс оплаты"
    )

    /**
     * isSuccess is sent as "true" or "false", alongside the flow and the elapsed time.
     */
    class PaymentFinishedEvent(
        private val paymentType: PaymentFlow,
        private val timeFromBegin: Long,
        isSuccess: Boolean
    ) : PaymentProcessEvent(
        name = "payment_process_finished",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to timeFromBegin.toString(),
            "is_success" to isSuccess.toString()
        ),
        description = "Процесс оплаты завершен"
    )
}
