/*
 * Defines the analytics events of the auth flow as a sealed hierarchy of four singleton objects,
 * each fixing its event name and description. None overrides additionalParams, so every event
 * reports an empty parameter map.
 */
package com.yandex.pay.feature.auth.impl.internal.models.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent

/**
 * The constructor parameters override the AnalyticsEvent properties directly, so each subclass
 * only passes arguments and adds no members.
 */
internal sealed class AuthMetricaEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : AnalyticsEvent {

    // Юзер совершает попытку авторизации
    object AuthorizationRequestedEvent : AuthMetricaEvent(
        name = "authorization_requested",
        description = "Запрос авторизации"
    )

    // Юзер нажал на аватар и попал на окно авторизации
    object UserChangeAttemptEvent : AuthMetricaEvent(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар"
    )

    // Успешная авторизация
    object AuthorizationGrantedEvent : AuthMetricaEvent(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно"
    )

    // Отмена авторизации
    object AuthorizationCancelledEvent : AuthMetricaEvent(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена"
    )
}
