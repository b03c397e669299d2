/*
 * Rebuilds a TokenInfo by reading four strings and one int by position, so the read order must
 * change whenever the write order does. A null string in the parcel throws NullPointerException at
 * the matching !!.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import android.os.Parcel
import android.os.Parcelable

/** Reads a TokenInfo back in the order TokenInfo.writeToParcel writes it. */
internal class TokenInfoCreator : Parcelable.Creator<TokenInfo> {
    override fun createFromParcel(source: Parcel): TokenInfo = TokenInfo(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
    )

    override fun newArray(size: Int): Array<TokenInfo?> = arrayOfNulls(size)
}
