/*
 * Pairs a Logger with an AnalyticsReporter in final fields set once by the constructor.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger;
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter;

public final class LoggingDependencies {
    public final Logger logger;
    public final AnalyticsReporter provider;
    public LoggingDependencies(
        Logger logger2,
        AnalyticsReporter analyticsReporter
    ) {
        // The assignments omit this because the parameter names logger2 and analyticsReporter
        // don't shadow the fields.
        logger = logger2;
        provider = analyticsReporter;
    }

}
