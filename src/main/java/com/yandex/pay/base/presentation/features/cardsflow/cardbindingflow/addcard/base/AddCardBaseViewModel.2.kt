package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import android.text.Editable

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SaveCardPrompt
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics.AddCardMetricsReporter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberTextFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardBindingStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.nfc.api.models.NfcResult

import kotlinx.coroutines.flow.catch

public abstract class AddCardBaseViewModel(
    storeConfig: IntentScopes,
    router: AppNavigator,
    initialState: AddCardBaseState,
    featuresFactoriesHolder: FeatureRegistry,
    private val cardBindingInteractor: CardBindingUseCase,
    @PublishedApi
    internal val validationFacade: CardNumberValidator,
    @PublishedApi
    internal val networkImageFacade: CardNetworkImageProvider,
    private val cardNumberFormatter: CardNumberTextFormatter,
    private val expirationDateFormatter: CardNumberFormatter,
    private val expirationDateParser: CardExpiryParser,
    private val getCardsUseCase: GetCardsUseCase,
    @PublishedApi
    internal val popupNfcHintCache: NfcHintStorage,
    private val metrica: AbstractMetricaReporter,
) : MviViewModel<AddCardBaseState>(initialState, storeConfig, router) {

    /**
     * The cast needs an NfcApi to be registered; if none is, the null result fails the cast and
     * construction throws.
     */
    private val nfcFeature = featuresFactoriesHolder.features[NfcApi::class.java]?.create() as NfcApi

    /**
     * This block must stay below nfcFeature, because Kotlin runs initializers in order and the
     * startup calls already use it.
     */
    init {
        initialize()
    }

    @PublishedApi
    internal fun observeUiState() {
        observeNfcHint()
    }

    private fun observeNfcHint() = intent {
        reducer(SetUserInputStepReducer())
    }

    fun formatCardNumberContent(input: String) = cardNumberFormatter.format(input)

    fun formatExpireDate(editable: Editable, insert: Boolean) =
        expirationDateFormatter.formatContent(editable, insert)

    @PublishedApi
    internal fun getCurrentAddCardState() = store.stateFlow.value.addCardUiState

    /**
     * Call only once the expiry date is filled in; an empty expiry date throws
     * IllegalArgumentException instead of building a card.
     */
    fun getNewCard(): NewCard {
        val details = getCurrentAddCardState().details
        val expiryDate = details.expiryDateField.expiryDate.let { expiryDateState ->
            (expiryDateState as? ExpiryDateState.NonEmpty)
                ?: throw IllegalArgumentException("Expiry Date must be non empty!")
        }

        // Spaces from display formatting are stripped, so "4111 1111 1111 1111" becomes the PAN
        // "4111111111111111".
        return NewCard(
            pan = details.cardNumberField.cardNumber.replace(" ", ""),
            month = expiryDate.month.toString(),
            year = expiryDate.year.toString(),
            cvv = details.cvvField.cvv,
        )
    }

    private fun initialize() {
        loadCards()
        checkNfcAvailability()
        observeCardBindingState()
    }

    private fun checkNfcAvailability() = intent {
        if (nfcFeature.isNfcAvailable()) {
            reducer(SetCardInputOptionsEnabledReducer())
        }
    }

    private fun loadCards() = intent {
        // catch only handles upstream errors from the use case: they are logged and loading ends,
        // while exceptions thrown by the collector still propagate.
        execute(getCardsUseCase)
            .catch(LogErrorHandler())
            .collect(CardListCollector())
    }

    fun listenNfcResult(fragment: Fragment, onGetNfcResult: (NfcResult) -> Unit) {
        nfcFeature.setNfcFragmentResultListener(fragment, onGetNfcResult)
    }

    fun onCardNumberChanged(newCardNumber: String) = intent {
        CardNumberInputHandler(newCardNumber, this@AddCardBaseViewModel).handle(this)
    }

    fun onNfcResult(result: NfcResult) = intent {
        reducer(UpdateCardNumberStatusReducer())
        onCvvFocus()
    }

    fun onOpenNfcScanner() = intent {
        router.navToScreenRoute(nfcFeature.getScreenRoute())
    }

    fun onCardNumberFocus() = intent {
        reducer(CardNumberValidReducer())
        sideEffect(AddCardSideEffect.CardNumberFocusEffect)
    }

    fun onExpirationDateChanged(newExpirationDate: String) = intent {

        val expiryDate = expirationDateParser.parseExpiryDate(newExpirationDate)

        // If the parsed date is unchanged, nothing is revalidated and no focus effect is sent
        // again for the same value.
        val previousExpiryDate = getCurrentAddCardState().details.expiryDateField.expiryDate
        if (previousExpiryDate == expiryDate)
            return@intent

        val isValid = validationFacade.validateExpiryDate(expiryDate)
        reducer(ValidateExpiryDateReducer(expiryDate, isValid))

        // State is read again after the reducer, so the button state checked here is the updated
        // one. Focus moves on only for a valid date while the date field is focused.
        if (isValid && getCurrentAddCardState().buttonState is ButtonState.DateFocused) {
            sideEffect(AddCardSideEffect.ExpiryFocusEffect)
        }
    }

    fun onExpirationDateFocus() = intent {
        reducer(UpdateButtonStateReducer())
        sideEffect(AddCardSideEffect.CvvFocusEffect)
    }

    fun onCvvFocus() = intent {
        reducer(ResetCardStatusReducer())
        sideEffect(AddCardSideEffect.ExpiryFocusEffect)
    }

    fun onCvvChanged(newCvv: String) = intent {
        CvvInputHandler(newCvv, this@AddCardBaseViewModel).handle(this)
    }

    fun onFragmentTouch() = intent {
        reducer(DelegateReducer())
    }

    fun onProceedToDetails() = intent {
        reducer(LockAndValidateExpiryReducer())
    }

    @PublishedApi
    internal fun onThreeDSResult(result: ThreeDSResult) = intent {
        reducer(ApplyThreeDSResultReducer(result))
    }

    @PublishedApi
    internal fun resetUiState() = intent {
        reducer(ResetUiStateReducer())
    }

    @PublishedApi
    internal fun markNfcHintShown(context: StateContext<AddCardBaseState>): AddCardBaseState {
        // The hint flag is saved before the new state is built, so the hint counts as shown even
        // if the state is never applied.
        popupNfcHintCache.save(true)
        return copyStateFrom(context)
    }

    // Keeps the first-card flag and marks the NFC hint as already shown
    private fun copyStateFrom(context: StateContext<AddCardBaseState>): AddCardBaseState =
        context.state.copyState(
            context.state.addCardUiState.copy(
                userDetails = SaveCardPrompt(
                    context.state.addCardUiState.userDetails.isFirstCard,
                    true
                )
            )
        )

    private fun observeCardBindingState() = intent {
        val addCardReporter = AddCardMetricsReporter(metrica)
        // This collection lasts as long as the intent's scope and sends every binding event
        // through the metrics-reporting collector.
        cardBindingInteractor.getCardBindingState().collect(collector = RouteCardEventCollector(addCardReporter))
    }

    protected abstract fun AddCardBaseState.copyState(newState: AddCardUiState): AddCardBaseState

    /**
     * Each flag defaults to the status stored in details. Callers can pass a freshly computed
     * result for a field whose status has not been reduced into state yet. PublishedApi lets
     * public inline callers use this internal member.
     */
    @PublishedApi
    internal inline fun allFieldsAreValid(
        details: CardInputDetails,
        cardNumberValid: Boolean = details.cardNumberField.validationStatus.isSuccess,
        expiryDateValid: Boolean = details.expiryDateField.validationStatus.isSuccess,
        cvvValid: Boolean = details.cvvField.validationStatus.isSuccess,
    ) = cardNumberValid && expiryDateValid && cvvValid

    /**
     * A successful check maps to NoError; a failed one carries the given string resource as the
     * field error.
     */
    @PublishedApi
    internal fun toErrorState(
        isSuccess: Boolean,
        @StringRes errorResId: Int,
    ): CardBindingStatus = if (isSuccess) CardBindingStatus.NoError else CardBindingStatus.Error(errorResId)

    companion object
}
