package com.yandex.pay.base.core.models.config

import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.CardCredentialType
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.network.models.environment.Environment

/**
 * Parcelable, so every implementation must write its environment, merchant data and both allowed
 * lists to a Parcel.
 */
interface BaseConfig : Parcelable {

    /**
     * Environment of the session
     */
    val environment: Environment

    /**
     * Merchant data object
     */
    val merchantData: MerchantData

    /**
     * List of auth methods supported by the merchant
     */
    val allowedAuthMethods: List<CardCredentialType>

    /**
     * List of card networks supported by the merchant
     */
    val allowedCardNetworks: List<CardNetwork>
}
