/*
 * Supplies the view model for the add-card loading screen by reusing LoadingStore. On construction
 * it queues one intent whose reducer puts the add-card title and the generic loading subtitle into
 * the current state. The nested fun interface lets the DI component expose it as the no-argument
 * creator that the fragment's NoArgFactory branch calls.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.presentation.features.loading.LoadingStore
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.strings.YpayStringIds

internal class AddCardLoadingViewModel(
    storeConfig: IntentScopes,
    getUserDetailsUseCase: UserStateUseCase,
    router: BottomSheetRouter
) : LoadingStore(storeConfig, router, getUserDetailsUseCase) {

    init {
        // The superclass constructor has already run, so the store exists when this intent is
        // sent.
        initialize()
    }

    private fun startLoading() {
        intent {
            reducer {
                // copy keeps every other state field and replaces only the two string ids.
                state.copy(
                    titleId = YpayStringIds.ypay_add_card_loading_title,
                    subTitleId = YpayStringIds.ypay_loading_subtitle
                )
            }
        }
    }

    private fun initialize() {
        startLoading()
    }

    /**
     * It declares no method of its own, so its single abstract method comes from NoArgFactory and
     * a lambda can implement it.
     */
    fun interface AddCardLoadingViewModelFactory : ViewModelCreator.NoArgFactory
}
