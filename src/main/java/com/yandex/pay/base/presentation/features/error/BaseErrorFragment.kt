/*
 * Shared error screen that shows a session id the user can copy, plus retry and close buttons;
 * each subclass supplies the view model. State from that view model goes through observe into
 * render, which draws the id with an inline copy icon and binds a click that copies the id to the
 * clipboard. Back presses and the retry button both call restartFlow, and the close button calls
 * close. Side effects are dropped unless a subclass overrides sideEffect.
 */
package com.yandex.pay.base.presentation.features.error

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentBackendErrorBinding
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds

abstract class BaseErrorFragment : Fragment(LayoutIds.ypay_fragment_backend_error) {

    /**
     * Supplied by each subclass and read lazily by the click listeners and by the back callback
     * registered in onAttach, so it must be ready by the first click or back press.
     */
    abstract val viewModel: BaseErrorViewModel

    private val bindingDelegate = viewBinding(YpayFragmentBackendErrorBinding::bind)

    protected val binding by bindingDelegate

    private companion object {
        /**
         * Source name written into the img tag; the image getter ignores it and returns the copy
         * drawable for any source.
         */
        private const val IMAGE_PLACEHOLDER = "image"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as the lifecycle owner keeps the callback active only
        // while the fragment is started and removes it on destroy, so back restarts the flow
        // instead of popping the screen.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                viewModel.restartFlow()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Each new state goes to render, which redraws the id and rebinds the copy click; side
            // effects go to the overridable sideEffect hook.
            observe(viewLifecycleOwner, onState = ::render, onSideEffect = ::sideEffect)
        }
        bindRetryClick()
        bindCloseClick()
    }

    /**
     * Hook for subclasses; the default ignores every side effect.
     */
    protected open fun sideEffect(backendErrorSideEffect: BackendErrorSideEffect) = Unit

    private fun bindRetryClick() {
        binding.ypayButton.setOnClickListener {
            viewModel.restartFlow()
        }
    }

    private fun bindCloseClick() {
        binding.ypayClose.setOnClickListener {
            viewModel.close()
        }
    }

    private fun render(state: BackendErrorUiState) {
        renderSessionId(state)
        bindCopyClick(state)
    }

    // Shows the session id followed by an inline copy icon.
    private fun renderSessionId(state: BackendErrorUiState) {
        // The icon is sized to a square whose side is the text size in pixels, so it matches the
        // line height; for example, 42f px text gives 42 by 42 bounds. The drawable may be null if
        // it cannot be loaded.
        val drawable = requireContext()
            .getCompatDrawable(DrawableIds.ypay_ic_content_copy)
            ?.apply {
                setBounds(
                    0,
                    0,
                    binding.unknownErrorInfo.sessionId.textSize.toInt(),
                    binding.unknownErrorInfo.sessionId.textSize.toInt(),
                )
            }
        // The id followed by an img tag is parsed as compact HTML; the lambda image getter returns
        // the sized drawable for that tag, and no tag handler is passed.
        binding.unknownErrorInfo.sessionId.text = Html.fromHtml(
            state.sessionId.value +
                "<img src=\"" + IMAGE_PLACEHOLDER + "\"/>",
            Html.FROM_HTML_MODE_COMPACT,
            { drawable },
            null,
        )
    }

    private fun bindCopyClick(state: BackendErrorUiState) {
        // Rebound on each render, so a click always copies the id from the latest state.
        binding.unknownErrorInfo.sessionId.setOnClickListener {
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Puts the raw id on the clipboard as plain text with an empty label, replacing the
            // previous clip.
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "",
                    state.sessionId.value,
                ),
            )
            // Confirms the copy with a short snackbar.
            showSnackBar(getString(YpayStringIds.ypay_payment_result_error_copy_code), duration = 1000)
        }
    }
}
