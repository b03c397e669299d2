/*
 * Clears the SDK's session either on a direct call or whenever the auth interceptor reports a
 * token error. The init block subscribes to that error flow inside the activity provider's
 * lifecycle scope, so the subscription lasts only as long as that scope. Logout cancels the
 * running flow job, drops the stored bid, clears the credentials and then tells the server to log
 * out.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.manager

import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.FlowCoordinator
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.ActivityScopeProvider
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.manager.CredentialsManager
import ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor.AuthInterceptor

internal class LogoutHandler(
    private val tokenLogoutManager: CredentialsManager,
    private val bidCoordinator: AuthCoordinator,
    private val authInterceptor: AuthInterceptor,
    activityProvider: ActivityProvider,
) {

    init {
        (activityProvider as ActivityScopeProvider).lifecycleScope().launch {
            authInterceptor.tokenErrorsFlow.collect {
                logout()
            }
        }
    }

    suspend fun logout() {
        (bidCoordinator as FlowCoordinator).job?.cancel()
        (bidCoordinator as FlowCoordinator).bidRepository.bidDataSource.bid.set(null)

        // The ID token is read before clear() wipes the session it comes from; with no session,
        // the server logout is skipped.
        val idToken = tokenLogoutManager.credentialsRepository.credentialsDataSource.getSession()?.idToken
        tokenLogoutManager.credentialsRepository.credentialsDataSource.clear()
        idToken?.let { tokenLogoutManager.authRepository.logout(it) }
    }
}
