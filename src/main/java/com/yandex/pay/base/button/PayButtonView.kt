/*
 * Internal pay button contract that is both a store provider over YPayButtonState and
 * YPayButtonSideEffect and a PayView that launches with contract params. Implementers are attached
 * with a color scheme, width level and dark mode flag. They receive a PaymentLauncher through
 * bindLauncher and get the button state back in onPersonalizationFinished.
 */
package com.yandex.pay.base.button

import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.PaymentMethod
import com.yandex.pay.PaymentLauncher
import com.yandex.pay.PayView
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ButtonLevel
import com.yandex.pay.wigets.button.properties.ButtonColorScheme

internal interface PayButtonView : StoreProvider<YPayButtonState, YPayButtonSideEffect>, PayView {

  fun onAttach(colorScheme: ButtonColorScheme,
    contentWidthLevel: ButtonLevel, darkMode: Boolean)

  fun bindLauncher(launcher: PaymentLauncher)

  /**
   * Read-write property, so implementers must keep it as state rather than compute it.
   */
  var selectedPaymentMethods: List<PaymentMethod>

  fun reportLogicError(errorText: String)

  fun loadPersonalizedData()

  fun onButtonClick()

  /**
   * Takes the same scheme and level types as onAttach, plus the button state and the dark mode
   * flag.
   */
  fun onPersonalizationFinished(
    colorScheme: ButtonColorScheme,
    contentWidthLevel: ButtonLevel,
    buttonState: YPayButtonState,
    darkMode: Boolean
  )
}
