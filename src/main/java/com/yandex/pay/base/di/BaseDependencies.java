/*
 * Lists the shared services a component must supply: the Android Context, coroutine scopes and
 * dispatchers, an analytics reporter, a user uid provider and an IntentScopes store configuration.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.pay.core.analytics.api.AnalyticsReporter;
import com.yandex.pay.core.analytics.api.UserUidProvider;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

public interface BaseDependencies {
    Context getContext();

    CoroutineScopes getCoroutineScopes();

    CoroutineDispatchers getCoroutineDispatchers();

    AnalyticsReporter getMetricaReporter();

    UserUidProvider getMetricaUidProvider();

    /**
     * Despite the getter name, the returned type is IntentScopes.
     */
    IntentScopes getStoreConfig();
}
