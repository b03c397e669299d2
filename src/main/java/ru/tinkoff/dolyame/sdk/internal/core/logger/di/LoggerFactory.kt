/*
 * Builds a SensitiveParamsAppender around the Gson instance from the component's dependencies;
 * LoggerComponent's logger lazy invokes it.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.di

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.SensitiveParamsAppender

internal class LoggerFactory(
    private val component: LoggerComponent,
) : () -> SensitiveParamsAppender {

    override fun invoke(): SensitiveParamsAppender =
        SensitiveParamsAppender(component.dependencies.gson)
}
