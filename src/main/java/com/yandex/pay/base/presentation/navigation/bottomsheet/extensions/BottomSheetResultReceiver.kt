/*
 * Lets an implementing class post a BottomSheetResult from a Fragment as a fragment result under
 * "CHILD_REQUEST_KEY", stored in the bundle at "BUNDLE_RESULT_KEY".
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

interface BottomSheetResultReceiver {

  fun <T : BottomSheetResult> Fragment.setBottomSheetResult(result: T) {
    setFragmentResult(
      requestKey = "CHILD_REQUEST_KEY",
      result = bundleOf("BUNDLE_RESULT_KEY" to result)
    )
  }

}
