package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import android.util.Log
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardLockState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SaveCardPrompt
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics.AddCardMetricsReporter
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.strings.YpayStringIds
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared add-card logic. Every input change goes through a reducer that rebuilds AddCardBaseState
 * through copyState, and the store runs on the default dispatcher.
 */
@Suppress("TooManyFunctions")
internal abstract class AddCardBaseViewModel(
    private val dispatchers: YpayViewModelDispatchers,
) : StoreViewModel<AddCardBaseState>(dispatchers.default) {

    /**
     * Logs errors caught from an upstream flow.
     */
    protected val logError: suspend (FlowCollector<*>, Throwable) -> Unit = { _, e ->
        Log.e(TAG, e.message.toString())
    }

    protected abstract val metricsReporter: AddCardMetricsReporter
    protected abstract val validationFacade: CardValidationFacade
    protected abstract val networkImageFacade: NetworkImageFacade
    /**
     * Created on the first card-list emission that reaches ApplyCardListReducer.
     */
    private val popupNfcHintCache by lazy { PopupNfcHintCache() }

    companion object {
        private const val TAG = "AddCardViewModel"
    }

    /** Click action that does nothing. */
    protected object NoOpAction : (() -> Unit) {
        override fun invoke() = Unit
    }

    private class SetUserInputStepReducer(
        private val viewModel: AddCardBaseViewModel,
    ) : (StateContext<AddCardBaseState>) -> AddCardBaseState {
        override fun invoke(context: StateContext<AddCardBaseState>): AddCardBaseState {
            val addCardUiState = context.state.addCardUiState
            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    step = AddCardStep.StateStep(AddCardLockState.USER_INPUT),
                    buttonState = if (
                        viewModel.allFieldsAreValid(
                            details = addCardUiState.details,
                        )
                    ) {
                        ButtonState.AddCard(
                            enabled = true,
                            clearErrorAction = NoOpAction
                        )
                    } else {
                        ButtonState.AddCard(
                            enabled = false,
                            clearErrorAction = null
                        )
                    },
                ),
            )
        }
    }

    /**
     * Reports each card binding result and hands it to the matching handler.
     */
    private class RouteCardEventCollector(
        private val metricsReporter: AddCardMetricsReporter,
        private val viewModel: AddCardBaseViewModel,
    ) : FlowCollector<ThreeDSResult> {
        /**
         * Every result is reported before routing, including Initial, which changes nothing else.
         * Any result other than Initial, Error and Challenge selects a card.
         */
        override suspend fun emit(value: ThreeDSResult) {
            metricsReporter.send(result = value)
            when (value) {
                is ThreeDSResult.Initial -> Unit
                is ThreeDSResult.Error -> viewModel.observeUiState()
                is ThreeDSResult.Challenge -> viewModel.resetAddCardState()
                else -> viewModel.setSelectedCard(value)
            }
        }
    }

    private class ApplyCardListReducer(
        private val viewModel: AddCardBaseViewModel,
        private val list: List<UserCard>?,
    ) : (StateContext<AddCardBaseState>) -> AddCardBaseState {
        override fun invoke(context: StateContext<AddCardBaseState>): AddCardBaseState {
            return viewModel.copyState(
                context.state,
                context.state.addCardUiState.copy(
                    saveCardPrompt = SaveCardPrompt(
                        shouldPutCheck = list != null && list.isEmpty(),
                        showNfcHint = viewModel.popupNfcHintCache.get(),
                    ),
                ),
            )
        }
    }

    private class CardNumberValidReducer(
        private val viewModel: AddCardBaseViewModel,
    ) : (StateContext<AddCardBaseState>) -> AddCardBaseState {

        /**
         * Returns to the idle step. The details button appears only when the stored card number
         * passed validation; otherwise the button is hidden.
         */
        override fun invoke(context: StateContext<AddCardBaseState>): AddCardBaseState {
            val addCardUiState = context.state.addCardUiState

            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    step = AddCardStep.IdleStep,
                    buttonState = if (
                        addCardUiState.details.cardNumberField.validationStatus
                            .isSuccess()
                    ) {
                        ButtonState.FlowToDetails(
                            onClick = ProceedToDetailsOnValidAction(viewModel),
                        )
                    } else {
                        ButtonState.HiddenButton
                    },
                ),
            )
        }
    }

    private object ResetCardStateAction : (() -> Unit) {
        override fun invoke() = Unit
    }

    /**
     * Doing nothing on invoke; it only marks the AddCard button state produced by a CVV update.
     */
    private object ClearCvvErrorAction : (() -> Unit) {
        override fun invoke() = Unit
    }

    /**
     * Doing nothing on invoke; it only marks the AddCard button state produced by a card number
     * update.
     */
    private object ClearCardNumberErrorAction : (() -> Unit) {
        override fun invoke() = Unit
    }

    /**
     * Used by CardNumberValidReducer. ProceedToDetailsAction does the same for
     * UpdateCardNumberReducer and subclasses.
     */
    private class ProceedToDetailsOnValidAction(
        private val viewModel: AddCardBaseViewModel,
    ) : (() -> Unit) {
        override fun invoke() {
            viewModel.onProceedToDetails()
        }
    }

    protected class ProceedToDetailsAction(
        private val viewModel: AddCardBaseViewModel,
    ) : (() -> Unit) {
        override fun invoke() {
            viewModel.onProceedToDetails()
        }
    }

    private class UpdateCvvReducer(
        private val viewModel: AddCardBaseViewModel,
        private val cvv: Cvv,
        private val valid: Boolean,
    ) : (StateContext<AddCardBaseState>) -> AddCardBaseState {
        override fun invoke(context: StateContext<AddCardBaseState>): AddCardBaseState {
            val addCardUiState = context.state.addCardUiState

            // `needShowValidationStatus` is sticky. It turns on with the first valid CVV and stays
            // on after later invalid input, so errors appear only after one success.
            val details = addCardUiState.details.copy(
                cvvField = CvvField(
                    cvv = cvv,
                    needShowValidationStatus =
                    addCardUiState.details.cvvField.needShowValidationStatus || valid,
                    validationStatus = viewModel.toErrorState(
                        valid = valid,
                        onError = YpayStringIds.ypay_addcard_input_cvv_wrong,
                    ),
                ),
            )

            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    buttonState = when {
                        // `addCardUiState.details` still holds the previous CVV here, so the fresh
                        // result is passed as `cvv` to override it. The first matching branch
                        // wins: all fields valid enables AddCard, an invalid CVV shows
                        // LoadingButton, and otherwise the current button is kept.
                        viewModel.allFieldsAreValid(
                            details = addCardUiState.details,
                            cvv = valid,
                        ) -> ButtonState.AddCard(
                            enabled = true,
                            clearErrorAction = ClearCvvErrorAction,
                        )

                        !valid -> ButtonState.LoadingButton
                        else -> addCardUiState.buttonState
                    },
                    details = details,
                ),
            )
        }
    }

    private class CardListCollector(
        private val intentScope: IntentScope,
        private val viewModel: AddCardBaseViewModel,
    ) : FlowCollector<List<UserCard>?> {
        override suspend fun emit(value: List<UserCard>?) {
            // Every emission, null included, is applied as its own reducer.
            intentScope.reducer(ApplyCardListReducer(viewModel, value))
        }
    }

    private class CvvInputHandler(
        private val label: String,
        private val viewModel: AddCardBaseViewModel,
    ) : suspend (IntentScope) -> Unit {
        override suspend fun invoke(intentScope: IntentScope) {
            val cvv = Cvv(label)

            // Identical input returns early, so repeated text events skip validation and leave the
            // state untouched.
            if (viewModel.getCurrentAddCardState().details.cvvField.cvv == cvv) {
                return
            }

            val cardNumber = viewModel.getCurrentAddCardState().details.cardNumberField.cardNumber

            // The CVV is validated against the card number currently in state, not one passed with
            // the event.
            val valid = viewModel.validationFacade.validateCvv(cvv, cardNumber)

            intentScope.reducer(UpdateCvvReducer(viewModel, cvv, valid))
        }
    }

    private class UpdateCardNumberReducer(
        private val viewModel: AddCardBaseViewModel,
        private val cardNumber: CardNumber,
        private val valid: Boolean,
    ) : (StateContext<AddCardBaseState>) -> AddCardBaseState {
        override fun invoke(context: StateContext<AddCardBaseState>): AddCardBaseState {
            val addCardUiState = context.state.addCardUiState

            // The status is shown according to the length check, not `valid`, so a number that
            // fails validation is not flagged while its length check fails.
            val needShow = viewModel.validationFacade.validateCardNumberLength(cardNumber)

            val userDetails = addCardUiState.details.copy(
                cardNumberField = CardNumberField(
                    cardNumber = cardNumber,
                    showValidationStatus = needShow,
                    validationStatus = viewModel.toErrorState(
                        valid = valid,
                        onError = YpayStringIds.ypay_addcard_input_number_wrong,
                    )
                ),
                networkImageRes = viewModel.networkImageFacade.getCardNetworkImage(cardNumber),
            )

            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    buttonState = when {
                        // In the idle step the number alone decides the button. A valid number
                        // moves on to details.
                        valid && addCardUiState.step == AddCardStep.IdleStep -> {
                            ButtonState.FlowToDetails(
                                onClick = ProceedToDetailsAction(viewModel),
                            )
                        }

                        // `&&` binds tighter than `||`, so this reads (invalid and idle) or (not
                        // all fields valid once the new number's result is applied). Outside the
                        // idle step, a valid number still hides the button while another field is
                        // invalid.
                        !valid && addCardUiState.step == AddCardStep.IdleStep ||
                            !viewModel.allFieldsAreValid(
                                details = addCardUiState.details,
                                card = valid,
                            ) -> ButtonState.HiddenButton

                        else -> ButtonState.AddCard(
                            enabled = true,
                            clearErrorAction = ClearCardNumberErrorAction,
                        )
                    },
                    details = userDetails,
                ),
            )
        }
    }

    private class SetCardInputOptionsEnabledReducer(
        private val viewModel: AddCardBaseViewModel,
    ) : (StateContext<AddCardBaseState>) -> AddCardBaseState {
        override fun invoke(context: StateContext<AddCardBaseState>): AddCardBaseState {
            return viewModel.copyState(
                context.state,
                context.state.addCardUiState.copy(
                    cardInputOptionsState = context.state.addCardUiState.cardInputOptionsState.copy(true),
                ),
            )
        }
    }

    private class CardNumberInputHandler(
        private val label: String,
        private val viewModel: AddCardBaseViewModel,
    ) : suspend (IntentScope) -> Unit {
        override suspend fun invoke(intentScope: IntentScope) {
            val cardNumber = CardNumber(label)

            // Identical input returns early, so repeated text events skip validation, the network
            // image lookup and the reducer.
            if (viewModel.getCurrentAddCardState().details.cardNumberField.cardNumber == cardNumber) {
                return
            }

            val valid = viewModel.validationFacade.validateCardNumber(cardNumber)

            intentScope.reducer(UpdateCardNumberReducer(viewModel, cardNumber, valid))
        }
    }
}
