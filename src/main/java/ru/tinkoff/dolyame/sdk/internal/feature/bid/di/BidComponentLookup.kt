package ru.tinkoff.dolyame.sdk.internal.feature.bid.di

import ru.tinkoff.dolyame.sdk.internal.di.api.Injector

/**
 * Looks up the BidComponent for a key object through the Injector. The result is nullable, so
 * callers must handle null.
 */
object BidComponentLookup : (Any) -> BidComponent? {

    override fun invoke(keyObject: Any): BidComponent? {
        return Injector.getLazyComponent(
            keyObject,
            BidComponent::class.java
        )
    }
}
