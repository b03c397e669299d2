/*
 * Defines the analytics events of the add-card flow, each with a fixed name, a fixed description
 * and optional string parameters passed up to MetricaEvent. The start event carries no parameters.
 * The challenge, loading and finished events report elapsed time under the shared key
 * time_from_begin. The finished event also adds its outcome as "true" or "false".
 */
package com.yandex.pay.base.metrica.events

/**
 * Each override and the parent constructor get the same name, map and description.
 * additionalParams defaults to an empty map, which the start singleton relies on.
 */
public abstract class AddCardEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : MetricaEvent(name = name, additionalParams = additionalParams, description = description) {

    /**
     * Начинаем добавление карты
     */
    public object AddCardStartEvent : AddCardEvent(
        name = "add_card_start",
        description = "Начинаем добавление карты"
    )

    /**
     * Начинаем челлендж пользователя при добавлении карты
     */
    public class AddCardChallengeEvent(time: Long) : AddCardEvent(
        name = "add_card_challenge",
        description = "Начинаем челлендж пользователя при добавлении карты",
        additionalParams = mapOf("time_from_begin" to time.toString())
    )

    /**
     * Получили success/fail по 3дс и ждем обновления статуса от поллинга
     */
    public class AddCardLoadingEvent(time: Long) : AddCardEvent(
        name = "add_card_loading",
        description = "Получили success/fail по 3дс и ждем обновления статуса от поллинга",
        additionalParams = mapOf("time_from_begin" to time.toString())
    )

    /**
     * Завершаем добавление карты
     */
    public data class AddCardFinishedEvent(
        val isSuccess: Boolean,
        val timeMillis: Long,
    ) : AddCardEvent(
        name = "add_card_finished",
        description = "Завершаем добавление карты",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "time_from_begin" to timeMillis.toString(),
        ),
    ) {
        /**
         * Swaps the generated class name for the short label Finished, e.g.
         * Finished(isSuccess=true, timeMillis=1500). Equality still comes from the data class and
         * compares only isSuccess and timeMillis.
         */
        override fun toString(): String = "Finished(isSuccess=$isSuccess, timeMillis=$timeMillis)"
    }
}
