package com.yandex.pay.core.navigation.bottomsheet

import android.os.Parcelable

/**
 * A result a bottom sheet screen hands back when the sheet closes; it travels in a Bundle.
 */
public interface BottomSheetResult : Parcelable
