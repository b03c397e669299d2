package com.yandex.pay.presentation.features.paymentflow.payment

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.contracts.AppLifecycleContract
import com.yandex.pay.base.core.models.cards.CardTrustState
import com.yandex.pay.base.core.models.cards.GetPaymentMethodsParams
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository
import com.yandex.pay.base.core.repositories.split.SplitPlanRepository
import com.yandex.pay.base.core.usecases.cards.CardsStateUseCase
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase
import com.yandex.pay.base.core.usecases.user.UserStateUseCase
import com.yandex.pay.base.presentation.features.payment.BasePaymentFeature
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.split.toSplitViewState
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.base.presentation.navigation.api.ProfileScreenApi
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository
import com.yandex.pay.domain.usecases.creditpayment.BankPaymentDetailsUseCase
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase
import com.yandex.pay.domain.usecases.pluscard.PlusCardBankSdkReporter
import com.yandex.pay.domain.usecases.pluscard.PlusCardStateReporter
import com.yandex.pay.domain.usecases.pluscard.PlusCardSyncUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.metrica.MetricaEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The native payment screen's presenter: collects the cards, the user, the connection, the payment
 * details of the default card and the transaction state into [PaymentUiState], and turns the
 * screen's clicks into reducers, side effects and navigation. The payment itself is run by
 * PaymentViewModel when the fragment gets [PaymentSideEffect.StartPayment] or
 * [PaymentSideEffect.StartSplitPayment].
 */
internal class PaymentFlowPresenter(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    appLifecycleContract: AppLifecycleContract,
    featureRegistry: FeatureRegistry,
    private val setDefaultCardUseCase: SetDefaultCardUseCase,
    val metrica: AbstractMetricaReporter,
    private val authFacade: IAuthFacade,
    private val plusCardStateReporter: PlusCardStateReporter,
    private val plusCardBankSdkReporter: PlusCardBankSdkReporter,
    val networkConnection: NetworkConnection,
    private val defaultCardFlowUseCase: DefaultCardFlowUseCase,
    private val userStateUseCase: UserStateUseCase,
    private val paymentDetailsUseCase: BasePaymentDetailsUseCase,
    private val resolveBillingContactUseCase: ResolveBillingContactUseCase,
    private val bankPaymentDetailsUseCase: BankPaymentDetailsUseCase,
    private val metadataRepository: MetadataRepository,
    private val paymentResultRepository: PaymentResultRepository,
    private val splitPlanRepository: SplitPlanRepository,
    private val paymentTransactionUseCase: PaymentTransactionUseCase,
    private val paymentFinisher: PaymentFinisher,
    private val navigators: Map<Class<out FeatureNavigator>, FeatureNavigator>,
    private val plusCardSyncUseCase: PlusCardSyncUseCase,
    private val cardsStateUseCase: CardsStateUseCase,
) : BasePaymentFeature<PaymentUiState>(PaymentUiState(), storeConfig, router, appLifecycleContract) {

    interface Factory : ViewModelCreator.NoArgFactory {
        override fun create(): PaymentFlowPresenter
    }

    /**
     * The bank SDK feature, when one is registered.
     */
    val bankSdkFeature: BankSdkApi? =
        featureRegistry.features[BankSdkApi::class.java]?.create() as BankSdkApi?

    /**
     * No text source is given to the presenter: a plan needing an upgrade shows an empty legal text.
     */
    override fun getCreditSplitLegalText(): String = ""

    init {
        intent {
            userStateUseCase.execute(Unit).collect(UserModelCollector(this))
        }
        intent {
            networkConnection.state.collect(ConnectivityCollector(this, this@PaymentFlowPresenter))
        }
        intent {
            cardsStateUseCase.execute(GetPaymentMethodsParams()).collect(CardSetCollector(this, this@PaymentFlowPresenter))
        }
        intent {
            PaymentDetailsFlow(defaultCardFlowUseCase.execute(Unit), paymentDetailsUseCase)
                .collect { PaymentDetailsCollector(this@PaymentFlowPresenter, this).emit(it as com.yandex.pay.base.core.models.paymentsheet.PaymentResult) }
        }
        intent {
            paymentTransactionUseCase.transactionState()
                .catch { handleFailure(it, this@PaymentFlowPresenter) }
                .collect(TransactionCollector(this@PaymentFlowPresenter))
        }
    }

    fun selectedPaymentMethod(): PaymentMethod = store.stateFlow.value.contentState.selectedPaymentMethod

    fun splitViewState(): SplitViewState? = store.stateFlow.value.contentState.splitViewState

    /**
     * The split view for the payment details: none without available plans; an existing view keeps
     * its switch and selection, a new one starts switched off.
     */
    fun resolveSplitViewState(
        current: PaymentUiState,
        paymentFlowsDetails: PaymentFlowDetails,
        currencyCode: CurrencyCode,
        isSplitUpgraded: Boolean,
    ): SplitViewState? {
        val split = paymentFlowsDetails.split as? PaymentFlowDetails.SplitState.Available ?: return null
        val state = split.splitPlans.toSplitViewState(currencyCode, isUpgraded = isSplitUpgraded)
        val previous = current.contentState.splitViewState ?: return state
        val selected = previous.plansState.selectedConstructor
            ?.takeIf { id -> state.plansState.allPlans.any { it.constructorId == id } }
            ?: state.plansState.selectedConstructor
        return state.copy(
            isEnabled = previous.isEnabled,
            plansState = state.plansState.copy(selectedConstructor = selected),
        )
    }

    /**
     * The pay button's text: a card without split pays; a split plan needing an upgrade asks for
     * it (or pays as upgraded once done); any other split checks out.
     */
    fun resolveCheckoutAction(
        splitVisible: Boolean,
        isCard: Boolean,
        selectedPlan: SplitPlan?,
        isSplitMethod: Boolean,
        isSplitUpgraded: Boolean,
    ): BottomBarState.ButtonClickText = when {
        !splitVisible || (!isSplitMethod && isCard) -> BottomBarState.ButtonClickText.PAY
        selectedPlan?.isUpgradeRequired == true && isSplitUpgraded -> BottomBarState.ButtonClickText.UPGRADED_PAY
        selectedPlan?.isUpgradeRequired == true -> BottomBarState.ButtonClickText.NEED_UPGRADE
        else -> BottomBarState.ButtonClickText.CHECKOUT
    }

    /**
     * A failed payment details request: reported, and the pay button shows the error.
     */
    fun handleError(throwable: Throwable) {
        metrica.reportException(throwable, "Payment details in PaymentViewModel")
        intent { reducer(ErrorBottomBarReducer) }
    }

    /**
     * A transaction that failed outside its own states: the pay button shows the error.
     */
    fun handleTransactionFailure(throwable: Throwable) {
        intent { reducer(ErrorBottomBarReducer) }
    }

    /**
     * The bottom bar follows the transaction: loading while it runs, the 3-DS method page in the
     * hidden web view, enabled again when the transaction is reset to idle (a button still disabled
     * waits for the payment details); a lost connection clears it. The screens for success, 3-DS
     * and failure are opened by PaymentViewModel.
     */
    fun onTransactionEvent(state: TransactionState) {
        intent {
            when (state) {
                TransactionState.Idle -> reducer {
                    if (this.state.bottomBarState.buttonState == BottomBarState.ButtonState.DISABLED) this.state else EnabledReducer(this)
                }
                TransactionState.Initial, TransactionState.Cancelled -> Unit
                is TransactionState.Loading -> setLoadingState()
                is TransactionState.Fingerprinting -> reducer(LoadedWebViewReducer(state.url, ""))
                is TransactionState.Error -> TransactionStateReducer(state.exception)(this)
                is TransactionState.ThreeDSChallenge, is TransactionState.Success -> Unit
            }
        }
    }

    /**
     * Follows the sync of the card with the backend; Empty (pending) shows the plus card loading.
     */
    suspend fun observePlusCardSync(cardId: String) {
        plusCardSyncUseCase.getSyncPlusCardFlow(cardId).collect(PlusCardSyncingStateCollector(this))
    }

    fun consumePlusCardSyncingState(state: CardTrustState) {
        intent {
            if (state is CardTrustState.Empty) reducer(LoadingPlusCardReducer) else SyncErrorEffect(state)(this)
        }
    }

    override fun onCheckoutClick() {
        intent {
            SetLoadingStateCoroutine()(this)
            val split = splitViewState()?.takeIf { it.isEnabled }?.plansState?.selectedPlan
            sideEffect(if (split != null) PaymentSideEffect.StartSplitPayment(split) else PaymentSideEffect.StartPayment)
        }
    }

    override fun onCardClick(cardId: UserCardInfo.CardId) {
        intent {
            ShowErrorCoroutine(this, cardId, BottomBarState.ButtonClickText.PAY, this@PaymentFlowPresenter)()
            setDefaultCardUseCase.execute(CardId(cardId.value))
        }
    }

    override fun onSelectPlusCardClick(plusCardId: PlusCardInfo.CardId) {
        intent {
            ShowNoticeCoroutine(this, this@PaymentFlowPresenter, BottomBarState.ButtonClickText.PLUS_CARD)()
            setDefaultCardUseCase.execute(CardId(plusCardId.value))
        }
    }

    override fun onRetrySyncCard(plusCardId: PlusCardInfo.CardId) {
        viewModelScope.launch { CardSelectionEffect(this@PaymentFlowPresenter)(plusCardId.value) }
    }

    override fun onAddCardClick() {
        intent { reducer(UpdateSplitViewReducer(this@PaymentFlowPresenter, BottomBarState.ButtonClickText.PAY)) }
        router.openBottomSheetWith(ViewIds.add_card_graph)
    }

    override fun onSplitClick(plan: SplitPlan) {
        intent { reducer(ObserveSplitReducer(this@PaymentFlowPresenter, plan, BottomBarState.ButtonClickText.CHECKOUT)) }
    }

    override fun onSplitEnableClick(enable: Boolean) {
        val text = if (enable) BottomBarState.ButtonClickText.CHECKOUT else BottomBarState.ButtonClickText.PAY
        intent { reducer(ResetSplitReducer(this@PaymentFlowPresenter, enable, text)) }
    }

    override fun onSplitInfoClick() {
        router.navToFlow(ProfileScreenApi::class.java)
    }

    /** A sheet opened over the screen (add card, a contact): it stays there, nothing is navigated. */
    override fun onOpenBottomSheet() = Unit

    override fun onBillingContactCreated() {
        viewModelScope.launch { resolveBillingContactUseCase.execute(Unit) }
    }

    /**
     * The plus card opens in the bank SDK; without the feature registered only the metrica event
     * is sent.
     */
    override fun onOpenPlusCardClick(lifecycleOwner: FragmentActivity, container: ViewGroup) {
        if (bankSdkFeature == null) {
            metrica.send(MetricaEvent.NullBankSdkFeatureEvent("onOpenPlusCardClick"))
        }
    }
}
