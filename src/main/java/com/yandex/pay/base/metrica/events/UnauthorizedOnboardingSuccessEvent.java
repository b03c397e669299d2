/*
 * A parameterless singleton MetricaEvent whose description says the user tapped the
 * sign-in-and-pay button on the onboarding screen.
 */
package com.yandex.pay.base.metrica.events;

public final class UnauthorizedOnboardingSuccessEvent extends MetricaEvent {

    public static final UnauthorizedOnboardingSuccessEvent INSTANCE = new UnauthorizedOnboardingSuccessEvent();

    private UnauthorizedOnboardingSuccessEvent() {
        super("unauthorized_onboarding_success", java.util.Collections.emptyMap(), "Пользователь нажал 'Войти и Оплатиить' на экране онбоардинга");
    }
}
