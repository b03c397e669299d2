package ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource

import java.util.concurrent.atomic.AtomicReference

import ru.tinkoff.dolyame.sdk.internal.model.Bid

/**
 * The bid created for this purchase; cleared on logout.
 */
internal class BidDataSource {
    val bid = AtomicReference<Bid?>(null)

    fun setBid(value: Bid) {
        bid.set(value)
    }
}
