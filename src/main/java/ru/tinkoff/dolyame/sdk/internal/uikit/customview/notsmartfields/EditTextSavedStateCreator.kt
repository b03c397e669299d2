/*
 * Rebuilds EditTextSavedState from a parcel for Android's Parcelable machinery. The one-argument
 * overload passes a null class loader, and the loader-aware overload forwards its loader to the
 * sparse-array read.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.os.Parcel
import android.os.Parcelable

internal class EditTextSavedStateCreator : Parcelable.ClassLoaderCreator<EditTextSavedState> {
    override fun createFromParcel(source: Parcel): EditTextSavedState {
        return EditTextSavedState(source, null)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader?): EditTextSavedState? {
        return EditTextSavedState(source, loader)
    }

    override fun newArray(size: Int): Array<EditTextSavedState?> {
        return arrayOfNulls(size)
    }
}
