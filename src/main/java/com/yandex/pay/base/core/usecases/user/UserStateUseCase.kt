/*
 * Exposes the user repository's state flow as a use case run on the default dispatcher passed to
 * the base class.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class UserStateUseCase(
    dispatchers: CoroutineDispatchers,
    private val userDetailsRepository: UserRepository
) : FlowDispatchedUseCase<Unit, UserDetails>(dispatchers.default) {
    /**
     * The Unit params are ignored and the repository flow is returned as is.
     */
    override fun run(params: Unit) = userDetailsRepository.stateFlow
}
