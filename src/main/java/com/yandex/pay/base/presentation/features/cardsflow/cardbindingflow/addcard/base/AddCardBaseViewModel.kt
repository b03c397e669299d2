/*
 * Base view model for the add-card screen: it turns card number, expiry and CVV input into
 * validated field state and decides which button the screen shows. Each input method opens an
 * intent that reads the current AddCardUiState from the store and returns early when the value is
 * unchanged. Otherwise it validates the value and applies a reducer object that rebuilds the state
 * through the subclass's copyState. Construction starts three intents: one loads saved cards into
 * the first-card prompt, one enables card input options when NFC is available, and one routes card
 * binding results to handlers that lock, unlock or restore the input step. The validation statuses
 * stored per field feed allFieldsAreValid, which decides between enabled and hidden or disabled
 * buttons.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import android.text.Editable
import android.util.Log
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardLockState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SaveCardPrompt
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics.AddCardMetricsReporter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardBindingStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.nfc.api.models.NfcResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Shared add-card logic. Every input change goes through a reducer that rebuilds AddCardBaseState
 * through copyState.
 */
@Suppress("TooManyFunctions")
internal abstract class AddCardBaseViewModel<S : AddCardBaseState>(
    storeConfig: IntentScopes,
    router: AppNavigator,
    baseState: S,
    featuresFactoriesHolder: FeatureRegistry,
    private val cardBindingInteractor: CardBindingUseCase,
    internal val validationFacade: CardNumberValidator,
    internal val networkImageFacade: CardNetworkImageProvider,
    private val cardNumberFormatter: CardInputFormatter,
    private val expirationDateFormatter: CardNumberFormatter,
    private val expirationDateParser: CardExpiryParser,
    private val getCardsUseCase: GetCardsUseCase,
    internal val popupNfcHintCache: NfcHintStorage,
    private val metrica: AbstractMetricaReporter,
) : MviViewModel<S, AddCardSideEffect>(baseState, storeConfig, router) {

    /**
     * Logs errors caught from an upstream flow.
     */
    protected val logError: suspend (FlowCollector<*>, Throwable) -> Unit = { _, e ->
        Log.e(TAG, e.message.toString())
    }

    companion object {
        /**
         * Tag used by logError for every caught error.
         */
        private const val TAG = "AddCardViewModel"
    }

    /** Click action that does nothing. */
    protected object NoOpAction : (() -> Unit) {
        /**
         * Used as the action of the enabled AddCard button built by SetUserInputStepReducer; the
         * disabled variant carries null instead.
         */
        override fun invoke() = Unit
    }

    /**
     * Moves the step to StateStep(USER_INPUT) and recomputes the add button from the validation
     * statuses already stored rather than from fresh validation; observeUiState runs it after a
     * binding Error result.
     */
    private class SetUserInputStepReducer<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
    ) : (StateContext<S>) -> S {
        override fun invoke(context: StateContext<S>): S {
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
                        // All three stored statuses succeed, e.g. card number, expiry and CVV all
                        // NoError, so the button is enabled with NoOpAction.
                        ButtonState.AddCard(
                            isEnabled = true,
                            action = NoOpAction
                        )
                    } else {
                        // Any failing stored status gives a disabled button with no action.
                        ButtonState.AddCard(
                            isEnabled = false,
                            action = null
                        )
                    },
                ),
            )
        }
    }

    /**
     * Reports each card binding result and hands it to the matching handler.
     */
    private class RouteCardEventCollector<S : AddCardBaseState>(
        private val metricsReporter: AddCardMetricsReporter,
        private val viewModel: AddCardBaseViewModel<S>,
    ) : FlowCollector<ThreeDSResult> {
        /**
         * Every result is reported before routing, including Initial, which changes nothing else.
         * Any result other than Initial, Error and Challenge locks user actions (onThreeDSResult).
         */
        override suspend fun emit(value: ThreeDSResult) {
            metricsReporter.send(value)
            // Error restores the user input step through observeUiState and Challenge goes to
            // resetUiState; each of these calls issues its own intent instead of changing state
            // here.
            when (value) {
                is ThreeDSResult.Initial -> Unit
                is ThreeDSResult.Error -> viewModel.observeUiState()
                is ThreeDSResult.Challenge -> viewModel.resetUiState()
                else -> viewModel.onThreeDSResult(value)
            }
        }
    }

    /**
     * Fills SaveCardPrompt from a card list result. The first flag is true only for a non-null
     * empty list, so a null list counts as not first. The second flag is true only when the NFC
     * hint cache returns true, so null and false both read as not shown.
     */
    private class ApplyCardListReducer<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
        private val list: List<UserCard>?,
    ) : (StateContext<S>) -> S {
        override fun invoke(context: StateContext<S>): S {
            return viewModel.copyState(
                context.state,
                context.state.addCardUiState.copy(
                        userDetails = SaveCardPrompt(
                        list != null && list.isEmpty(),
                        viewModel.popupNfcHintCache.get() == true,
                    ),
                ),
            )
        }
    }

    /**
     * Applied when the card number field gains focus: returns to IdleStep and offers FlowToDetails
     * only if the stored card number status is a success, otherwise hides the button; CVV and
     * expiry statuses are not checked here.
     */
    private class CardNumberValidReducer<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
    ) : (StateContext<S>) -> S {

        override fun invoke(context: StateContext<S>): S {
            val addCardUiState = context.state.addCardUiState

            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    step = AddCardStep.IdleStep,
                    buttonState = if (
                        addCardUiState.details.cardNumberField.validationStatus
                            .isSuccess
                    ) {
                        // When tapped, this action calls onProceedToDetails, which opens a further
                        // intent.
                        ButtonState.FlowToDetails(
                            action = ProceedToDetailsOnValidAction(viewModel),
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
     * Does nothing when invoked; UpdateCvvReducer attaches it to the enabled AddCard button.
     */
    private object ClearCvvErrorAction : (() -> Unit) {
        override fun invoke() = Unit
    }

    /**
     * Does nothing when invoked; UpdateCardNumberReducer attaches it to the enabled AddCard
     * button.
     */
    private object ClearCardNumberErrorAction : (() -> Unit) {
        override fun invoke() = Unit
    }

    /**
     * Behaves like ProceedToDetailsAction and is used by CardNumberValidReducer; both forward to
     * onProceedToDetails, which applies LockAndValidateExpiryReducer in a new intent.
     */
    private class ProceedToDetailsOnValidAction<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
    ) : (() -> Unit) {
        override fun invoke() {
            viewModel.onProceedToDetails()
        }
    }

    /**
     * Visible to subclasses, unlike ProceedToDetailsOnValidAction; inside this class
     * UpdateCardNumberReducer attaches it to FlowToDetails.
     */
    protected class ProceedToDetailsAction<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
    ) : (() -> Unit) {
        override fun invoke() {
            viewModel.onProceedToDetails()
        }
    }

    /**
     * Stores the new CVV with its validity and picks the button; valid was computed by
     * CvvInputHandler against the card number that was in the store at that moment.
     */
    private class UpdateCvvReducer<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
        private val cvv: Cvv,
        private val valid: Boolean,
    ) : (StateContext<S>) -> S {
        override fun invoke(context: StateContext<S>): S {
            val addCardUiState = context.state.addCardUiState

            // needShowValidationStatus latches: it turns true the first time a valid CVV arrives
            // and stays true afterwards, e.g. invalid, then valid, then invalid input gives false,
            // true, true.
            val details = addCardUiState.details.copy(
                cvvField = CvvField(
                    cvv = cvv,
                    needShowValidationStatus =
                    addCardUiState.details.cvvField.needShowValidationStatus || valid,
                    validationStatus = viewModel.toErrorState(
                        isSuccess = valid,
                        errorResId = YpayStringIds.ypay_addcard_input_cvv_wrong,
                    ),
                ),
            )

            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    buttonState = when {
                        // Stored card number and expiry statuses are combined with the fresh CVV
                        // result, because details still holds the previous CVV status at this
                        // point.
                        viewModel.allFieldsAreValid(
                            details = addCardUiState.details,
                            cvvValid = valid,
                        ) -> ButtonState.AddCard(
                            isEnabled = true,
                            action = ClearCvvErrorAction,
                        )

                        // An invalid CVV shows LoadingButton; a valid CVV while another field
                        // still fails keeps whatever button was there.
                        !valid -> ButtonState.LoadingButton
                        else -> addCardUiState.buttonState
                    },
                    details = details,
                ),
            )
        }
    }

    /**
     * Hands every emitted card list to ApplyCardListReducer, so each emission rewrites
     * SaveCardPrompt.
     */
    private class CardListCollector<S : AddCardBaseState>(
        private val intentScope: IntentScope<S, AddCardSideEffect>,
        private val viewModel: AddCardBaseViewModel<S>,
    ) : FlowCollector<List<UserCard>?> {
        override suspend fun emit(value: List<UserCard>?) {
            intentScope.reducer(ApplyCardListReducer(viewModel, value))
        }
    }

    /**
     * Handles a CVV text change inside an intent: the CVV is validated against the card number
     * currently in the store, and the result goes to UpdateCvvReducer.
     */
    private class CvvInputHandler<S : AddCardBaseState>(
        private val label: String,
        private val viewModel: AddCardBaseViewModel<S>,
    ) : suspend (IntentScope<S, AddCardSideEffect>) -> Unit {
        override suspend fun invoke(intentScope: IntentScope<S, AddCardSideEffect>) {
            val cvv = Cvv(label)

            // Equal text returns without validation or any state change, so repeated reports of
            // the same text cause no button updates.
            if (viewModel.getCurrentAddCardState().details.cvvField.cvv == cvv) {
                return
            }

            val cardNumber = viewModel.getCurrentAddCardState().details.cardNumberField.cardNumber

            val valid = viewModel.validationFacade.validateCvv(cvv, cardNumber)

            intentScope.reducer(UpdateCvvReducer(viewModel, cvv, valid))
        }
    }

    /**
     * Stores the new card number with its validity, the network image derived from it, and the
     * button chosen for the current step.
     */
    private class UpdateCardNumberReducer<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
        private val cardNumber: CardNumber,
        private val valid: Boolean,
    ) : (StateContext<S>) -> S {
        override fun invoke(context: StateContext<S>): S {
            val addCardUiState = context.state.addCardUiState

            // The status is shown only once validateCardNumberLength accepts the length, while the
            // status itself reflects full validation.
            val needShow = viewModel.validationFacade.validateCardNumberLength(cardNumber)

            val userDetails = addCardUiState.details.copy(
                cardNumberField = CardNumberField(
                    cardNumber = cardNumber,
                    showValidationStatus = needShow,
                    validationStatus = viewModel.toErrorState(
                        isSuccess = valid,
                        errorResId = YpayStringIds.ypay_addcard_input_number_wrong,
                    )
                ),
                networkImageRes = viewModel.networkImageFacade.getCardNetworkImage(cardNumber),
            )

            return viewModel.copyState(
                context.state,
                addCardUiState.copy(
                    buttonState = when {
                        // In IdleStep a valid number offers FlowToDetails with
                        // ProceedToDetailsAction.
                        valid && addCardUiState.step == AddCardStep.IdleStep -> {
                            ButtonState.FlowToDetails(
                                action = ProceedToDetailsAction(viewModel),
                            )
                        }

                        // && binds before ||, so this reads (invalid and idle) or not all fields
                        // valid. In IdleStep an invalid number hides the button. In any other step
                        // the button is hidden unless the number, stored expiry and stored CVV all
                        // pass. Example: step USER_INPUT, valid number and stored CVV Error gives
                        // HiddenButton, while stored CVV NoError falls through to the enabled
                        // AddCard below.
                        !valid && addCardUiState.step == AddCardStep.IdleStep ||
                            !viewModel.allFieldsAreValid(
                                details = addCardUiState.details,
                                cardNumberValid = valid,
                            ) -> ButtonState.HiddenButton

                        else -> ButtonState.AddCard(
                            isEnabled = true,
                            action = ClearCardNumberErrorAction,
                        )
                    },
                    details = userDetails,
                ),
            )
        }
    }

    /**
     * Sets the first property of cardInputOptionsState to true through copy and keeps its other
     * properties; applied only when NFC is available.
     */
    private class SetCardInputOptionsEnabledReducer<S : AddCardBaseState>(
        private val viewModel: AddCardBaseViewModel<S>,
    ) : (StateContext<S>) -> S {
        override fun invoke(context: StateContext<S>): S {
            return viewModel.copyState(
                context.state,
                context.state.addCardUiState.copy(
                    cardInputOptionsState = context.state.addCardUiState.cardInputOptionsState.copy(true),
                ),
            )
        }
    }

    /**
     * Handles card number text like CvvInputHandler handles CVV: equal text returns early,
     * otherwise the number is validated once and passed with its result to
     * UpdateCardNumberReducer.
     */
    private class CardNumberInputHandler<S : AddCardBaseState>(
        private val label: String,
        private val viewModel: AddCardBaseViewModel<S>,
    ) : suspend (IntentScope<S, AddCardSideEffect>) -> Unit {
        override suspend fun invoke(intentScope: IntentScope<S, AddCardSideEffect>) {
            val cardNumber = CardNumber(label)

            if (viewModel.getCurrentAddCardState().details.cardNumberField.cardNumber == cardNumber) {
                return
            }

            val valid = viewModel.validationFacade.validateCardNumber(cardNumber)

            intentScope.reducer(UpdateCardNumberReducer(viewModel, cardNumber, valid))
        }
    }


    /**
     * Requires the feature registry to hold an NfcApi factory; a missing entry makes the non-null
     * cast throw while the view model is being constructed.
     */
    private val nfcFeature = featuresFactoriesHolder.features[NfcApi::class.java]?.create() as NfcApi

    /**
     * Placed after nfcFeature because Kotlin runs property initializers and init blocks in
     * declaration order, and checkNfcAvailability reads nfcFeature.
     */
    init {
        initialize()
    }

    /**
     * Called by RouteCardEventCollector on a binding Error result.
     */
    @PublishedApi
    internal fun observeUiState() {
        observeNfcHint()
    }

    /**
     * Only applies SetUserInputStepReducer in a new intent; the NFC hint cache is not read here.
     */
    private fun observeNfcHint() = intent {
        reducer(SetUserInputStepReducer(this@AddCardBaseViewModel))
    }

    /**
     * Formats raw card number text with the injected CardInputFormatter without touching state.
     */
    fun formatCardNumberContent(input: String) = cardNumberFormatter.format(input)

    /**
     * Delegates expiry text formatting to expirationDateFormatter, a CardNumberFormatter, and
     * touches no state.
     */
    fun formatExpireDate(editable: Editable, insert: Boolean) =
        expirationDateFormatter.formatContent(editable, insert)

    /**
     * Reads the store's current value synchronously, so each handler sees the state as of its
     * call.
     */
    @PublishedApi
    internal fun getCurrentAddCardState() = store.stateFlow.value.addCardUiState

    /**
     * Builds a NewCard from the current field values. The expiry must already be NonEmpty,
     * otherwise IllegalArgumentException is thrown.
     */
    fun getNewCard(): NewCard {
        val details = getCurrentAddCardState().details
        val expiryDate = details.expiryDateField.expiryDate.let { expiryDateState ->
            (expiryDateState as? ExpiryDateState.NonEmpty)
                ?: throw IllegalArgumentException("Expiry Date must be non empty!")
        }

        // Formatting spaces are removed, e.g. "1234 5678" becomes "12345678"; month and year are
        // passed through toString.
        return NewCard(
            cardNumber = details.cardNumberField.cardNumber.value.replace(" ", ""),
            expirationMonth = expiryDate.month.toString(),
            expirationYear = expiryDate.year.toString(),
            cvn = details.cvvField.cvv.value,
        )
    }

    /**
     * Runs once from init; each of the three calls opens its own intent.
     */
    private fun initialize() {
        loadCards()
        checkNfcAvailability()
        observeCardBindingState()
    }

    private fun checkNfcAvailability() = intent {
        // When NFC is unavailable, the input options keep their initial state.
        if (nfcFeature.isNfcAvailable()) {
            reducer(SetCardInputOptionsEnabledReducer(this@AddCardBaseViewModel))
        }
    }

    /**
     * catch handles only failures raised upstream by getCardsUseCase and logs them through
     * logError, so the prompt keeps its initial values when loading fails.
     */
    private fun loadCards() = intent {
        getCardsUseCase.execute()
            .catch(logError)
            .collect(CardListCollector(this, this@AddCardBaseViewModel))
    }

    fun listenNfcResult(fragment: Fragment, onGetNfcResult: (NfcResult) -> Unit) {
        // Registers onGetNfcResult on the given fragment through the NFC feature.
        nfcFeature.setNfcFragmentResultListener(fragment, onGetNfcResult)
    }

    /**
     * Runs CardNumberInputHandler within this intent's scope.
     */
    fun onCardNumberChanged(newCardNumber: String) = intent {
        CardNumberInputHandler(newCardNumber, this@AddCardBaseViewModel).invoke(this)
    }

    /**
     * Applies UpdateCardNumberStatusReducer, then calls onCvvFocus, which issues its own intent.
     */
    fun onNfcResult(result: NfcResult) = intent {
        reducer(UpdateCardNumberStatusReducer(this@AddCardBaseViewModel))
        onCvvFocus()
    }

    fun onOpenNfcScanner() = intent {
        // Navigates to the screen route supplied by the NFC feature.
        router.navToScreenRoute(nfcFeature.getScreenRoute())
    }

    /**
     * Applies the reducer first, then sends the CardNumberFocusEffect side effect.
     */
    fun onCardNumberFocus() = intent {
        reducer(CardNumberValidReducer(this@AddCardBaseViewModel))
        sideEffect(AddCardSideEffect.CardNumberFocusEffect.INSTANCE)
    }

    fun onExpirationDateChanged(newExpirationDate: String) = intent {

        // Raw text is parsed before comparison, so two texts that parse to the same
        // ExpiryDateState count as unchanged.
        val expiryDate = expirationDateParser.parseExpiryDate(newExpirationDate)

        val previousExpiryDate = getCurrentAddCardState().details.expiryDateField.expiryDate
        if (previousExpiryDate == expiryDate)
            return@intent

        // Validity is computed once and handed to ValidateExpiryDateReducer.
        val isValid = validationFacade.validateExpiryDate(expiryDate)
        reducer(ValidateExpiryDateReducer(this@AddCardBaseViewModel, expiryDate, isValid))

        // The button is read back from the store after the reducer call, and the expiry focus
        // effect is sent only for a valid date while that button is DateFocused.
        if (isValid && getCurrentAddCardState().buttonState is ButtonState.DateFocused) {
            sideEffect(AddCardSideEffect.ExpiryFocusEffect.INSTANCE)
        }
    }

    /**
     * Applies UpdateButtonStateReducer and then sends CvvFocusEffect.
     */
    fun onExpirationDateFocus() = intent {
        reducer(UpdateButtonStateReducer(this@AddCardBaseViewModel))
        sideEffect(AddCardSideEffect.CvvFocusEffect.INSTANCE)
    }

    /**
     * Applies ResetCardStatusReducer and then sends ExpiryFocusEffect; onNfcResult also calls
     * this.
     */
    fun onCvvFocus() = intent {
        reducer(ResetCardStatusReducer(this@AddCardBaseViewModel))
        sideEffect(AddCardSideEffect.ExpiryFocusEffect.INSTANCE)
    }

    /**
     * Runs CvvInputHandler within this intent's scope.
     */
    fun onCvvChanged(newCvv: String) = intent {
        CvvInputHandler(newCvv, this@AddCardBaseViewModel).invoke(this)
    }

    /**
     * A touch on the fragment applies DelegateReducer.
     */
    fun onFragmentTouch() = intent {
        reducer(DelegateReducer(this@AddCardBaseViewModel))
    }

    /**
     * Reached from the FlowToDetails button actions; applies LockAndValidateExpiryReducer.
     */
    fun onProceedToDetails() = intent {
        reducer(LockAndValidateExpiryReducer(this@AddCardBaseViewModel))
    }

    @PublishedApi
    internal fun onThreeDSResult(result: ThreeDSResult) = intent {
        // Passes the binding result into LockUserActionsReducer.
        reducer(LockUserActionsReducer(this@AddCardBaseViewModel, result))
    }

    /**
     * Called for the Challenge result; applies UnlockUserInputReducer.
     */
    @PublishedApi
    internal fun resetUiState() = intent {
        reducer(UnlockUserInputReducer(this@AddCardBaseViewModel))
    }

    @PublishedApi
    internal fun markNfcHintShown(context: StateContext<S>): S {
        // The flag is persisted before the new state is built, so the cache read by
        // ApplyCardListReducer returns true on later card list emissions.
        popupNfcHintCache.save(true)
        return copyStateFrom(context)
    }

    // Keeps the first-card flag and marks the NFC hint as already shown
    private fun copyStateFrom(context: StateContext<S>): S =
        copyState(
            context.state,
            context.state.addCardUiState.copy(
                userDetails = SaveCardPrompt(
                    context.state.addCardUiState.userDetails.isFirstCard,
                    true
                )
            )
        )

    /**
     * Collects cardBindingState inside one intent for as long as the flow emits, with one metrics
     * reporter shared by every result.
     */
    private fun observeCardBindingState() = intent {
        val addCardReporter = AddCardMetricsReporter(metrica)
        cardBindingInteractor.cardBindingState.collect(collector = RouteCardEventCollector(addCardReporter, this@AddCardBaseViewModel))
    }

    /**
     * Subclasses wrap the new AddCardUiState in their own state type S; every reducer in this
     * class returns its result.
     */
    internal abstract fun copyState(initialState: S, newAddCardState: AddCardUiState): S

    /**
     * Defaults read the stored statuses. A caller overrides the field it is updating with a fresh
     * result, since that field's stored status is still the old one. Example: stored number and
     * expiry NoError, stored CVV Error and cvvValid = true gives true.
     */
    @PublishedApi
    internal inline fun allFieldsAreValid(
        details: CardInputDetails,
        cardNumberValid: Boolean = details.cardNumberField.validationStatus.isSuccess,
        expiryDateValid: Boolean = details.expiryDateField.validationStatus.isSuccess,
        cvvValid: Boolean = details.cvvField.validationStatus.isSuccess,
    ) = cardNumberValid && expiryDateValid && cvvValid

    /**
     * Maps a validity flag to a field status: success gives the NoError singleton, failure an
     * Error holding the given string resource.
     */
    @PublishedApi
    internal fun toErrorState(
        isSuccess: Boolean,
        @StringRes errorResId: Int,
    ): CardBindingStatus = if (isSuccess) CardBindingStatus.NoError.INSTANCE else CardBindingStatus.Error(errorResId)
}
