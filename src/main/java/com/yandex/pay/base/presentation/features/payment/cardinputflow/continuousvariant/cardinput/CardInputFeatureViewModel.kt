/*
 * Gives the continuous card-input variant a view model that adds no behaviour of its own. Every
 * constructor dependency is forwarded by name to the shared CardInputViewModel from the common
 * card-input package, and that superclass does all the work. The nested CardInputFeatureFactory
 * adds a distinct factory type for this variant. That type extends
 * ViewModelCreator.SavedStateFactory, which matches the SavedStateHandle the constructor requires.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.CardInputViewModel
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.auth.api.AuthFeatureApi

/**
 * Parameters are passed to the superclass as named arguments, so their order here need not match
 * the superclass. Each name must still match a superclass parameter. A superclass parameter added
 * without a default value must also be declared and forwarded here, or this class stops compiling.
 */
internal class CardInputFeatureViewModel(
    storeConfig: IntentScopes,
    router: BottomSheetRouter,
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
    authFeature: AuthFeatureApi,
) : CardInputViewModel(
    storeConfig = storeConfig,
    router = router,
    savedStateHandle = savedStateHandle,
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
    featuresFactoriesHolder = featuresFactoriesHolder,
    popupNfcHintCache = popupNfcHintCache,
    authSuccessLoginProcessor = authSuccessLoginProcessor,
    metrica = metrica,
    getUserDetailsUseCase = getUserDetailsUseCase,
    cashbackRepository = cashbackRepository,
    authFeature = authFeature
) {
    /**
     * Declares nothing beyond ViewModelCreator.SavedStateFactory. It only gives this view model a
     * factory type of its own, separate from other card-input variants.
     */
    public interface CardInputFeatureFactory : ViewModelCreator.SavedStateFactory
}
