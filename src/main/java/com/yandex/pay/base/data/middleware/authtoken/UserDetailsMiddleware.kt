/*
 * Mirrors the auth token state into user details. On Authorized it fetches the profile, publishes
 * its uid for analytics and stores the details. On Unauthorized it clears both the uid and the
 * stored details. Token states are handled one at a time, so a slow fetch delays processing of the
 * next token state.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserRepository
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase
import com.yandex.pay.base.data.middleware.ScopeBinder
import com.yandex.pay.core.analytics.api.ParamValue
import com.yandex.pay.core.analytics.api.UserUidProvider
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UserDetailsMiddleware(
    private val authFacade: IAuthFacade,
    private val userDetailsRepository: UserRepository,
    private val getUserDetailsUseCase: UserProfileUseCase,
    private val uidProvider: UserUidProvider
) : ScopeBinder {

    override fun bindOnScope(scope: CoroutineScope): Job {
        return authFacade.tokenState
            .onEach {
                // States other than Authorized and Unauthorized match no branch and are ignored.
                when(it) {
                    is AuthState.Unauthorized -> clearUserDetails()
                    is AuthState.Authorized -> refreshUserDetails()
                }
            }
            .launchIn(scope)
    }
    private suspend fun refreshUserDetails() {
        val userDetails = fetchUserDetails()
        // The uid reaches the provider before the repository changes. A failed fetch yields null
        // here, so both the uid and the stored details end up null.
        uidProvider.provideUserUid(userDetails?.uid?.let{ uid -> ParamValue(uid) })
        userDetailsRepository.reduce(SetUserDetailsReducer(userDetails))
    }

    private fun clearUserDetails() {
        uidProvider.provideUserUid(null)
        userDetailsRepository.reduce(ClearUserDetailsReducer)
    }

    private suspend fun fetchUserDetails(): UserDetails? {
        return getUserDetailsUseCase.execute(Unit).getOrNull()
    }
}
