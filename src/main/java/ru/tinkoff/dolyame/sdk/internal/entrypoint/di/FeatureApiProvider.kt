/*
 * Returns the component's featureApi dependency, as the initializer for lazyFeatureApi.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

internal class FeatureApiProvider(private val component: EntryPointComponent) : () -> Any? {

    override operator fun invoke() = component.dependencies.featureApi
}
