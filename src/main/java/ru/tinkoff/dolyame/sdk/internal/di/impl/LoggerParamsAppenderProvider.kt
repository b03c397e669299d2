/*
 * Builds an OrderParamsAppender that gets the container's temporaryPhoneRepository as
 * purchaseRepository and the in-memory module's config data source as bidDataSource.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.OrderParamsAppender

internal class LoggerParamsAppenderProvider(
    private val container: DiComponent
) : () -> OrderParamsAppender {
    override fun invoke(): OrderParamsAppender {
        return OrderParamsAppender(
            purchaseRepository = container.temporaryPhoneRepository.value,
            bidDataSource = container.inMemoryDataSourceModule.configDataSource.value,
        )
    }
}
