/*
 * A base fragment that binds to an MviViewModel. On attach it sends system back presses to the
 * view model. Once the view exists, it sets up the status bar and starts observing the view model.
 * State and side effects then arrive through render and sideEffect, which do nothing unless
 * overridden.
 */
package com.yandex.pay.core.mvi

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.observe

@Suppress("SameParameterValue")
public abstract class MviFragment<STATE : Any, SIDE_EFFECT : Any> : Fragment {

    protected abstract val viewModel: MviViewModel<STATE, SIDE_EFFECT>

    private val statusBarColor: Int = ColorRes.ypay_surface_elevated_0

    public constructor()
    public constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the callback is registered with the fragment as lifecycle owner, it is active
        // only while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In light mode this asks for dark status-bar icons, and in dark mode for light ones.
        setupStatusBar(statusBarColor, !requireContext().resources.isDarkMode)
        // viewLifecycleOwner ties the observation to the view, so it stops when the view is
        // destroyed, even if the fragment lives on.
        viewModel.observe(viewLifecycleOwner, onState = this::render, onSideEffect = this::sideEffect)
    }

    protected open fun setupStatusBar(statusBarColor: Int, isDarkText: Boolean) {
        requireActivity().window.statusBarColor = requireContext().getColor(statusBarColor)
        WindowCompat
            .getInsetsController(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = isDarkText
    }

    protected open fun render(state: STATE) {
    }

    protected open fun sideEffect(sideEffect: SIDE_EFFECT) {
    }
}
