/*
 * A parameterless singleton MetricaEvent whose description says the user swiped away the
 * onboarding screen.
 */
package com.yandex.pay.base.metrica.events;

public final class UnauthorizedOnboardingCancelledEvent extends MetricaEvent {

    public static final UnauthorizedOnboardingCancelledEvent INSTANCE = new UnauthorizedOnboardingCancelledEvent();

    private UnauthorizedOnboardingCancelledEvent() {
        super("unauthorized_onboarding_cancelled", java.util.Collections.emptyMap(), "Пользователь смахнул онбординг");
    }
}
