/*
 * Holds a saved card's identifiers and display data, and is Parcelable so it can travel through
 * Android bundles.
 */
package ru.tinkoff.dolyame.sdk.internal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Card(
    val id: String,
    val logoFile: String,
    val rebillId: String?,
    val pan: String?,
    val paymentSystem: String?,
) : Parcelable
