/*
 * Holds the purchase data source as a public field and adds no behavior of its own.
 */
package ru.tinkoff.dolyame.sdk.internal.data.repository

import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource

internal class TemporaryPhoneRepository(
    val dolyamePurchaseDataSource: DolyamePurchaseDataSource,
) {
}
