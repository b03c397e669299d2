/*
 * Creates a LoggerCredentialsHolder around the credentials repository that
 * DiComponent.credentialsRepository returns for this component.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.LoggerCredentialsHolder

internal class LoggerAdapterFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return LoggerCredentialsHolder(
            credentialsRepository = DiComponent.credentialsRepository(component)
        )
    }
}
