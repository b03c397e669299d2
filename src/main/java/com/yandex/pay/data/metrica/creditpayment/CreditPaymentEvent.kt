package com.yandex.pay.data.metrica.creditpayment

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam

/**
 * Each subtype fixes its own event name and description. additionalParams defaults to empty, and
 * no subtype sets a complex param.
 */
sealed class CreditPaymentEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : AnalyticsEvent {

    /**
     * Пользователь начал сценарий смены карты для списаний по кредитному сплиту
     */
    object ChangeMethodStart : CreditPaymentEvent(
        name = "change_credit_payment_method_start",
        description = "Пользователь начал сценарий смены карты для списаний по кредитному сплиту",
    )

    /**
     * Пользователь усепшно сменил карту для списаний по кредитному сплиту
     */
    object ChangeMethodSuccess : CreditPaymentEvent(
        name = "change_credit_payment_method_success",
        description = "Пользователь успешно сменил карту для списаний по кредитному сплиту",
    )

    /**
     * Смена карты для списаний по кредитному сплиту завершилась с ошибкой
     */
    class ChangeMethodError(
        errorType: ErrorType,
    ) : CreditPaymentEvent(
        name = "change_credit_payment_method_error",
        additionalParams = mapOf(
            "errorType" to errorType.name,
        ),
        description = "Cмена карты для списаний по кредитному сплиту завершилась с ошибкой",
    ) {

        /**
         * The constant's name is sent as the errorType value, so renaming a constant changes what
         * analytics receives.
         */
        enum class ErrorType {
            /**
             * Смена карты для списаний по кредитному сплиту завершилась с ошибкой. 3Ds ссылка пустая или нулл.
             */
            EMPTY_OR_NULL_3DS_URL,

            /**
             * При смене карты для списаний по кредитному сплиту произошла неизвестная ошибка.
             */
            UNKNOWN,

            /**
             * Смена карты для списаний по кредитному сплиту завершилась с ошибкой. Нет данных для продолжения.
             */
            NULL_CREDIT_PAYMENT_METHOD,
        }
    }
}
