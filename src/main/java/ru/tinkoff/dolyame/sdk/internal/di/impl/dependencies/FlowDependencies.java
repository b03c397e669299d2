/*
 * Gathers thirteen navigation, coordination, analytics, session and logging objects into public
 * final fields, each assigned once from a constructor argument without checks. Field and parameter
 * names often differ, and some names cross over between types, so the assignments are the reliable
 * map.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsProvider;
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.CommonErrorAnalytics;
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger;
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository;
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider;
import ru.tinkoff.dolyame.sdk.internal.di.impl.manager.LogoutHandler;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2;
import ru.tinkoff.dolyame.sdk.internal.domain.manager.AuthManager;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository;
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens;

public final class FlowDependencies {
    public final ConfigRepository paymentRepository;
    public final Router ciceroneRouter;
    public final Screens navigator;
    public final Coordinator2 flowCoordinator;
    public final CommonErrorAnalytics analyticsTracker;
    public final CredentialsRepository orderRepository;
    public final AuthCoordinator authCoordinator;
    public final AuthManager sessionManager;
    public final LogoutHandler screenManager;
    public final NavigatorHolder routerHolder;
    public final AnalyticsProvider screenTracker;
    public final Logger remoteLogger;
    public final ActivityProvider featureApi;
    public FlowDependencies(
         ConfigRepository settingsRepository,
         Router ciceroneRouter,
         Screens navigationManager,
         Coordinator2 navigationUseCase,
         CommonErrorAnalytics sessionTracker,
         CredentialsRepository userRepository,
         AuthCoordinator authFlowUseCase,
         AuthManager authSessionManager,
         LogoutHandler logoutManager,
         NavigatorHolder ciceroneHolder,
         AnalyticsProvider analyticsTracker,
         Logger logger,
         ActivityProvider featureApiImpl
    ) {
        // paymentRepository holds the ConfigRepository given as settingsRepository, and navigator
        // holds the Screens instance given as navigationManager.
        this.paymentRepository = settingsRepository;
        this.ciceroneRouter = ciceroneRouter;
        this.navigator = navigationManager;
        this.flowCoordinator = navigationUseCase;
        // Name crossover: the field analyticsTracker holds the CommonErrorAnalytics passed as
        // sessionTracker, while the parameter named analyticsTracker, an AnalyticsProvider, is
        // stored in screenTracker.
        this.analyticsTracker = sessionTracker;
        // orderRepository holds the CredentialsRepository passed as userRepository.
        this.orderRepository = userRepository;
        // authCoordinator takes the AuthCoordinator passed as authFlowUseCase, and sessionManager
        // the AuthManager passed as authSessionManager.
        this.authCoordinator = authFlowUseCase;
        this.sessionManager = authSessionManager;
        // screenManager is the LogoutHandler, routerHolder the Cicerone NavigatorHolder and
        // featureApi the ActivityProvider.
        this.screenManager = logoutManager;
        this.routerHolder = ciceroneHolder;
        this.screenTracker = analyticsTracker;
        this.remoteLogger = logger;
        this.featureApi = featureApiImpl;
    }

}
