/*
 * Wraps a merchant id at a gateway as an inline string type that kotlinx.serialization can
 * serialize and a Parcel can carry as one string.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

/**
 * Payment gateway merchant identifier.
 */
@Serializable
@JvmInline
public value class GatewayMerchantId(private val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GatewayMerchantId> = object : Parcelable.Creator<GatewayMerchantId> {
            override fun createFromParcel(parcel: Parcel): GatewayMerchantId =
                GatewayMerchantId(parcel.readString()!!)

            override fun newArray(size: Int): Array<GatewayMerchantId?> = arrayOfNulls(size)
        }
    }
}
