/*
 * Per-session component contract: its factory binds a session key, the config and the
 * activity-level and session-level internal dependencies. Because it extends SessionDependencies,
 * it also exposes everything that interface declares.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.di.activity.ActivitySubcomponent;

public interface SessionComponent extends SessionDependencies {

    interface Factory {

        SessionComponent create(
                PaymentSessionKey sessionKey,
                BaseConfig config,
                InternalActivityDependencies internalActivityDependencies,
                InternalSessionDependencies dependencies
        );
    }

    /**
     * Entry point for building activity-level subcomponents from this session's graph.
     */
    ActivitySubcomponent.ActivitySubcomponentFactory activityComponentFactory();

}
