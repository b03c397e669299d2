/*
 * Turns core split plans into the state for the split plan view. The plans are split by whether a
 * first payment is required, grouped into plan containers, and wrapped with the payment currency,
 * a preselected constructor and the display flags. toSplitViewState drives the flow. It calls
 * toPlanState for each plan, which maps each payment's status through toPaymentStatus, and it
 * calls findDefaultPlanConstructor for the initial selection.
 */
package com.yandex.pay.base.presentation.features.payment.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.split.SplitPlan as Plan
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitStatus
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.InstallmentStatus
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import com.yandex.pay.feature.splitview.model.SplitViewState
import java.util.Currency

internal fun SplitPlans.toSplitViewState(
    paymentCurrencyCode: CurrencyCode,
    isEnabled: Boolean = false,
    showSwitch: Boolean = true,
    isUpgraded: Boolean = false,
): SplitViewState {
    // Currency.getInstance throws IllegalArgumentException when the code's string form is not a
    // known ISO 4217 currency code.
    val currency = Currency.getInstance(paymentCurrencyCode.toString())
    val upgradeRequiredPlans = mutableListOf<Plan>()
    val firstPayRequiredPlans = mutableListOf<Plan>()
    val containers = mutableListOf<SplitPlanContainer>()

    // The if expression chooses the target list and add is applied to it, so each list keeps the
    // plans in input order.
    for (plan in plans) {
        if (plan.isFirstPayRequired) {
            firstPayRequiredPlans
        } else {
            upgradeRequiredPlans
        }.add(plan)
    }
    // When both kinds exist, each kind becomes one container: its first plan is the root and the
    // rest are children. For example, [A first-pay, B upgrade, C first-pay] gives A with child C,
    // then B with no children. removeFirst cannot fail here because both lists were checked to be
    // non-empty.
    if (upgradeRequiredPlans.isNotEmpty() && firstPayRequiredPlans.isNotEmpty()) {
        // Поишелся простой и/или доп. платеж, нужно одновременно отображть обычный тип плана и доплаты
        firstPayRequiredPlans
            .removeFirst()
            .toPlanState()
            .let { root ->
                firstPayRequiredPlans
                    .map { it.toPlanState() }
                    .let { containers.add(SplitPlanContainer(root, it)) }
            }

        upgradeRequiredPlans
            .removeFirst()
            .toPlanState()
            .let { root ->
                upgradeRequiredPlans
                    .map { it.toPlanState() }
                    .let { containers.add(SplitPlanContainer(root, it)) }
            }
    } else {
        // Все простые и/или все доплаты
        firstPayRequiredPlans.forEach { plan ->
            containers.add(SplitPlanContainer(plan.toPlanState()))
        }

        // At most one list is non-empty in this branch, so every plan gets its own container with
        // no children, in input order. Empty input gives no containers.
        upgradeRequiredPlans.forEach { plan ->
            containers.add(SplitPlanContainer(plan.toPlanState()))
        }
    }

    // The selection comes from the whole plan list, not from the containers, so it can name a plan
    // that sits as a child.
    val state = PlansState(
        selectedConstructor = this.findDefaultPlanConstructor(),
        planContainers = containers,
    )
    return SplitViewState(
        isEnabled = isEnabled,
        showSwitch = showSwitch,
        isUpgraded = isUpgraded,
        splitCurrency = currency,
        plansState = state,
    )
}

/**
 * Uses the explicit default when there is one, otherwise the first plan's constructor. It returns
 * null only when there is no default and no plans.
 */
private fun SplitPlans.findDefaultPlanConstructor(): ConstructorId? {
    this.defaultPlanConstructor?.let { defaultConstructorId ->
        return ConstructorId(defaultConstructorId.constructorName)
    }

    plans.firstOrNull()?.let { firstPlan ->
        return ConstructorId(firstPlan.constructorSplit.constructorName)
    }

    return null
}

/**
 * Fee, loan, amounts and datetimes are passed through unchanged. Only the payment status is
 * translated into the view model's type.
 */
private fun Plan.toPlanState(): SplitPlan {
    val constructorId = ConstructorId(constructorSplit.constructorName)
    val fee = annotation.fee
    val loan = annotation.loan
    val payments = payments.map {
        SplitPayment(
            status = it.status.toPaymentStatus(),
            amount = it.amount,
            datetime = it.datetime,
        )
    }
    return SplitPlan(
        constructorId = constructorId,
        fee = fee,
        loan = loan,
        payments = payments,
        isFirstPayRequired = isFirstPayRequired,
        isUpgradeRequired = isUpgradeRequired,
    )
}

/**
 * The when has no else branch, so any new SplitStatus value must be mapped here before the code
 * compiles.
 */
private fun SplitStatus.toPaymentStatus(): InstallmentStatus {
    return when (this) {
        SplitStatus.CANCELED -> InstallmentStatus.CANCELED
        SplitStatus.COMING -> InstallmentStatus.COMING
        SplitStatus.EXPECTED -> InstallmentStatus.EXPECTED
        SplitStatus.FAILED -> InstallmentStatus.FAILED
        SplitStatus.PAID -> InstallmentStatus.PAID
    }
}
