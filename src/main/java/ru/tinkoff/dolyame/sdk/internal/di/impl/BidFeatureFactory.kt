/*
 * Creates a new BidComponent on each call from the component's coordinatorDependencies value cast
 * to CoordinatorDependencies. Any other type there throws ClassCastException.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.feature.bid.di.BidComponent
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.CoordinatorDependencies

internal class BidFeatureFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return BidComponent(
            dependencies = component.coordinatorDependencies.value
                    as CoordinatorDependencies
        )
    }
}
