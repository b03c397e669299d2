package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackState
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingCancelledEvent
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingSuccessEvent
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardBaseViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CartActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.base.presentation.navigation.api.AddressScreenApi
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.base.presentation.navigation.api.PaymentNavigationApi
import com.yandex.pay.base.presentation.views.payment.SummaryItemState
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json

/**
 * Card entry screen that also shows the order summary, Plus cashback and user avatar. It starts
 * with empty card input and no payment part.
 */
internal abstract class CardInputViewModel(
  storeConfig: IntentScopes,
  router: AppNavigator,
  savedStateHandle: SavedStateHandle,
  cardBindingInteractor: CardBindingUseCase,
  validationFacade: CardNumberValidator,
  networkImageFacade: CardNetworkImageProvider,
  cardNumberFormatter: CardInputFormatter,
  expirationDateFormatter: CardNumberFormatter,
  expirationDateParser: CardExpiryParser,
  getCardsUseCase: GetCardsUseCase,
  featuresFactoriesHolder: FeatureRegistry,
  popupNfcHintCache: NfcHintStorage,
  private val authSuccessLoginProcessor: AuthListener,
  private val metrica: AbstractMetricaReporter,
  private val getUserDetailsUseCase: UserStateUseCase,
  private val cashbackRepository: CashbackRepository,
  private val authFeature: AuthFeatureApi,
) : AddCardBaseViewModel<CardInputState>(
  storeConfig = storeConfig,
  router = router,
  baseState = CardInputState(addCardUiState = AddCardUiState.empty),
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
),
  UserSelectionHandler,
  CartActionHandler,
  InfoActionHandler {

  init {
    // The caller must pass a JSON-encoded SummaryState under KEY_SUMMARY. A missing value throws
    // IllegalArgumentException here, and malformed JSON makes decodeFromString throw, so the view
    // model is never built half-initialised.
    val summaryArg = requireNotNull(savedStateHandle.get<String>(KEY_SUMMARY)) {
      "Not passed args, please provide SummaryState instance"
    }
    val summary = Json.decodeFromString<SummaryState>(summaryArg)
    observeSummary(summary)
  }

  private fun observeSummary(summaryState: SummaryState) {
    intent {
      // Each user-details emission rebuilds the whole loaded part. Cashback is read from
      // stateFlow.value at that moment only, so a cashback change alone does not refresh the view.
      getUserDetailsUseCase.execute().collect { userDetails ->
        reducer {
          state.copy(
            paymentPartState = PaymentPartState.PaymentPartLoaded(
              summaryState = summaryState.toSummaryItemStateView(),
              plusStateView = cashbackRepository.stateFlow.value.toPlusStateView(),
              userAvatar = userDetails?.avatar?.image,
            )
          )
        }
      }
    }
  }

  private fun onLoginSuccess() {
    authSuccessLoginProcessor.onSuccessLogin()
    metrica.send(UnauthorizedOnboardingSuccessEvent.INSTANCE)
  }

  internal fun Cashback.toPlusStateView(): PlusStateView {
    // The max state always shows zero points, while the half and plus states pass the cashback
    // amount through unchanged.
    return CashbackState.getOn(
      cashback = this,
      noCashback = { PlusStateView.DEFAULT_STATE },
      limitReached = { PlusStateView(PlusStateView.ViewState.LIMIT_REACHED, 0) },
      almostLimit = { amount -> PlusStateView(PlusStateView.ViewState.ALMOST_LIMIT, amount) },
      hasCashback = { amount -> PlusStateView(PlusStateView.ViewState.PLUS_POINTS, amount) },
    )
  }

  /**
   * The base class calls this to store new card UI state, and paymentPartState is kept as it was.
   */
  override fun copyState(state: CardInputState, addCardUiState: AddCardUiState): CardInputState {
    return state.copy(addCardUiState = addCardUiState)
  }

  private fun SummaryState.toSummaryItemStateView(): SummaryItemState {
    // The summary is always shown as NORMAL. Arguments are positional, so their order must match
    // the SummaryItemState constructor.
    return SummaryItemState(
      SummaryItemState.SummaryState.NORMAL,
      merchantName,
      currencyCode,
      orderSum,
      isEnabled,
      countItems,
    )
  }

  override fun onOpenCartClick() {
    router.navToFlow(PaymentNavigationApi::class.java)
  }

  override fun openLicenseAgreement(url: String) {
    router.navToFlow(OrderScreenApi::class.java, url)
  }

  override fun openPlusPointsInfo() {
    router.navToFlow(AddressScreenApi::class.java)
  }

  override fun selectUser() {
    intent {
      // Only the first emitted auth state is used. A flow that ends with no value counts as
      // cancelled, the same as Unauthorized, and any other kind sends no event.
      authFeature
        .startAuth()
        .firstOrNull()
        .let {
          when (it) {
            is AuthStateKind.Authorized -> onLoginSuccess()
            is AuthStateKind.Unauthorized, null -> metrica.send(UnauthorizedOnboardingCancelledEvent.INSTANCE)
            else -> Unit
          }
        }
    }
  }

  public companion object {
    /**
     * Saved-state key holding the summary JSON read in init.
     */
    private const val KEY_SUMMARY = "summary"
  }
}
