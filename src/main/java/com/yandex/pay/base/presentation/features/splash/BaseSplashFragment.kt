/*
 * Shows the splash layout, sends back-button presses to the subclass's SplashStore, and styles the
 * bottom bar with a rounded, shadowed outline. The store does the loading and navigation; this
 * fragment only renders it and forwards input. Both setup steps run in onViewCreated, once the
 * view binding can reach the inflated views.
 */
package com.yandex.pay.base.presentation.features.splash

import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentSplashBinding
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

public abstract class BaseSplashFragment<DATA : Any> : MviFragment<SplashScreen, Any>(
  contentLayoutId = LayoutIds.ypay_fragment_splash,
) {

  protected abstract override val viewModel: SplashStore<DATA>

  private val binding by viewBinding(YpayFragmentSplashBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupClickListeners()
    applyOutline()
  }

  private fun setupClickListeners() {
    binding.backButton.setOnClickListener { viewModel.onBackPressed() }
  }

  private fun applyOutline() {
    binding.bottomBar.apply {
      val constRadius = 40f
      val additionalHeightToFillDeltaRadius = 30

      // The elevation makes the custom outline below cast a visible shadow.
      elevation = 80f
      this.outlineProvider = object : ViewOutlineProvider() {

        override fun getOutline(view: View, result: Outline) {
          // The rectangle starts 30 px above the view with a radius of 70. The top arc therefore
          // ends at -30 + 70 = 40 px inside the view, matching the constant radius.
          result.setRoundRect(
            0,
            -additionalHeightToFillDeltaRadius,
            view.width,
            view.height,
            constRadius + additionalHeightToFillDeltaRadius,
          )
        }
      }
      // Outline shadow colors can only be set from API 28, so older devices keep the default
      // shadow color.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineSpotShadowColor =
          resources.getColor(ColorRes.ypay_border_icon, null)
        outlineAmbientShadowColor =
          resources.getColor(ColorRes.ypay_border_icon, null)
      }
    }
  }

  private companion object
}
