package ru.tinkoff.dolyame.sdk.internal.di.impl

/**
 * Each component is built by its provider on first access and then reused for this graph.
 */
internal class FeatureGraph(val dependencies: CoordinatorDeps) {
    val systemComponent: Lazy<Any> = lazy(SystemComponentProvider(this))

    val credentialsComponent: Lazy<Any> = lazy(CredentialsComponentProvider(this))

    val navigationComponent: Lazy<Any> = lazy(NavigationComponentProvider(graph = this))

    val dataComponent: Lazy<Any> = lazy(DataComponentProvider(this))

    val domainComponent: Lazy<Any> = lazy(DomainComponentProvider(this))
}
