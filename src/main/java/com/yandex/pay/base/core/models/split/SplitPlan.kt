/*
 * Describes one split plan: its annotation, constructor, list of dated payments and two required
 * flags.
 */
package com.yandex.pay.base.core.models.split

internal data class SplitPlan(
    val annotation: SplitPlanAnnotation,
    val constructorSplit: SplitPlanConstructor,
    val payments: List<SplitPlanPayment>,
    val isFirstPayRequired: Boolean,
    val isUpgradeRequired: Boolean
)
