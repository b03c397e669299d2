package com.yandex.pay.data.metrica.pluscard

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam

/**
 * Each event has a fixed name and description, and additionalParams holds only strings. isSplit is
 * sent as "true" or "false", and timeFromBegin as its decimal digits, so 1500L becomes "1500". The
 * duration key differs by event: PlusCardCreated and PlusCardCreateFailed use "time_from_begin",
 * while the top-up events use "timeFromBegin". Renaming either key changes what analytics
 * receives.
 */
sealed class PlusCardEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : AnalyticsEvent {

    /**
     * Открытие карты Пэй
     * Нажали на "Открыть" на экране со списком карт
     */
    class OpenPlusCardStart(
        isSplit: Boolean,
    ) : PlusCardEvent(
        name = "start_open_plus_card",
        additionalParams = mapOf(
            "isSplit" to isSplit.toString(),
        ),
        description = "Открытие карты Пэй. Нажали на \"Открыть\" на экране со списком карт",
    )

    /**
     * BankSDK смог создать карту
     * Вызываем после успешного завершения флоу создания карты
     */
    class PlusCardCreated(
        timeFromBegin: Long,
    ) : PlusCardEvent(
        name = "plus_card_created_successful",
        additionalParams = mapOf(
            "time_from_begin" to timeFromBegin.toString(),
        ),
        description = "BankSDK успешно создал карту. Вызываем после успешного завершения флоу создания карты",
    )

    /**
     * BankSDK не смог создать карту
     * Вызываем после завершения флоу создания карты с ошибкой
     */
    class PlusCardCreateFailed(
        timeFromBegin: Long,
    ) : PlusCardEvent(
        name = "plus_card_created_failure",
        additionalParams = mapOf(
            "time_from_begin" to timeFromBegin.toString(),
        ),
        description = "BankSDK не смог создать карту. Вызываем после завершения флоу создания карты с ошибкой",
    )

    /**
     * Пополнение карты Пэй
     * Пользователь нажимает кнопку пополнить при оформлении заказа (если недостаточно средств для покупки)
     */
    class TopUpPlusCardStart(
        isSplit: Boolean,
    ) : PlusCardEvent(
        name = "start_top_up_plus_card",
        additionalParams = mapOf(
            "isSplit" to isSplit.toString(),
        ),
        description = "Пополнение карты Пэй. Пользователь нажимает кнопку пополнить при оформлении заказа (" +
                "если недостаточно средств для покупки)",
    )

    /**
     * После пополнения показан экран "Нужно еще подождать"
     */
    class TopUpPlusCardPending(
        timeFromBegin: Long,
    ) : PlusCardEvent(
        name = "top_up_plus_card_pending",
        additionalParams = mapOf(
            "timeFromBegin" to timeFromBegin.toString(),
        ),
        description = "После пополнения показан экран \"Нужно еще подождать\"",
    )

    /**
     * После пополнения баланса показан экран с успехом
     */
    class TopUpPlusCardSuccess(
        timeFromBegin: Long,
    ) : PlusCardEvent(
        name = "top_up_plus_card_success",
        additionalParams = mapOf(
            "timeFromBegin" to timeFromBegin.toString(),
        ),
        description = "После пополнения баланса показан экран с успехом",
    )

    /**
     * После пополнения баланса показан экран с ошибкой
     */
    class TopUpPlusCardFailure(
        timeFromBegin: Long,
    ) : PlusCardEvent(
        name = "top_up_plus_card_failure",
        additionalParams = mapOf(
            "timeFromBegin" to timeFromBegin.toString(),
        ),
        description = "После пополнения баланса показан экран с ошибкой",
    )
}
