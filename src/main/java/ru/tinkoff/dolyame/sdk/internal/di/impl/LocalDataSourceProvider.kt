/*
 * Builds a LocalFileConfigDataSource from the container's Android context, its json value and its
 * logger, returning a new instance on every call.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.datasource.local.datasource.LocalFileConfigDataSource

internal class LocalDataSourceProvider(
    private val container: DiComponent,
) : () -> LocalFileConfigDataSource {
    override fun invoke(): LocalFileConfigDataSource {
        return LocalFileConfigDataSource(
            context = container.context,
            json = container.json.value,
            logger = container.logger,
        )
    }
}
