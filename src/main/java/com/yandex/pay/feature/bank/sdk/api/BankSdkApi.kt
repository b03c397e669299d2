package com.yandex.pay.feature.bank.sdk.api

import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus

/**
 * The bank SDK feature: the user's split upgrade status and the ids of the user's bank cards
 * (one list per card kind).
 */
interface BankSdkApi : Feature {
    fun getSplitUpgradeStatus(): SplitUpgradeStatus

    fun getCards(): Result<List<String>>
}
