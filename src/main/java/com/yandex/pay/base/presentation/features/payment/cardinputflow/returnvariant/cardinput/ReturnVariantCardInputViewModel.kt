/*
 * Binds the shared card input screen logic from the common package to the return-variant flow. It
 * is a different class from the same-named CardInputViewModel in this package. The subclass adds
 * no behaviour of its own. It only forwards every dependency to the shared superclass and declares
 * the Component type used to build it.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.CardInputViewModel
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.auth.api.AuthFeatureApi

/**
 * Arguments reach the superclass by position, not by name. Their order below differs from this
 * constructor's order; for example, authSuccessLoginProcessor comes before metrica, and
 * getUserDetailsUseCase comes after it. Any reordering must follow the superclass signature so
 * that each type still lines up.
 */
internal class ReturnVariantCardInputViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingUseCase,
    validationFacade: CardNumberValidator,
    networkImageFacade: CardNetworkImageProvider,
    cardNumberFormatter: CardInputFormatter,
    expirationDateFormatter: CardNumberFormatter,
    expirationDateParser: CardExpiryParser,
    getCardsUseCase: GetCardsUseCase,
    getUserDetailsUseCase: UserStateUseCase,
    featuresFactoriesHolder: FeatureRegistry,
    popupNfcHintCache: NfcHintStorage,
    cashbackRepository: CashbackRepository,
    metrica: AbstractMetricaReporter,
    authSuccessLoginProcessor: AuthListener,
    authFeature: AuthFeatureApi
) : CardInputViewModel(
    storeConfig,
    router,
    savedStateHandle,
    cardBindingInteractor,
    validationFacade,
    networkImageFacade,
    cardNumberFormatter,
    expirationDateFormatter,
    expirationDateParser,
    getCardsUseCase,
    featuresFactoriesHolder,
    popupNfcHintCache,
    authSuccessLoginProcessor,
    metrica,
    getUserDetailsUseCase,
    cashbackRepository,
    authFeature
) {

    /**
     * This extends SavedStateFactory, while the sibling view model's Factory extends NoArgFactory;
     * that matches the SavedStateHandle this constructor takes.
     */
    interface Component : ViewModelCreator.SavedStateFactory

}
