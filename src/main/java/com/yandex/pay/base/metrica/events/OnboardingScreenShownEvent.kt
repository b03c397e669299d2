package com.yandex.pay.base.metrica.events

/**
 * Экран онбоардинга неавторизованного пользователя показан
 */
public object OnboardingScreenShownEvent : MetricaEvent(
    name = "onboarding_screen_shown",
    description = "Экран онбоардинга показан"
)
