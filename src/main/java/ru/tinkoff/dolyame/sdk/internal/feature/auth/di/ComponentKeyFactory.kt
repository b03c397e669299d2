/*
 * Looks up the AuthComponent for a key object through Injector, by component class.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.di

import ru.tinkoff.dolyame.sdk.internal.di.api.Injector

internal object ComponentKeyFactory : (Any) -> AuthComponent {
	override fun invoke(keyObject: Any): AuthComponent = Injector.getLazyComponent(keyObject, AuthComponent::class.java)
}
