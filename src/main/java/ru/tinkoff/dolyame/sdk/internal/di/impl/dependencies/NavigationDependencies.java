/*
 * Carries a Json instance, version info, token and dispatcher providers, a navigation holder and
 * two logging objects as seven public final fields, each copied unchanged from the matching
 * constructor argument in declaration order.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import kotlinx.serialization.json.Json;
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper;
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger;
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo;
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AccessTokenProvider;
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.DispatcherProvider;
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.NavigationHolder;

public final class NavigationDependencies {
    public final Json json;
    public final AppVersionInfo versionProvider;
    public final AccessTokenProvider schedulerProvider;
    public final NavigationHolder navigationRouter;
    public final LogEventMapper errorLogger;
    public final Logger remoteLogger;
    public final DispatcherProvider dispatcherProvider;
    public NavigationDependencies(
        Json jsonSerializer,
        AppVersionInfo  versionProvider,
        AccessTokenProvider schedulerProvider,
        NavigationHolder navigationRouter,
        LogEventMapper errorLogger,
        Logger remoteLogger,
        DispatcherProvider dispatcherProvider
    ) {
        // The Json instance arrives as jsonSerializer and is exposed as json.
        this.json = jsonSerializer;
        this.versionProvider = versionProvider;
        // schedulerProvider holds an AccessTokenProvider, and navigationRouter holds a
        // NavigationHolder rather than a Router; read the field types, not the names.
        this.schedulerProvider = schedulerProvider;
        this.navigationRouter = navigationRouter;
        // errorLogger is a LogEventMapper, while remoteLogger is the Logger.
        this.errorLogger = errorLogger;
        this.remoteLogger = remoteLogger;
        this.dispatcherProvider = dispatcherProvider;
    }
}
