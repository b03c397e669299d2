/*
 * Activity component variant whose factory takes a PaymentData to build it.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;

public abstract class ActivitySubcomponent extends ActivityComponent {

    public interface ActivitySubcomponentFactory {
        ActivitySubcomponent create(PaymentData paymentData);
    }
}
