/*
 * Builds an analytics event for failed validation of payment methods. The merchant id and payment
 * type go in as flat string parameters. Both method lists go in as structured arrays built with
 * buildParam.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.buildParam

/**
 * Валидация способов оплаты прошла c ошибкой.
 */
class PaymentMethodsValidationEvent(
    merchantId: String,
    selectedPaymentMethods: List<String>,
    availablePaymentMethods: List<String>,
    paymentType: String
) : PayButtonEvent(
    name = "pay_payment_methods_validation_error",
    description = "Данные хост-приложения имеют ошибки",
    additionalParams = mapOf(
        "merchant_id" to merchantId,
        "payment_type" to paymentType
    ),
    additionalParamsComplex = buildParam {
        appendArray("selected_payment_methods") {
            // Each entry becomes a one-key object keyed by its position. For example, ["A", "B"]
            // yields {"0": "A"} and {"1": "B"}, so order is kept and duplicates stay as separate
            // entries.
            selectedPaymentMethods.mapIndexed { i, s ->
                mapOf(i.toString() to s).toObject()
            }
        }
        appendArray("available_payment_methods") {
            availablePaymentMethods.mapIndexed { i, s ->
                mapOf(i.toString() to s).toObject()
            }
        }
    }
)
