/*
 * Turns each PaymentResult into one update of the payment screen state. A non-success result
 * returns early. An error goes to presenter.handleError, and any other non-success result changes
 * nothing. For a success, the summary, loyalty state, unavailable-split banner, split view and
 * button text are built first, outside the reducer. A single reducer then sends the split metrics
 * and copies the content and bottom-bar state. The presenter supplies split resolution, view
 * conversions, the legal text and metrica, and intentScope applies the state change.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.core.models.cashback.CashbackState
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.metrica.events.PaymentMethodEvent
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that handles payment result and updates presentation state.
 */
internal class PaymentDetailsCollector(
    private val presenter: PaymentFlowPresenter,
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
) : FlowCollector<PaymentResult> {

    override suspend fun emit(value: PaymentResult) {
        // Only Success continues past this branch; an Error reaches the presenter, and every other
        // result is dropped without touching state.
        if (value !is PaymentResult.Success) {
            if (value is PaymentResult.Error) {
                presenter.handleError(value.throwable)
            }
            return
        }

        val details = value.paymentDetails
        val cart = details.cartDetails

        // isEnabled is false when the cart total is empty. Example for countItems: quantities "2",
        // "x" and "3" give 2 + 1 + 3 = 6.
        val summaryState = SummaryState(
            merchantName = details.merchantData.name.value,
            orderSum = cart.cart.total,
            currencyCode = cart.currencyCode,
            isEnabled = cart.cart.total.isNotEmpty(),
            // Items without a numeric quantity count as one.
            countItems = cart.cart.items.sumOf { it.quantity.count.toIntOrNull() ?: 1 },
        )

        // Each object is handed to the case it matches: no cashback gives Hidden, limit reached
        // gives Unavailable, almost limit gives AlmostLimit(count), and cashback gives
        // PlusPoints(amount).
        val loyaltyState = CashbackState.getOn(
            cashback = details.cashback,
            noCashback = EmptyStateProvider,
            limitReached = SecondaryStateProvider,
            almostLimit = CountStateFactory,
            hasCashback = AmountStateFactory,
        )

        // An available or missing split shows no banner. Disabled and Unavailable both show
        // UnavailableSplit with the split-unavailable subtitle.
        val unavailableSplit = when (details.paymentFlowsDetails.split) {
            is PaymentFlowDetails.SplitState.Available,
            null,
            -> null
            PaymentFlowDetails.SplitState.Disabled,
            PaymentFlowDetails.SplitState.Unavailable,
            -> PaymentContentState.UnavailableSplit(textRes = YpayStringIds.ypay_split_unavailable_subtitle)
        }

        // Split upgrade status reported by the bank SDK, if it is available.
        val splitUpgradeStatus = presenter.bankSdkFeature?.getSplitUpgradeStatus()

        // Reads the store's state value as it is before the reducer runs. isSplitUpgraded is false
        // when bankSdkFeature is null or reports any status other than UPGRADED.
        val splitViewState = presenter.resolveSplitViewState(
            current = presenter.store.stateFlow.value,
            paymentFlowsDetails = details.paymentFlowsDetails,
            currencyCode = summaryState.currencyCode,
            isSplitUpgraded = splitUpgradeStatus == SplitUpgradeStatus.UPGRADED,
        )

        // A null split view counts as not visible.
        val splitVisible = splitViewState?.isEnabled == true

        // Both metric flags are false when there is no split view or its plan list is empty.
        val hasViewPlans = splitViewState?.plansState?.allPlans?.isNotEmpty() == true
        val hasPlanWithoutFirstPay = splitViewState?.plansState?.allPlans?.any { !it.isFirstPayRequired } == true

        // The same splitVisible value is passed as both splitVisible and isSplitMethod.
        // isSplitUpgraded falls back to false when there is no split view.
        val buttonText = presenter.resolveCheckoutAction(
            splitVisible = splitVisible,
            isCard = presenter.selectedPaymentMethod() is PaymentMethod.CardSelected,
            selectedPlan = splitViewState?.plansState?.selectedPlan,
            isSplitMethod = splitVisible,
            isSplitUpgraded = splitViewState?.isUpgraded ?: false,
        )

        intentScope.reducer {
            val state = state

            val prevSplitViewState = state.contentState.splitViewState
            // Plans are reported only when the split view goes from absent to present, so later
            // results do not resend them. SplitAvailableEvent is sent for every successful result.
            if (prevSplitViewState == null && splitViewState != null) {
                val plans = splitViewState.plansState.allPlans.map { with(presenter) { it.toMetricaSplitPlan() } }
                presenter.metrica.send(PaymentMethodEvent.SplitPlansEvent(plans))
            }
            presenter.metrica.send(
                PaymentMethodEvent.SplitAvailableEvent(
                    hasViewPlans,
                    hasPlanWithoutFirstPay,
                ),
            )

            // The legal text is Hidden when split is not enabled. It is Text only when the
            // selected plan requires an upgrade, and None otherwise, including when no plan is
            // selected.
            val legalState = if (splitViewState?.isEnabled == true) {
                // Example: with split enabled and a selected plan whose isUpgradeRequired is true,
                // the bottom bar gets CreditSplit with the presenter's credit-split legal text.
                when (splitViewState.plansState.selectedPlan?.isUpgradeRequired) {
                    true -> BottomBarState.LegalTextType.CreditSplit(presenter.creditSplitLegalText)
                    false, null -> BottomBarState.LegalTextType.None
                }
            } else {
                BottomBarState.LegalTextType.Hidden
            }

            // Every successful result switches the view to CONTENT. The plus view is shown exactly
            // when split is not enabled, the same case in which the legal text is Hidden.
            state.copy(
                contentState = state.contentState.copy(
                    stateView = PaymentContentState.StateViewKind.CONTENT,
                    splitViewState = splitViewState,
                    summaryState = with(presenter) { summaryState.toSummaryItemStateView() },
                    unavailableSplit = unavailableSplit,
                ),
                bottomBarState = state.bottomBarState.copy(
                    plusPointsState = with(presenter) { loyaltyState.toPlusStateView() },
                    buttonClickText = buttonText,
                    buttonState = state.bottomBarState.buttonState.let {
                        // Only DISABLED is lifted to ENABLED; any other button state is kept
                        // unchanged.
                        if (it == BottomBarState.ButtonState.DISABLED) BottomBarState.ButtonState.ENABLED else it
                    },
                    isPlusViewVisible = splitViewState?.isEnabled != true,
                    legalTextType = legalState,
                ),
            )
        }
    }
}
