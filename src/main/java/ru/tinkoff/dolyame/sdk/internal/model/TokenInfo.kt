/*
 * Carries tokens, their expiry and an SSO id across a Parcel. Fields are written in declaration
 * order, so the creator must read them back in that same order.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import android.os.Parcel
import android.os.Parcelable

internal data class TokenInfo(
	val accessToken: String,
	val refreshToken: String,
	val idToken: String,
	val expiresIn: Int,
	val ssoId: String,
) : Parcelable {
	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<TokenInfo> = TokenInfoCreator()
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(accessToken)
		out.writeString(refreshToken)
		out.writeString(idToken)
		out.writeInt(expiresIn)
		out.writeString(ssoId)
	}
}
