/*
 * Loading store for the card-binding return variant: it hands its dependencies to LoadingStore
 * and, once at construction, dispatches an intent that sets the screen's title and subtitle string
 * ids.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.presentation.features.loading.LoadingStore
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.strings.YpayStringIds
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ReturnVariantLoadingViewModel @AssistedInject constructor(
    storeConfig: IntentScopes,
    getUserDetailsUseCase: UserStateUseCase,
    router: FullscreenRouter
) : LoadingStore(storeConfig, router, getUserDetailsUseCase) {


    init {
        initLoadingState()
    }

    private fun initLoadingState() {
        setLoadingState()
    }

    private fun setLoadingState() {
        // The reducer copies the current state, so only the two text ids change and all other
        // fields keep their values.
        intent {
            reducer {
                state.copy(
                    titleId = YpayStringIds.ypay_add_card_loading_title,
                    subTitleId = YpayStringIds.ypay_loading_subtitle
                )
            }
        }
    }

    /**
     * Being a NoArgFactory, it is built through the fragment's create() branch, with no saved
     * state handle.
     */
    @AssistedFactory
    interface Factory : ViewModelCreator.NoArgFactory
}
