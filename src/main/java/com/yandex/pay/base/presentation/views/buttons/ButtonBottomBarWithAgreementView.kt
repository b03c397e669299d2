/*
 * A bottom bar view with a main button, a plus-points view and a legal agreement text whose links
 * pass a string to onLicenseClick. The owner pushes a State through updateState. That call turns
 * the legal text into clickable, link-coloured spans with no underline, disables the text and the
 * plus view while the button is loading, and collapses or expands the plus view by animating its
 * height. plusViewShown remembers the last direction the plus view was animated, so repeated
 * updates with the same flag do not replay the animation. Click callbacks are nullable lambdas
 * that the owner assigns after construction.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.text.Annotation
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.core.models.annotation.LegalLink
import com.yandex.pay.base.databinding.BottomBarWithAgreementBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.animations.AnimationProperty
import com.yandex.pay.core.design.animations.valueAnimation
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.core.widgets.view.PlusStateView

class ButtonBottomBarWithAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = BottomBarWithAgreementBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Starts true, so a first update with showPlusView true does nothing visible, while a first
     * update with false collapses the plus view.
     */
    private var plusViewShown = true

    /**
     * Resolved on first read and then reused by the collapse animation and by the end action of
     * the expand animation.
     */
    private val plusViewHeightLazy = lazyUnsafe {
        context.resources.getDimensionPixelSize(DimenRes.ypay_plus_view_height)
    }
    private val plusViewHeight: Int
        get() = plusViewHeightLazy.value

    /**
     * Writes go straight to the button, and updateState uses the button's current value as the
     * base for its copy.
     */
    var mainButtonState: MainButtonState
        get() = binding.ypayButton.state
        set(value) {
            binding.ypayButton.state = value
        }

    /**
     * Receives LegalLink.link for annotation text, or the URLSpan url with escaped quotes removed
     * for HTML text.
     */
    var onLicenseClick: ((String) -> Unit)? = null

    init {
        // The lambdas read the callback properties at click time, so values assigned later are
        // used even though those properties are declared below this block.
        binding.ypayButton.setOnAwaitClickListener(800L) { onMainButtonClick?.invoke() }
        binding.ypayPlusView.setOnClickListener { onPlusPointsViewClick?.invoke() }

        binding.ypayButton.setAccessibilityNodeClass(Button::class.java,
        )

        elevation = ELEVATION_SIZE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = resources.getColor(ColorRes.ypay_border_icon, null)
            outlineAmbientShadowColor = resources.getColor(ColorRes.ypay_border_icon, null)
        }

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The top edge is placed 30 px above the view, so the rounded rect and its shadow
                // reach above the bar's top edge.
                outline.setRoundRect(0, -30, view.width, view.height, OUTLINE_RADIUS)
            }
        }
    }

    var onMainButtonClick: (() -> Unit)? = null
    var onPlusPointsViewClick: (() -> Unit)? = null

    /**
     * Each Annotation span range gets a clickable span and a link colour. The Annotation spans
     * themselves stay in the copy, because SpannableString keeps the spans of its source.
     */
    private fun annotatedText(legalText: CharSequence): CharSequence {
        val text = SpannedString(legalText)
        val spannableString = SpannableString(text)
        text.getSpans(0, text.length, Annotation::class.java)?.forEach { licenseAgreement ->
            applyLinkSpan(
                spannable = spannableString,
                spanStart = text.getSpanStart(licenseAgreement),
                spanEnd = text.getSpanEnd(licenseAgreement),
                clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // If the annotation value does not map to a LegalLink, the tap does
                        // nothing.
                        LegalLink.fromString(licenseAgreement.value)?.let { legalLink ->
                            this@ButtonBottomBarWithAgreementView.onLicenseClick?.invoke(legalLink.link)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
            )
        }
        return spannableString
    }

    private fun legalTextToCharSequence(legalText: LegalText): CharSequence {
        return when (legalText) {
            is LegalText.AnnotationLegalText -> annotatedText(legalText.legalText)
            is LegalText.UrlSpanLegalText -> urlSpanText(legalText.legalText)
        }
    }

    /**
     * Only the plain characters of the parsed HTML are kept, so all other HTML styling is dropped.
     * The URLSpan offsets still match because toString keeps the same characters in the same
     * order.
     */
    private fun urlSpanText(legalText: CharSequence): CharSequence {
        val spanned = Html.fromHtml(legalText.toString(), Html.FROM_HTML_MODE_COMPACT)
        val returnedText = SpannableString(spanned.toString())

        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
            applyLinkSpan(
                spannable = returnedText,
                spanStart = spanned.getSpanStart(span),
                spanEnd = spanned.getSpanEnd(span),
                clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Strip escaped quotes from the link
                        val url = span.url.replace("\\\"", "")
                        this@ButtonBottomBarWithAgreementView.onLicenseClick?.invoke(url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
            )
        }
        return returnedText
    }

    private fun applyLinkSpan(
        spannable: SpannableString,
        spanStart: Int,
        spanEnd: Int,
        clickableSpan: ClickableSpan,
    ) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link outside the
        // clickable range.
        spannable.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes.ypay_text_link_normal,
                    context.theme
                )
            ),
            spanStart,
            spanEnd,
            0,
        )
    }

    /**
     * The text is rebuilt from scratch on every updateState call.
     */
    private fun showLegalText(legalText: LegalText) {
        binding.licenseAgreementText.apply {
            // Without LinkMovementMethod, the TextView does not deliver taps to
            // ClickableSpan.onClick.
            movementMethod = LinkMovementMethod.getInstance()
            text = legalTextToCharSequence(legalText)
        }
    }

    fun updateState(bottomBarState: State) {
        showLegalText(bottomBarState.legalText)

        // The text and the plus view are disabled only for LOADING; every other button state
        // leaves them enabled.
        val enabled = bottomBarState.mainButtonState != MainButtonState.ButtonState.LOADING
        binding.licenseAgreementText.isEnabled = enabled
        binding.ypayPlusView.isEnabled = enabled

        // For NO_LIMIT no height animation runs and plusViewShown stays as it was, so the next
        // non-NO_LIMIT update compares against the older value.
        if (bottomBarState.plusViewState.viewState != PlusStateView.ViewState.NO_LIMIT) {
            when {
                // Expands from 0 to the full height only if the view is currently hidden. The end
                // action pins layoutParams.height to the fixed pixel size.
                bottomBarState.showPlusView -> if (!plusViewShown) {
                    binding.ypayPlusView.valueAnimation(
                        AnimationProperty.HeightAnimation(
                            0,
                            context.resources.getDimensionPixelSize(DimenRes.ypay_plus_view_height)
                        ),
                        300L,
                        200L,
                    ) {
                        val params = binding.ypayPlusView.layoutParams as FrameLayout.LayoutParams
                        params.height = plusViewHeight
                        binding.ypayPlusView.layoutParams = params
                    }
                    plusViewShown = true
                }
                else -> if (plusViewShown) {
                    binding.ypayPlusView.valueAnimation(
                        AnimationProperty.HeightAnimation(plusViewHeight, 0),
                        300L,
                        200L,
                        true,
                    ) {
                        val params = binding.ypayPlusView.layoutParams as FrameLayout.LayoutParams
                        params.height = 0
                        binding.ypayPlusView.layoutParams = params
                    }
                    plusViewShown = false
                }
            }
        }

        // The new button state is applied to a copy of the button's current state, so other fields
        // of that state carry over.
        binding.ypayButton.state = mainButtonState.copy(
            bottomBarState.mainButtonState,
        )
        binding.ypayPlusView.state = bottomBarState.plusViewState
    }

    /**
     * Chooses how links are found: Annotation spans in styled text, or anchor tags parsed from
     * HTML.
     */
    sealed interface LegalText {
        val legalText: CharSequence

        data class UrlSpanLegalText(override val legalText: CharSequence) : LegalText
        data class AnnotationLegalText(override val legalText: CharSequence) : LegalText
    }

    /**
     * One full snapshot for updateState. Every field is applied on every call.
     */
    data class State(
        val legalText: LegalText,
        val showPlusView: Boolean,
        val mainButtonState: MainButtonState.ButtonState,
        val plusViewState: PlusStateView,
    )

    companion object {
        private const val ELEVATION_SIZE = 80f
        private const val OUTLINE_RADIUS = 70f
    }
}
