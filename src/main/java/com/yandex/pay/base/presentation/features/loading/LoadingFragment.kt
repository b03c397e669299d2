/*
 * Abstract loading screen that inflates the loading layout and redraws it from each LoadingState.
 * render hands the state to the base class first, then puts the avatar, or a placeholder, and the
 * title and subtitle strings into the bound views.
 */
package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentLoadingBinding
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

public abstract class LoadingFragment : MviFragment<LoadingState, Any>() {

    /**
     * Bound to the view inflated in onCreateView, so the show helpers can only run once that view
     * exists.
     */
    private val binding by viewBinding(YpayFragmentLoadingBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.ypay_fragment_loading, container, false)

    // Falls back to the placeholder avatar when the user has none.
    private fun showAvatar(avatarDrawable: Drawable?) {
        val drawableId = avatarDrawable
            ?: ResourcesCompat.getDrawable(resources, DrawableIds.ypay_ic_avatar_placeholder, requireContext().theme)
        binding.ypayAvatar.setImageDrawable(drawableId)
        // Clips the image to the view's outline so it takes the shape of the view's background.
        binding.ypayAvatar.clipToOutline = true
    }

    private fun showTitles(titleId: Int?, subTitleId: Int?) {
        // A null id sets the text to an empty string, so a title from an earlier state does not
        // stay on screen.
        binding.loadingTitle.text = if (titleId != null) requireContext().getString(titleId) else ""
        binding.loadingSubtitle.text = if (subTitleId != null) requireContext().getString(subTitleId) else ""
    }

    /**
     * Every render sets the avatar and both titles again, so the views always match the whole
     * current state.
     */
    override fun render(state: LoadingState) {
        super.render(state)
        showAvatar(state.avatarDrawable)
        showTitles(state.titleId, state.subTitleId)
    }
}
