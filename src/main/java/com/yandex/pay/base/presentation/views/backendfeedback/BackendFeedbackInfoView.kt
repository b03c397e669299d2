/*
 * Shows a backend feedback panel made of a status image, a title and a subtitle, inflated into
 * this ConstraintLayout. Callers drive it through update with a ViewState and a StateDescriptor.
 * The view keeps the previous state so it swaps the image only when the state changes, while it
 * rewrites the texts on every call. Construction puts it into Loading with empty texts.
 */
package com.yandex.pay.base.presentation.views.backendfeedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.databinding.BackendFeedbackBinding
import com.yandex.pay.core.design.DrawableIds

internal class BackendFeedbackInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    sealed interface ViewState {
        object Loading : ViewState
        data class Success(val bankLogo: BankLogo?) : ViewState
    }

    data class StateDescriptor(val title: String, val subtitle: String)

    private val binding: BackendFeedbackBinding = BackendFeedbackBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Holds the state from the previous update call; it is null only until the init block runs.
     */
    private var lastState: ViewState? = null

    init {
        update(ViewState.Loading, StateDescriptor("", ""))
    }

    fun update(state: ViewState, stateDescriptor: StateDescriptor) {
        binding.run {
            // The image is only refreshed when the state actually changes
            if (lastState == null || state != lastState) {
                if (state is ViewState.Loading) {
                    // Each switch into Loading creates a fresh spinner and starts it, and start is
                    // skipped when create returns null.
                    val drawable = AnimatedVectorDrawableCompat.create(context, DrawableIds.ypay_ic_backend_feedback_spinner)
                    progressImage.setImageDrawable(drawable)
                    drawable?.start()
                } else if (state is ViewState.Success) {
                    progressImage.setImageResource(DrawableIds.ypay_ic_success)
                }
            }
            progressTitle.text = stateDescriptor.title
            progressSubtitle.text = stateDescriptor.subtitle

            // The image's accessibility label follows the title, so it updates even when the image
            // does not.
            progressImage.contentDescription = stateDescriptor.title
        }
        // This is saved after drawing, so the next call compares against the state now on screen.
        lastState = state
    }
}
