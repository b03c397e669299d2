/*
 * Defines analytics events for the pay button: shown, personalization finished and click. Each
 * nested event passes a fixed name and description to MetricaEvent and turns its constructor
 * arguments into a string map, for example "true"/"false" for booleans and "no_cashback" when
 * cashBackAmount is null. The click event is a singleton object with no parameters.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.ComplexObjectParam

/**
 * The constructor forwards name, description and additionalParams to MetricaEvent. The nested
 * events below subclass MetricaEvent itself, not this class.
 */
abstract class PayButtonEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String>,
    override val additionalParamsComplex: ComplexObjectParam?
) : MetricaEvent(
    name = name,
    additionalParams = additionalParams,
    description = description
) {

    /** Кнопка показана пользователю
    Что: тема и размер
     */
    class ButtonShownEvent(
        theme: String,
        size: String,
    ) : MetricaEvent(
        name = "pay_button_shown",
        description = "Кнопка показана пользователю",
        additionalParams = mapOf("theme" to theme, "size" to size)
    )

    /** Кнопка закончила свою персонализацию
     */
    class ButtonPersonalizationFinishedEvent(
        theme: String,
        size: String,
        type: String,
        hasSplit: Boolean,
        cashBackShown: Boolean,
        cashBackAmount: String?
    ) : MetricaEvent(
        name = "pay_button_personalization_finished",
        description = "Кнопка завершила персонализацию",
        additionalParams = mapOf(
            "theme" to theme,
            "size" to size,
            "type" to type,
            "has_split" to hasSplit.toString(),
            "cash_back_shown" to cashBackShown.toString(),
            "cash_back_amount" to (cashBackAmount ?: "no_cashback")
        ),
    )

    /** Клик по кнопке
     */
    object ButtonClickEvent : MetricaEvent(
        name = "pay_button_click",
        description = "Клик по кнопке 'Yandex Pay'. Начато ожидание данных от хост-приложения"
    )

}
