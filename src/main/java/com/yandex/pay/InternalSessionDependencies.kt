/*
 * Carries an optional session id as a Parcelable: writeToParcel stores the single string and the
 * nested creator reads it back from the same position.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

data class InternalSessionDependencies(
    val sessionId: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalSessionDependencies> = InternalSessionDependenciesCreator()
    }

    class InternalSessionDependenciesCreator : Parcelable.Creator<InternalSessionDependencies> {
        /**
         * readString returns null when null was written, so a missing id survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel) = InternalSessionDependencies(
            sessionId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<InternalSessionDependencies>(size)
    }
}
