package ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource

import java.util.concurrent.atomic.AtomicReference

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

/**
 * The purchase the SDK was opened with, kept in process memory.
 */
internal class DolyamePurchaseDataSource {
    private val purchase = AtomicReference<DolyamePurchase?>(null)

    fun getPurchase(): DolyamePurchase = checkNotNull(purchase.get()) { "Purchase is not set" }

    fun setPurchase(value: DolyamePurchase) {
        purchase.set(value)
    }
}
