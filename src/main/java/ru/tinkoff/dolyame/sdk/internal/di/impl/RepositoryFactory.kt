/*
 * Creates a TemporaryPhoneRepository backed only by the in-memory component's cacheDataSource
 * value, cast to DolyamePurchaseDataSource. A different type there makes the cast throw
 * ClassCastException.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource

internal class RepositoryFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return TemporaryPhoneRepository(

            dolyamePurchaseDataSource = DiComponent.inMemoryComponent(component).cacheDataSource.value
                    as DolyamePurchaseDataSource,

            )
    }
}
