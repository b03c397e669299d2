/*
 * Chooses the credentials SessionStorage according to the container's entry point.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.api.DiEntryPoint
import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage

internal class DataSourceProvider(
    private val container: DiComponent,
) : () -> SessionStorage {
    override fun invoke(): SessionStorage {
        val diEntryPoint = container.entryPoint

        // There is no else branch, so adding a DiEntryPoint value stops this from compiling, and
        // .value is read only on the chosen branch's source.
        return when (diEntryPoint) {
            DiEntryPoint.PUBLIC_APP -> container.localDataSourceModule.value.credentialsDataSource
            DiEntryPoint.T_BANK_APP -> container.inMemoryDataSourceModule.credentialsDataSource
        }.value
    }
}
