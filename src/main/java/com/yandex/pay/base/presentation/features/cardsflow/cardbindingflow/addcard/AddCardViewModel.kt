/*
 * Drives the single-card add screen on top of AddCardBaseViewModel. It passes each of its
 * dependencies through to the base class. Beyond that, its only own logic is the starting state, a
 * SingleAddCardState that wraps an empty AddCardUiState, and copyState, which the base can use to
 * build a new state around an updated form.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardBaseViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SingleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter

/**
 * Every dependency is forwarded by named argument. Each constructor parameter therefore reaches
 * the base parameter of the same name, whatever its declared type.
 */
internal class AddCardViewModel(
    storeConfig: IntentScopes,
    router: BottomSheetRouter,
    cardBindingInteractor: CardBindingUseCase,
    validationFacade: CardNumberValidator,
    networkImageFacade: CardNetworkImageProvider,
    cardNumberFormatter: CardInputFormatter,
    expirationDateFormatter: CardNumberFormatter,
    expirationDateParser: CardExpiryParser,
    getCardsUseCase: GetCardsUseCase,
    featuresFactoriesHolder: FeatureRegistry,
    popupNfcHintCache: NfcHintStorage,
    metrica: AbstractMetricaReporter,
) : AddCardBaseViewModel<SingleAddCardState>(
        storeConfig = storeConfig,
        router = router,
        baseState = SingleAddCardState(AddCardUiState.empty),
        featuresFactoriesHolder = featuresFactoriesHolder,
        cardBindingInteractor = cardBindingInteractor,
        validationFacade = validationFacade,
        networkImageFacade = networkImageFacade,
        cardNumberFormatter = cardNumberFormatter,
        expirationDateFormatter = expirationDateFormatter,
        expirationDateParser = expirationDateParser,
        getCardsUseCase = getCardsUseCase,
        popupNfcHintCache = popupNfcHintCache,
        metrica = metrica,
    ) {
    /**
     * A no-argument factory, unlike the saved-state factory used by the contact edit view model.
     */
    interface Factory : ViewModelCreator.NoArgFactory

    /**
     * Replaces only the add-card form, so any other fields of the state are kept.
     */
    override fun copyState(
        state: SingleAddCardState,
        addCardUiState: AddCardUiState
    ): SingleAddCardState = state.copy(addCardUiState = addCardUiState)
}
