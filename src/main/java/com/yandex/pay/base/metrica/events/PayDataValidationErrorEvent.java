/*
 * A parameterless singleton MetricaEvent whose description says the data passed in by the host
 * application failed validation.
 */
package com.yandex.pay.base.metrica.events;

public final class PayDataValidationErrorEvent extends MetricaEvent {

    public static final PayDataValidationErrorEvent INSTANCE = new PayDataValidationErrorEvent();

    private PayDataValidationErrorEvent() {
        super("pay_data_validation_error", java.util.Collections.emptyMap(), "Данные хост-приложения не прошли валидацию");
    }
}
