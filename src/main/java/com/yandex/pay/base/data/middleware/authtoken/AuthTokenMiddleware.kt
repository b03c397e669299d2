/*
 * Keeps contact data in step with the auth token. Each Authorized state triggers a contacts
 * refresh, and each Unauthorized state resets the contacts repository to Empty through
 * ResetContactsStateReducer.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository
import com.yandex.pay.base.core.usecases.contacts.GetContactsUseCase
import com.yandex.pay.base.data.middleware.ScopeBinder
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Represents middleware that handles any operation related to [IAuthFacade.tokenState].
 */
internal class AuthTokenMiddleware(
    private val authFacade: IAuthFacade,
    private val contactsRepository: ContactDetailsRepository,
    private val refreshContactsUseCase: GetContactsUseCase
) : ScopeBinder {
    override fun bindOnScope(scope: CoroutineScope) =
        authFacade.tokenState
            .onEach {
                // Any other token state fails both checks and does nothing. Nothing here filters
                // out repeated states, so every Authorized emission runs the refresh again.
                if (it is AuthState.Authorized) {
                    refreshContactsUseCase.execute(Unit)
                } else if (it is AuthState.Unauthorized) {
                    contactsRepository.reduce(ResetContactsStateReducer)
                }
            }
            .launchIn(scope)
}
