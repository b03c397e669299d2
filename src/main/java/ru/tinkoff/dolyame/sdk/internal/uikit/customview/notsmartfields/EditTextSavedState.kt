/*
 * Saved state for an edit text view that carries an optional sparse array of child view states on
 * top of the superclass state. The parcel constructor must read the array at the same point where
 * writeToParcel writes it, which is right after the super state.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

internal class EditTextSavedState : View.BaseSavedState {

    var viewState: SparseArray<Parcelable>? = null

    constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel) {
        viewState = parcel.readSparseArray(loader)
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSparseArray(viewState as SparseArray<Any>)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<EditTextSavedState> = EditTextSavedStateCreator()
    }
}
