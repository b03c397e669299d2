package com.yandex.pay.di.session;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.contracts.SessionListener;
import com.yandex.pay.core.analytics.api.AnalyticsReporter;
import com.yandex.pay.di.ypaybutton.ButtonComponent;
import com.yandex.pay.presentation.navigation.YPayIntentFactory;

/**
 * Declares the session-scoped objects other parts of the program obtain from a session, including
 * its config, analytics reporter and a factory for pay-button components; SessionComponent extends
 * it, so every session component must supply them.
 */
public interface SessionDependencies {

    SessionConfig getSessionConfig();

    SessionListener getSessionLifecycleObserver();

    AnalyticsReporter metrica();

    YPayIntentFactory getIntentFactory();

    ButtonComponent.Factory buttonComponentFactory();

}
