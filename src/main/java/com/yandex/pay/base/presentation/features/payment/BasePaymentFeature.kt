/*
 * Shared base for payment screen view models: it maps domain models (cards, payment methods, split
 * plans, loyalty and summary state) into view and analytics shapes. It also routes the navigation
 * actions of the handler interfaces it implements through the fullscreen router. For analytics,
 * the caller passes the previous and current content state to reportPaymentMethods. The first call
 * after loading sends the full ordered list of methods and the initial selection; later calls send
 * only a change of selection. List positions are 1-based, with the plus card, when present, at
 * position 1 ahead of the cards, and every position helper here follows that numbering.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.contracts.AppLifecycleContract
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.metrica.events.PaymentMethodEvent
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitLegalTextProvider
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CheckoutActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.PaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.base.presentation.navigation.api.AddressScreenApi
import com.yandex.pay.base.presentation.navigation.api.HistoryScreenApi
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.base.presentation.navigation.api.PaymentNavigationApi
import com.yandex.pay.base.presentation.views.payment.SummaryItemState
import com.yandex.pay.core.mvi.FullscreenMviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * Abstract MVI view model over a STATE that extends PaymentViewState, with untyped intents (Any)
 * and PaymentSideEffect side effects; performanceMetricsLogger is used only to mark app start
 * completion.
 */
internal abstract class BasePaymentFeature<STATE : PaymentViewState>(
    initialState: STATE,
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    private val performanceMetricsLogger: AppLifecycleContract,
) : FullscreenMviViewModel<STATE, Any, PaymentSideEffect>(
    initialState = initialState,
    storeConfig = storeConfig,
    router = router,
),
    PaymentActionHandler,
    InfoActionHandler,
    CheckoutActionHandler,
    CreditSplitLegalTextProvider,
    UserSelectionHandler {

    /**
     * Only a selected plan with isUpgradeRequired true shows creditSplitLegalText; a false flag or
     * no selected plan (null) both give None, never Hidden or Disabled.
     */
    fun SplitViewState.getLegalTextTypeForSelectedSplitPlan(): LegalTextType {
        val isUpgradeRequired = plansState.selectedPlan?.isUpgradeRequired
        return when (isUpgradeRequired) {
            true -> LegalTextType.CreditSplit(creditSplitLegalText)
            false, null -> LegalTextType.None
        }
    }

    /**
     * Same rule as above, applied to the first plan in allPlans whose constructorId equals the
     * given one; if no plan matches, the lookup yields null and the result is None.
     */
    fun SplitViewState.getLegalTextTypeForSplitPlanByConstructorId(
        constructorId: ConstructorId,
    ): LegalTextType {
        val isUpgradeRequired = plansState.allPlans
            .find { it.constructorId == constructorId }?.isUpgradeRequired
        return when (isUpgradeRequired) {
            true -> LegalTextType.CreditSplit(creditSplitLegalText)
            false, null -> LegalTextType.None
        }
    }

    /**
     * This is the only use of performanceMetricsLogger in this class.
     */
    fun onContentLoadingComplete() {
        performanceMetricsLogger.markAppStartComplete()
    }

    override fun onOpenCartClick() {
        router.navToFlow(PaymentNavigationApi::class.java)
    }

    /**
     * The url reaches the destination as a nav argument under the key url.
     */
    override fun openLicenseAgreement(url: String) {
        router.navToFlow(
            OrderScreenApi::class.java,
            args = mapOf("url" to url.toNavArg()),
        )
    }

    override fun openPlusPointsInfo() {
        router.navToFlow(AddressScreenApi::class.java)
    }

    override fun selectUser() {
        router.navToFlow(HistoryScreenApi::class.java)
    }

    /**
     * Picks the event by comparing previous and current state. The LOADING check comes first, so
     * on the first report after loading no change comparison is made and the selection goes out
     * with selectedByUser false. If neither branch matches (content already shown, method
     * unchanged), nothing is sent.
     */
    fun AbstractMetricaReporter.reportPaymentMethods(
        prevContentState: PaymentContentState.StateViewKind,
        prevSelectedPaymentMethod: PaymentMethod,
        selectedPaymentMethod: PaymentMethod,
        hasPlusCard: Boolean,
        sortedCards: List<UserCard>,
    ) {
        when {
            // reportInitialPaymentMethods
            prevContentState == PaymentContentState.StateViewKind.LOADING -> {
                // это самый первый репорт: присылаем список способов оплаты
                // и исходно выбранный способ, в то время как последующие репорты
                // шлют только смену выбранного способа.
                val availablePaymentMethods = buildList {
                    // Positions are 1-based: with hasPlusCard true and three cards, the plus card
                    // gets 1 and the cards get 2, 3 and 4; without it the cards get 1, 2 and 3,
                    // matching PaymentMethod.toMetricaPaymentMethod.
                    var index = 0
                    if (hasPlusCard) {
                        add(
                            PaymentMethodEvent.PaymentMethod.PlusCard(
                                numberInList = 1
                            )
                        )
                        index++
                    }
                    sortedCards.forEach { userCard ->
                        index++
                        add(userCard.toMetricaPaymentMethod(index))
                    }
                }
                val paymentMethodsEvent = PaymentMethodEvent.PaymentMethodsListEvent(
                    orderList = availablePaymentMethods
                )
                send(paymentMethodsEvent)
                // If the selected method is a card whose id is not in sortedCards, the mapping
                // returns null and no selection event is sent, although the list event above has
                // already gone out.
                selectedPaymentMethod.toMetricaPaymentMethod(sortedCards, hasPlusCard)
                    ?.let { metricsSelectedMethod ->
                        val event = PaymentMethodEvent.SelectedMethodEvent(
                            method = metricsSelectedMethod,
                            selectedByUser = false,
                        )
                        send(event)
                    }
            }
            // reportPaymentSelection
            selectedPaymentMethod != prevSelectedPaymentMethod -> {
                // After content has loaded, any change of selected method is reported as chosen by
                // the user.
                selectedPaymentMethod.toMetricaPaymentMethod(sortedCards, hasPlusCard)
                    ?.let { metricsSelectedMethod ->
                        val event = PaymentMethodEvent.SelectedMethodEvent(
                            method = metricsSelectedMethod,
                            selectedByUser = true,
                        )
                        send(event)
                    }
            }
        }
    }

    /**
     * isDisabled is the negation of isEnabled, and the card network is reported by its enum name.
     */
    protected fun UserCard.toMetricaPaymentMethod(
        numberInList: Int,
    ): PaymentMethodEvent.PaymentMethod.Card {
        return PaymentMethodEvent.PaymentMethod.Card(
            numberInList = numberInList,
            issuer = this.issuerBank,
            system = this.cardNetwork.name,
            isDisabled = !this.isEnabled,
            yaBankInfo = PaymentMethodEvent.PaymentMethod.YaBankInfo(
                isPlus = this.yaBankData.isPlus,
                isPro = this.yaBankData.isPro,
                isSplit = this.yaBankData.isSplit,
                isYaBank = this.yaBankData.isYaBank,
                isOwner = this.yaBankData.isOwner
            )
        )
    }

    /**
     * Gives the selected method a position consistent with the list built in reportPaymentMethods;
     * returns null only for a card id absent from cards.
     */
    protected fun PaymentMethod.toMetricaPaymentMethod(
        cards: List<UserCard>,
        hasPlusCard: Boolean,
        hasExtraItem: Boolean = false,
    ): PaymentMethodEvent.PaymentMethod? {
        return when (this) {
            is PaymentMethod.CardSelected -> {
                // Card ids are compared by their value; the card at index 0 with hasPlusCard true
                // gets position 0 + 1 + 1 = 2.
                val index = cards.indexOfFirst { it.id.value == this.cardId.value }
                if (index == -1) null else cards[index].toMetricaPaymentMethod(
                    index + (if (hasPlusCard) 1 else 0) + 1
                )
            }
            is PaymentMethod.AddNewCard -> {
                // The new-card entry sits after all cards, the plus card and, when hasExtraItem is
                // true, one extra item: three cards with a plus card and no extra item give 3 + 1
                // + 0 + 1 = 5.
                PaymentMethodEvent.PaymentMethod.NewCard(
                    numberInList = cards.size + (if (hasPlusCard) 1 else 0) + (if (hasExtraItem) 1 else 0) + 1,
                )
            }
            is PaymentMethod.PlusCard -> {
                // No position is passed here, so numberInList takes whatever default the event
                // class defines.
                PaymentMethodEvent.PaymentMethod.PlusCard()
            }
            is PaymentMethod.Unavailable -> {
                // Unavailable is reported as an Sbp entry placed after the cards and the plus
                // card; unlike AddNewCard it ignores hasExtraItem.
                PaymentMethodEvent.PaymentMethod.Sbp(
                    numberInList = cards.size + (if (hasPlusCard) 1 else 0) + 1,
                )
            }
        }
    }

    /**
     * The plan is identified in analytics by the raw value of its constructorId.
     */
    fun SplitPlan.toMetricaSplitPlan(): PaymentMethodEvent.SplitPlan {
        // isCredlim is reported as the inverse of isFirstPayRequired.
        return PaymentMethodEvent.SplitPlan(
            name = this.constructorId.value,
            isCredlim = !this.isFirstPayRequired
        )
    }

    /**
     * Hidden and Unavailable carry no points and are shown with 0; only AlmostLimit and PlusPoints
     * pass their points through, and Hidden maps to NO_LIMIT rather than to a hidden view.
     */
    fun LoyaltyState.toPlusStateView(): PlusStateView {
        return when (this) {
            is LoyaltyState.Hidden -> PlusStateView(PlusStateView.ViewState.NO_LIMIT, 0)
            is LoyaltyState.Unavailable -> PlusStateView(PlusStateView.ViewState.LIMIT_REACHED, 0)
            is LoyaltyState.AlmostLimit -> PlusStateView(
                PlusStateView.ViewState.ALMOST_LIMIT,
                points
            )
            is LoyaltyState.PlusPoints -> PlusStateView(
                PlusStateView.ViewState.PLUS_POINTS,
                points
            )
        }
    }

    /**
     * The summary view state is always NORMAL here; clickability follows isEnabled and the product
     * count comes from countItems.
     */
    fun SummaryState.toSummaryItemStateView(): SummaryItemState {
        return SummaryItemState(
            SummaryItemState.SummaryState.NORMAL,
            merchantName = this.merchantName,
            currencyCode = this.currencyCode,
            orderSum = this.orderSum,
            isClickable = this.isEnabled,
            countProducts = this.countItems,
        )
    }

    /**
     * Optional trustCardId and bankLogo stay null when absent, and the network is passed as its
     * lowercase name together with its logo resource.
     */
    fun toUserCardInfo(userCard: UserCard): UserCardInfo {
        return UserCardInfo(
            cardId = UserCardInfo.CardId(userCard.id.value),
            trustCardId = userCard.trustCardId?.let { UserCardInfo.TrustId(it.value) },
            bankLogo = userCard.bankLogo?.toUserCardContractBankLogo(),
            last4Digits = userCard.last4Digits,
            cardNetwork = userCard.cardNetwork.lowercaseName,
            cardNetworkImageRes = userCard.cardNetwork.logoImageRes,
        )
    }

    protected companion object
}
