/*
 * Holds at most one PaymentSheet in an AtomicReference; get returns null until a sheet is stored.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Data object for thread safe storage of {@link PaymentSheet} model.
 */
public final class PaymentSheetHolder {

    private AtomicReference<PaymentSheet> paymentSheetRef = new AtomicReference<>(null);

    public PaymentSheet get() {
        return paymentSheetRef.get();
    }

    public void save(PaymentSheet paymentSheet) {
        // compareAndSet writes only while the slot is null. The first non-null save wins, and
        // later saves, including null ones, are ignored.
        paymentSheetRef.compareAndSet(null, paymentSheet);
    }

}
