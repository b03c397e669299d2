/*
 * Declares what the auth feature's component needs from its host: an application Context, a
 * router, IntentScopes and a metrica reporter, plus getAuthFacade inherited from
 * AuthFeatureDependencies.
 */
package com.yandex.pay.feature.auth.impl.api.dependencies;

import android.content.Context;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.feature.auth.api.AuthFeatureDependencies;

public interface AuthDependencies extends AuthFeatureDependencies {

    Context getApplicationContext();
    
    FullscreenRouter getRouter();

    IntentScopes getStoreConfig();

    AbstractMetricaReporter getMetrica();
}
