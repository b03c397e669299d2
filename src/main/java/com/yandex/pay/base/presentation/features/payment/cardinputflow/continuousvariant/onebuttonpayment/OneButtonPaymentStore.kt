/*
 * Keeps the one-button payment screen in sync with three sources: a payment state flow supplied by
 * a subclass, the user details use case and the default card use case. Each collector changes one
 * field of OneButtonScreenState through copy and passes the result to the subclass's reduceState,
 * which merges it into the variant's full state. Collection starts from the constructor. A back
 * press re-roots navigation at the variant's payment flow, and a checkout click posts a side
 * effect that hides the message.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CheckoutActionHandler
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.AppNavigator
import kotlinx.coroutines.flow.StateFlow

/**
 * STATE must expose oneButtonScreenState, which every reducer here reads and then rewrites one
 * field of.
 */
internal abstract class OneButtonPaymentStore<STATE : OneButtonScreenStateHolder>(
    storeConfig: IntentScopes,
    router: AppNavigator,
    initial: STATE,
    private val variantScreensProvider: PaymentFlowProvider,
    private val getUserDetailsUseCase: UserStateUseCase,
    private val getDefaultCardUseCase: DefaultCardFlowUseCase,
) : MviViewModel<STATE, OneButtonMessage>(initial, storeConfig, router), CheckoutActionHandler {

    init {
        startObservers()
    }

    /**
     * Each variant supplies this flow, and every value it emits replaces paymentState as a whole.
     */
    protected abstract val paymentStateFlow: StateFlow<PaymentScreenState>

    // Merges an updated one-button screen state into the variant's full state.
    abstract fun reduceState(state: STATE, oneButtonScreenState: OneButtonScreenState): STATE

    /**
     * Starts all three collectors once, each in its own intent, from the init block.
     */
    private fun startObservers() = intent {
        observePaymentState()
        observeUserDetails()
        observeDefaultCard()
    }

    private fun observeDefaultCard() = intent {
        getDefaultCardUseCase.execute().collect { card ->
            card?.let {
                reducer {
                    reduceState(
                        state,
                        state.oneButtonScreenState.copy(
                            contentState = ContentState.SuccessContent(
                                bankLogo = it.bankLogo
                            )
                        )
                    )
                }
            }
        }
    }

    private fun observePaymentState() = intent {
        paymentStateFlow.collect { paymentState ->
            reducer {
                reduceState(
                    state,
                    state.oneButtonScreenState.copy(
                        paymentState = paymentState
                    )
                )
            }
        }
    }

    private fun observeUserDetails() = intent {
        getUserDetailsUseCase.execute().collect { details ->
            reducer {
                // Missing details still yield a UserDetails state with an empty name and no avatar.
                val ud = UserDetailsState.UserDetails(
                    userName = details?.name.orEmpty(),
                    userAvatar = details?.avatar?.image
                )
                reduceState(
                    state,
                    state.oneButtonScreenState.copy(
                        userDetailsState = ud
                    )
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Restart the navigation chain from the variant's payment flow.
        router.newRootChainFlow(variantScreensProvider.paymentFlow)
    }

    /**
     * Checkout only emits the hidden one-button message as a side effect and leaves the state
     * unchanged.
     */
    override fun onCheckoutClick() = intent {
        sideEffect(OneButtonMessage.OneButtonMessageHidden.instance)
    }
}
