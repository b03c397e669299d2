/*
 * Defines analytics events that report payment data which turned out to be null. Each event uses
 * the same snake-case string as both its name and description. Only the two events built from a
 * value add extra params; the three singleton objects send the default empty map.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam

internal sealed class MetricaEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val additionalParamsComplex: ComplexObjectParam? = null
) : AnalyticsEvent {

    /**
     * The Boolean is sent as the string "true" or "false" under is_bank_sdk_feature_null.
     */
    internal class NullUserUpgradeStatusEvent(isNull: Boolean) : MetricaEvent(
        name = "null_user_upgrade_status",
        description = "null_user_upgrade_status",
        additionalParams = mapOf("is_bank_sdk_feature_null" to isNull.toString())
    )

    /**
     * Records which function met the null feature, under function_name.
     */
    internal class NullBankSdkFeatureEvent(functionName: String) : MetricaEvent(
        name = "null_bank_sdk_feature",
        description = "null_bank_sdk_feature",
        additionalParams = mapOf("function_name" to functionName)
    )

    object NullSplitPlanEvent : MetricaEvent(
        name = "null_split_plan",
        description = "null_split_plan"
    )

    object NullSplitPlanMonthsEvent : MetricaEvent(
        name = "null_split_plan_months",
        description = "null_split_plan_months"
    )

    object NullCreditPaymentDataEvent : MetricaEvent(
        name = "null_credit_payment_data",
        description = "null_credit_payment_data"
    )
}
