/*
 * Carries the bound card's digits as a bottom sheet result that crosses a Parcel: writeToParcel
 * writes the single string, and the creator reads it back in the same order.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

/**
 * Successful add card result.
 *
 * @param cardLast4Digits     The last four digits of bonded card.
 */
public class SuccessCardBindingResult(
    public val cardLast4Digits: String,
) : BottomSheetResult {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardLast4Digits)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<SuccessCardBindingResult> = CardBindingResultCreator()
    }

    internal class CardBindingResultCreator : Parcelable.Creator<SuccessCardBindingResult> {

        override fun createFromParcel(parcel: Parcel): SuccessCardBindingResult {
            val cardLast4Digits = parcel.readString()
            // A null string here, such as from a parcel this class did not write, throws
            // NullPointerException.
            return SuccessCardBindingResult(cardLast4Digits!!)
        }

        override fun newArray(size: Int): Array<SuccessCardBindingResult?> {
            return arrayOfNulls(size)
        }
    }
}
