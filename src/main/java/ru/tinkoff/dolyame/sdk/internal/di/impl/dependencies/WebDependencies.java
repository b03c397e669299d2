/*
 * Groups fourteen routing, coordination, repository, analytics, logging and cookie objects into
 * public final fields copied one to one from the constructor without checks. Parameters are
 * declared in the same order as the fields, which keeps the long positional argument list easy to
 * match against the assignments.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import android.webkit.CookieManager;

import com.github.terrakok.cicerone.Router;
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsLogger;
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.TelephoneInputAnalytics;
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger;
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository;
import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository;
import ru.tinkoff.dolyame.sdk.internal.di.impl.manager.LogoutHandler;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository;
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens;

public final class WebDependencies {
    public final Router ciceroneRouter;
    public final AuthRepository userRepository;
    public final AuthCoordinator authCoordinator;
    public final TelephoneInputAnalytics analyticsSender;
    public final Logger remoteLogger;
    public final Screens navigator;
    public final TemporaryPhoneRepository configRepository;
    public final ConfigRepository paymentRepository;
    public final Coordinator checkoutCoordinator;
    public final CredentialsRepository orderRepository;
    public final LogoutHandler screenManager;
    public final AnalyticsLogger analyticsLogger;
    public final Coordinator2 flowCoordinator;
    /**
     * cookieManager holds whatever Android CookieManager the caller supplies; this class does not
     * obtain one itself.
     */
    public final CookieManager cookieManager;
    public WebDependencies(
        Router ciceroneRouter,
        AuthRepository userRepository,
        AuthCoordinator authCoordinator,
        TelephoneInputAnalytics analyticsService,
        Logger remoteLogger,
        Screens navigationManager,
        TemporaryPhoneRepository temporaryPhoneRepository,
        ConfigRepository paymentRepository,
        Coordinator checkoutCoordinator,
        CredentialsRepository orderRepository,
        LogoutHandler screenManager,
        AnalyticsLogger analyticsLogger,
        Coordinator2 flowCoordinator,
        CookieManager cookieManager
    ) {
    this.ciceroneRouter = ciceroneRouter;
    // userRepository is the AuthRepository and orderRepository the CredentialsRepository, the same
    // pairing RepositoryDependencies uses.
    this.userRepository = userRepository;
    this.authCoordinator = authCoordinator;
    // analyticsSender stores the TelephoneInputAnalytics given as analyticsService, kept separate
    // from analyticsLogger, which is an AnalyticsLogger.
    this.analyticsSender = analyticsService;
    this.remoteLogger = remoteLogger;
    // navigator holds the Screens instance passed as navigationManager, the same naming
    // FlowDependencies uses.
    this.navigator = navigationManager;
    // configRepository holds the TemporaryPhoneRepository, not a ConfigRepository; the
    // ConfigRepository is in paymentRepository.
    this.configRepository = temporaryPhoneRepository;
    this.paymentRepository = paymentRepository;
    // Two coordinator types are held side by side: checkoutCoordinator is declared as Coordinator
    // and flowCoordinator as Coordinator2.
    this.checkoutCoordinator = checkoutCoordinator;
    this.orderRepository = orderRepository;
    this.screenManager = screenManager;
    this.analyticsLogger = analyticsLogger;
    this.flowCoordinator = flowCoordinator;
    this.cookieManager = cookieManager;
    }

}
