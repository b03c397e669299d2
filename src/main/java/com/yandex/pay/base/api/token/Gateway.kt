/*
 * An inline wrapper around a gateway string that can be serialized with kotlinx.serialization and
 * passed through a Parcel as one string.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

/**
 * Payment gateway identifier.
 */
@Serializable
@JvmInline
public value class Gateway(private val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Gateway> = object : Parcelable.Creator<Gateway> {
            override fun createFromParcel(parcel: Parcel): Gateway = Gateway(parcel.readString()!!)

            override fun newArray(size: Int): Array<Gateway?> = arrayOfNulls(size)
        }
    }
}
