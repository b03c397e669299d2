/*
 * Supplies the concrete activity component. The session component is obtained from the SDK
 * instance using the parsed launch arguments, and its activity factory then builds the
 * subcomponent for the converted payment data.
 */
package com.yandex.pay.presentation.main

import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.base.converters.toBasePaymentData
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.di.activity.ActivitySubcomponent
import com.yandex.pay.di.sdk.PaySdk

internal class MainActivityDelegate(activity: AppCompatActivity) : MainActivityBase(activity) {

    /**
     * The builder reads args, so component must first be accessed after onCreate has set them.
     */
    private val componentLazy = activity.scopedComponent<ActivitySubcomponent> {
        PaySdk.getInstance(activity)
            .paymentSessionFacade
            .sessionComponent(
                sessionKey = args.paymentSessionKey,
                config = args.payConfig,
                activityDependencies = InternalActivityDependencies(YPayActivity::class),
                dependencies = args.internalDependencies
            )
            .activityComponentFactory()
            .create(args.paymentData.toBasePaymentData())
    }

    override val component: ActivitySubcomponent
        get() = componentLazy.value
}
