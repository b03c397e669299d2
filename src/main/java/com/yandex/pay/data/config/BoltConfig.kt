/*
 * Parcelable configuration holding merchant data and a backend environment, with no allowed auth
 * methods or card networks. Equality, hashing and toString cover only those two fields. The parcel
 * stores the merchant data followed by the environment's enum name, and the creator reads them
 * back in the same order.
 */
package com.yandex.pay.data.config

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.CardCredentialType
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment

internal class BoltConfig(
    override val merchantData: MerchantData,
    override val environment: Environment
) : BaseConfig, Parcelable {

    /**
     * Computed on each access and always empty.
     */
    override val allowedAuthMethods: List<CardCredentialType>
        get() = emptyList()

    override val allowedCardNetworks: List<CardNetwork>
        get() = emptyList()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoltConfig) return false
        if (merchantData != other.merchantData) return false
        if (environment != other.environment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = merchantData.hashCode()
        // Combines the two field hashes with the usual multiplier of 31, matching the two fields
        // compared in equals.
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String = "BoltConfig(merchantData=$merchantData, environment=$environment)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(merchantData, flags)
        // Stored by name so that createFromParcel can rebuild it with valueOf.
        out.writeString(environment.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BoltConfig> = BoltConfigCreator()
    }

    class BoltConfigCreator : Parcelable.Creator<BoltConfig> {

        /**
         * Reads must mirror the order in writeToParcel. A null value makes !! throw, and an
         * unknown environment name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): BoltConfig {
            return BoltConfig(
                merchantData = parcel.readParcelable<MerchantData>(BoltConfig::class.java.classLoader)!!,
                environment = Environment.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BoltConfig?> {
            return arrayOfNulls(size)
        }
    }
}
