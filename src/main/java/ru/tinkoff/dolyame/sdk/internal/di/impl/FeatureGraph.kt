package ru.tinkoff.dolyame.sdk.internal.di.impl

/**
 * Each component is built by its provider on first access and then reused for this graph.
 */
internal class FeatureGraph(val dependencies: CoordinatorDeps) {
    /** The error dialog's coordinator. */
    val systemComponent = lazy(CoordinatorDependenciesProvider(this))

    /** The SDK's exit coordinator (SdkCoordinator). */
    val credentialsComponent = lazy(CredentialsComponentProvider(this))

    /** The phone sign-in coordinator (AuthCoordinator). */
    val navigationComponent = lazy(AuthCoordinatorProvider(this))

    /** The purchase flow's coordinator (FlowCoordinator). */
    val dataComponent = lazy(FlowCoordinatorProvider(this))

    /** The logout handler. */
    val domainComponent = lazy(DomainComponentProvider(this))
}
