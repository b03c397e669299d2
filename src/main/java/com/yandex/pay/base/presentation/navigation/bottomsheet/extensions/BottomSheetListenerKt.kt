/*
 * Registers a fragment result listener on "REQUEST_KEY" that reads a BottomSheetResult from
 * "BUNDLE_RESULT_KEY" and calls processResult only when one is present.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

fun Fragment.listenBottomSheetResult(processResult: (result: BottomSheetResult) -> Unit): Unit =
  setFragmentResultListener("REQUEST_KEY") { _, bundle ->
    bundle.getParcelable<BottomSheetResult>("BUNDLE_RESULT_KEY")?.let(processResult)
  }
