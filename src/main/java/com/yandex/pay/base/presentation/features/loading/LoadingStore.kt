/*
 * Base view model for the loading screen. It starts from an empty LoadingState and, from
 * construction on, updates the avatar from the user details stream.
 */
package com.yandex.pay.base.presentation.features.loading

import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.AppNavigator

internal abstract class LoadingStore(
    storeConfig: IntentScopes,
    router: AppNavigator,
    private val getUserDetailsUseCase: UserStateUseCase
) : MviViewModel<LoadingState, Any>(LoadingState(), storeConfig, router) {

    /**
     * Started in init, so the avatar is followed for the store's whole life without any outside
     * call.
     */
    init {
        observeUser()
    }

    // Keeps the avatar in the state in sync with the current user details.
    private fun observeUser() {
        intent {
            // A null user or avatar sets avatarDrawable to null, and the fragment then shows its
            // placeholder.
            getUserDetailsUseCase.execute().collect { user ->
                reducer { state.copy(avatarDrawable = user?.avatar?.image) }
            }
        }
    }
}
