package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency

/**
 * Pairs a split plan with a java.util.Currency, unlike Summary's Currency.
 */
internal data class Split(
    val splitPlan: SplitPlan,
    val currency: Currency
)
