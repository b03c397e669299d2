/*
 * Reaches the payment repository through the fragment's component, starting both lazy values on
 * the first call, and returns it as a ConfigRepository.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository

internal class NotAvailableRepositoryProvider(private val fragment: ErrorFragment) : () -> ConfigRepository {

    override fun invoke(): ConfigRepository {
        return fragment.componentLazy.value.paymentRepositoryLazy.value
    }
}
