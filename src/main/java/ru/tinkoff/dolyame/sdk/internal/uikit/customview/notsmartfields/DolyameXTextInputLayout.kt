/*
 * Wraps one StateEditText child and draws a floating hint, an underline and a symbol counter for
 * it. The hint is rendered once into an ALPHA_8 bitmap at the edit text's text size. onDraw moves
 * it to hintOffset, scales it and colours it through gradientPaint. mCurrentFraction (1 = hint
 * inside the input, 0 = hint above it) sets the hint's place and size and the edit text's alpha.
 * updateHintState picks a target fraction and either animates to it or jumps. onLayout derives
 * both hint rectangles from the edit text's bounds and onMeasure reserves room for the counter,
 * while drawable state (error plus children's states) picks the hint and underline colours.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntRange
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.math.MathUtils.lerp

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong

import ru.tinkoff.dolyame.sdk.internal.AttrIds
import ru.tinkoff.dolyame.sdk.internal.StringIds
import ru.tinkoff.dolyame.sdk.internal.StyleableIds
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewMatrixUtils
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.dpToPxInt

internal class DolyameXTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var placeholder: CharSequence? = null
        set(value) {
            // The placeholder becomes the edit text's own hint only once the hint bitmap has left
            // the fully expanded position, so the two texts never overlap; the same rule is
            // applied again in setExpansionFraction.
            field = value
            val et = editText
            if (et != null) {
                val hint = if (hintEnabled && !mHintExpanded) placeholder else null
                if (et.hint != hint) et.hint = hint
            }
        }

    var errorState: Boolean = false
        set(value) {
            // refreshDrawableState rebuilds the state through onCreateDrawableState, which adds
            // the error attribute, and drawableStateChanged then recolours hint and underline.
            field = value
            refreshDrawableState()
        }

    /**
     * Draw an underline under the edit text.
     *
     * Any change to this property causes an invalidation
     */
    var drawUnderline = true
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    var editText: StateEditText? = null

    /**
     * Text size for collapsed hint in pixels
     */
    var collapsedTextSize: Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            context.resources.displayMetrics
        ).toInt()
        set(value) {
            // The collapsed size feeds both the label height in onLayout and the hint scale factor
            // in onDraw, so both a relayout and a fresh fraction are needed.
            field = value
            requestLayout()
            updateHintState(false)
        }

    /**
     * Bottom margin of collapsed label in pixels
     */
    var collapsedLabelBottomMargin =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        ).toInt()
        set(value) {
            field = value
            requestLayout()
            updateHintState(false)
        }

    var hint: String? = null
        set(value) {
            // The cached bitmap holds the old text, so it is dropped here and rebuilt lazily by
            // createHintBitmap.
            field = value
            hintBitmap?.recycle()
            hintBitmap = null
            updateHintState(false)
        }

    /**
     * Display a hint text above the edit text content when the hint is expanded to it.
     *
     * Any changes to this property will invalidate the layout and cause an invalidation
     */
    var hintEnabled = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
                updateHintState(false)
            }
        }

    var hintTextColor: ColorStateList? = null
        set(value) {
            // Only the drawable-state pass turns this list into currentHintTextColor and the
            // gradient shader.
            field = value
            refreshDrawableState()
        }

    @get:ColorInt
    var currentHintTextColor = Color.BLACK
        private set

    /**
     * The shader set by updateShader supplies the colour when the ALPHA_8 hint bitmap is drawn
     * with this paint.
     */
    val gradientPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * Cache for createHintBitmap; set it to null whenever the hint text or edit text size changes.
     */
    var hintBitmap: Bitmap? = null

    /**
     * Label position above the input, filled in onLayout only when the hint is enabled; hint
     * offset reaches it at fraction 0.
     */
    val expandedHintRect = Rect()

    /**
     * Content area of the edit text inside its compound paddings, in this view's coordinates; hint
     * offset reaches it at fraction 1 and its width sizes the gradient.
     */
    val collapsedHintRect = Rect()

    val hintOffset: PointF = PointF()

    /**
     * Starts at 1, the fully expanded state, before any edit text is attached.
     */
    var mCurrentFraction = 1f

    private var expansionAnimator: ValueAnimator? = null

    val underline: UnderlineDrawer

    val counter: HintAnimator

    /**
     * Scratch rectangle reused by onLayout to avoid allocating on each pass.
     */
    val descendantRect: Rect = Rect()

    val shaderMatrix: Matrix = Matrix()

    /**
     * Width and colour of the last gradient built, so updateShader only recreates the shader when
     * one of them changes.
     */
    private var lastShaderWidth: Int? = null

    private var lastShaderColor: Int? = null

    /**
     * List of notification about a focus changing
     */
    val focusListeners = ArrayList<(StateEditText) -> Unit>()

    /**
     * Whether the hint is fully expanded inside the input area
     */
    private val mHintExpanded: Boolean
        get() = mCurrentFraction == 1f

    init {
        // must exist before setAddStatesFromChildren refreshes the drawable state
        underline = UnderlineDrawer(this)
        counter = HintAnimator(this)
        setWillNotDraw(false)
        setAddStatesFromChildren(true)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                StyleableIds.DolyameXTextInputLayout,
                defStyleAttr,
                0
            )
            // Each setter below calls updateHintState, which returns at once here because no edit
            // text is attached yet.
            hint = a.getString(StyleableIds.DolyameXTextInputLayout_xtil_hint)
            hintEnabled = a.getBoolean(StyleableIds.DolyameXTextInputLayout_xtil_hint_enabled, true)
            collapsedTextSize = a.getDimensionPixelSize(
                StyleableIds.DolyameXTextInputLayout_xtil_hint_text_size,
                collapsedTextSize
            )
            hintTextColor =
                a.getColorStateList(StyleableIds.DolyameXTextInputLayout_xtil_hint_text_color)
                    ?: ColorStateList.valueOf(Color.BLACK)
            collapsedLabelBottomMargin = a.getDimensionPixelSize(
                StyleableIds.DolyameXTextInputLayout_xtil_hint_bottom_margin,
                collapsedLabelBottomMargin
            )

            a.recycle()
        }
    }

    /**
     * Result is cached; callers get null when the hint is null or empty, or when the measured text
     * has no width or height.
     */
    fun createHintBitmap(): Bitmap? {
        hintBitmap.let {
            if (it != null) return it
        }

        hintBitmap?.recycle()
        hintBitmap = null
        val hint = hint?.takeIf { it.isNotEmpty() } ?: return null

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // The bitmap is drawn at the edit text's full text size; onDraw scales it down for the
        // collapsed state, so this needs an attached edit text.
        textPaint.textSize = editText!!.textSize

        val fm = Paint.FontMetrics()
        textPaint.getFontMetrics(fm)

        textPaint.color = Color.BLACK
        val width = textPaint.measureText(hint).roundToInt()
        // Height spans the font's full top-to-bottom extent; the baseline at height - fm.bottom
        // equals -fm.top, e.g. top -30 and bottom 8 give height 38 and baseline 30.
        val height = (fm.bottom - fm.top).roundToInt()

        if (width <= 0 || height <= 0) return null

        // ALPHA_8 keeps only coverage, so the colour comes from gradientPaint's shader at draw
        // time.
        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        Canvas(bitmap).drawText(hint, 0f, height - fm.bottom, textPaint)

        hintBitmap = bitmap
        return bitmap
    }

    private fun animateExpansion(fraction: Float) {
        createHintBitmap()
        val targetAnimator = ValueAnimator.ofFloat(mCurrentFraction, fraction).apply {
            addUpdateListener { onExpansionAnimationUpdate(this@DolyameXTextInputLayout, it) }
            interpolator = INTERPOLATOR
            // Duration scales with the distance left to travel: going from 1 to 0 takes 160 ms,
            // from 0.25 to 0 only 40 ms.
            duration = (abs(mCurrentFraction - fraction) * ANIMATION_DURATION_PER_FRACTION).roundToLong()
        }
        // The old animator is cancelled before the new one starts so two animators never write the
        // fraction at once.
        expansionAnimator?.cancel()
        targetAnimator.start()
        expansionAnimator = targetAnimator
    }

    fun setHintTextColor(@ColorInt hintTextColor: Int) {
        this.hintTextColor = ColorStateList.valueOf(hintTextColor)
    }

    fun addFocusListener(listener: SmartInputFocusListener) {
        focusListeners.add(listener)
    }

    /**
     * Updates state of the hint.
     *
     * @param animated animate the state change.
     */
    fun updateHintState(animated: Boolean) {
        val et = editText ?: return

        // Hint stays fully expanded (1) when it is disabled or when the field is empty and
        // unfocused; any text or focus collapses it (0).
        val target = when {
            !hintEnabled -> 1f
            et.text.isNullOrEmpty() && !et.hasFocus() -> 1f
            else -> 0f
        }

        expansionAnimator?.cancel()

        // Animation runs only after the view has been laid out, since before that the hint
        // rectangles are not computed yet.
        if (animated && hintEnabled && ViewCompat.isLaidOut(this) && mCurrentFraction != target) {
            animateExpansion(target)
        } else {
            setExpansionFraction(target)
            et.invalidate()
            invalidate()
        }
    }

    @Suppress("MagicNumber")
    private fun setExpansionFraction(fraction: Float) {
        mCurrentFraction = fraction

        // change text alpha
        editText?.let {
            it.alpha = if (hintEnabled) {
                // Edit text fades in as the hint leaves: fraction 1 gives alpha 0, 0.4 gives 0.5,
                // 0 gives 1, and anything at or above 0.8 keeps it invisible.
                max(0f, 1 - fraction / HINT_HIDE_ALPHA_FRACTION)
            } else {
                if (it.isFocused || !shouldShowHintInside()) 1f else 0f
            }
        }

        // change hint position
        if (hintEnabled) {
            // Indexed assignment on PointF sets x and y; lerp moves from expandedHintRect at
            // fraction 0 to collapsedHintRect at fraction 1.
            hintOffset[
                    lerp(expandedHintRect.left.toFloat(), collapsedHintRect.left.toFloat(), mCurrentFraction)
            ] = lerp(expandedHintRect.top.toFloat(), collapsedHintRect.top.toFloat(), mCurrentFraction)
        } else {
            hintOffset.set(collapsedHintRect.left.toFloat(), collapsedHintRect.top.toFloat())
        }

        editText?.let {
            val hint = if (hintEnabled && !mHintExpanded) placeholder else null
            if (it.hint != hint) it.hint = hint
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        // Only a StateEditText child is adopted as editText and gets listeners; other children are
        // added normally.
        val et = child is StateEditText
        super.addView(child, index, params)
        if (!et) return
        child as StateEditText

        // set width correctly
        val editLayoutParams = child.layoutParams as LayoutParams
        // A zero width, as a weighted child would have, is turned into MATCH_PARENT.
        if (editLayoutParams.width == 0) editLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        editLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        editText = child
        attachListeners()
    }

    /**
     * @return `true` if the hint should be inside the view bounds,
     * `false` if the hint should be shown above the input area.
     */
    fun shouldShowHintInside(): Boolean {
        // Returns false without an edit text or when the hint is disabled and text is present;
        // otherwise reports whether the hint is fully expanded.
        val et = editText ?: return false
        return if (hintEnabled || et.text.isNullOrEmpty()) {
            mHintExpanded
        } else {
            false
        }
    }

    /**
     * Sets the edit text's focus listener, so any listener set on it earlier is lost; each focus
     * change re-targets the hint with animation, animates the counter and notifies focusListeners.
     */
    fun attachListeners() {
        // on text change
        editText?.addTextChangedListener(
            XTextInputWatcher(this)
        )

        // on change focus
        editText?.onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus ->
                updateHintState(true)
                counter.animate(view.isFocused)
                focusListeners.forEach { it.invoke(view as StateEditText) }
            }

        // Brings the hint to the current text and focus without animation right after attaching.
        updateHintState(false)
    }

    fun updateShader() {
        val color = currentHintTextColor
        val width = collapsedHintRect.width()
        if (width == 0) return
        // Returns early on zero width, e.g. before layout, and when neither colour nor width
        // changed since the last shader.
        if (lastShaderColor == color && lastShaderWidth == width) return
        // Colour is solid up to 80% of the width and fades to transparent at the end; with width
        // 200 the fade runs from 160 to 200 px.
        gradientPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(color, Color.TRANSPARENT),
            floatArrayOf(HINT_HIDE_ALPHA_FRACTION, 1f),
            Shader.TileMode.CLAMP
        )
        lastShaderColor = color
        lastShaderWidth = width
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // drawableState here includes the children's states (focused, for instance) because
        // setAddStatesFromChildren is on in init.
        currentHintTextColor = hintTextColor?.getColorForState(drawableState, Color.BLACK) ?: Color.BLACK
        underline.paint.color = underline.strokeColors.getColorForState(
            drawableState,
            underline.strokeColors.defaultColor
        )
        updateShader()

        invalidate()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Room for extra states is requested from super and then filled by mergeDrawableStates.
        val list = ArrayList<Int>(2)

        if (errorState) list.add(AttrIds.dolyame_sf_state_error)

        val drawableState = super.onCreateDrawableState(extraSpace + list.size)
        mergeDrawableStates(drawableState, list.toIntArray())

        return drawableState
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw hint
        editText?.takeIf {
            // Hint is drawn always while enabled; while disabled only for empty text, where it
            // stands in for the missing content.
            hintEnabled || it.text.isNullOrEmpty()
        }?.let { et ->
            createHintBitmap()?.let { bitmap ->
                // draw hint bitmap
                val sl = canvas.save()
                // Size moves linearly between collapsedTextSize at fraction 0 and the edit text
                // size at 1; factor is 1 when expanded, e.g. 32/64 = 0.5 when collapsed with a 64
                // px edit text.
                val hintTextSize = (1 - mCurrentFraction) * collapsedTextSize + et.textSize * mCurrentFraction
                val factor = hintTextSize / et.textSize

                canvas.translate(hintOffset.x, hintOffset.y)
                canvas.scale(factor, factor, 0f, 0f)

                val shader = gradientPaint.shader
                shaderMatrix.reset()
                // Canvas scaling would shrink the gradient with the text; the inverse horizontal
                // scale keeps the fade over the same on-screen width.
                shaderMatrix.preScale(1 / factor, 1f)
                shader.setLocalMatrix(shaderMatrix)

                canvas.drawBitmap(bitmap, 0f, 0f, gradientPaint)

                canvas.restoreToCount(sl)
            }
        }

        val maxSymbols = maxSymbols

        // Counter is drawn only while counter.layout.maxSymbols is positive and counter.progress
        // is non-zero; excessBottomHeight uses the same test.
        if (counter.layout.maxSymbols > 0 && counter.progress != 0f) {
            val textLength = editText?.text?.length ?: 0
            val labelText = when {
                textLength == 0 && maxSymbols > 0 -> {
                    counter.layout.context.getString(StringIds.dolyame_sf_max_symbol_counter_empty, maxSymbols)
                }
                maxSymbols > 0 -> {
                    // Remaining count is the limit minus current length, e.g. 100 - 30 = 70.
                    counter.layout.context.getString(StringIds.dolyame_sf_max_symbol_counter_remaining, maxSymbols - textLength)
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }

            // Underline is lifted by the reserved counter strip so the counter sits below it.
            val bot = excessBottomHeight.toFloat()
            val endX = width.toFloat() - counter.offsetX
            // offsetY pads the text on both sides; with width 400, offsetX 16, offsetY 8 and text
            // 60 wide, endX is 384, startX 308 and text starts at 316.
            val startX = endX - (counter.offsetY * 2 + counter.hintPaint.measureText(labelText))
            val textY = height.toFloat() - counter.offset + counter.slideDistance

            canvas.drawText(labelText, startX + counter.offsetY, textY - counter.hintPaint.descent(), counter.hintPaint)

            if (drawUnderline) {
                // left of the counter
                underline.drawUnderline(canvas, 0f, startX.coerceAtLeast(0f), height - bot, 1f)
                // right of the counter
                underline.drawUnderline(canvas, endX, width.toFloat(), height - bot, 1f)
                // under the counter, fading out as the counter appears
                underline.drawUnderline(canvas, startX, endX, height - bot, 1 - counter.progress)
            }
        } else if (drawUnderline) {
            underline.drawUnderline(canvas, 0f, width.toFloat(), height.toFloat(), 1f)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are laid out in a box shortened by the counter strip, leaving that strip empty.
        super.onLayout(changed, l, t, r, b - excessBottomHeight)

        val et = editText
        if (et != null) {
            val r2 = descendantRect
            r2.set(0, 0, et.width, et.height)

            // Edit text bounds are mapped through its ancestors' offsets into this view's
            // coordinates and rounded half up.
            val matrix = ViewMatrixUtils.scratchMatrix
            matrix.reset()
            ViewMatrixUtils.accumulateOffset(this, et, matrix)
            val rectF = ViewMatrixUtils.scratchRect
            rectF.set(r2)
            matrix.mapRect(rectF)
            r2.set(
                (rectF.left + 0.5f).toInt(),
                (rectF.top + 0.5f).toInt(),
                (rectF.right + 0.5f).toInt(),
                (rectF.bottom + 0.5f).toInt()
            )

            val hl = r2.left + et.compoundPaddingLeft
            val hr = r2.right - et.compoundPaddingRight

            collapsedHintRect.set(
                hl,
                r2.top + et.compoundPaddingTop,
                hr,
                r2.bottom - et.compoundPaddingBottom
            )
            updateShader()

            if (hintEnabled) {
                // Example: height 140, edit text 80, no counter gives freeSpace 60; label 32 + 8 =
                // 40; top = (60 - 40) / 2 - 2 dp (4 px at density 2) = 6; labelNewHeight = 6 + 40
                // - 30 = 16, so the edit text moves down 16 px.
                val freeSpace = measuredHeight - et.measuredHeight - excessBottomHeight

                val labelHeightWithMargin = collapsedTextSize + collapsedLabelBottomMargin

                val remeasuredTop = (freeSpace - labelHeightWithMargin) / 2 + context.dpToPxInt(-2)

                val ht = remeasuredTop
                    .coerceAtLeast(0)

                expandedHintRect.set(
                    hl,
                    ht,
                    hr,
                    ht + collapsedTextSize
                )

                val labelNewHeight =
                    (ht + labelHeightWithMargin - freeSpace / 2).coerceAtLeast(0)

                et.layout(r2.left, r2.top + labelNewHeight, r2.right, r2.bottom + labelNewHeight)
            }
        }

        // Offsets are recomputed last so hintOffset follows the rectangles just updated.
        updateShader()

        // update offsets
        setExpansionFraction(mCurrentFraction)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Counter strip height is added under AT_MOST (capped at the given size, e.g. 180 + 30
        // capped to 200) and UNSPECIFIED; an EXACTLY size is left as measured.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)

                setMeasuredDimension(
                    measuredWidth,
                    (measuredHeight + excessBottomHeight).coerceAtMost(heightSize)
                )
            }
            MeasureSpec.UNSPECIFIED -> {
                setMeasuredDimension(
                    measuredWidth,
                    measuredHeight + excessBottomHeight
                )
            }
            else -> Unit
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Children are updated recursively before this view so the nested edit text follows the
        // layout's enabled state.
        setChildrenEnabled(this, enabled)
        super.setEnabled(enabled)
    }

    fun setHintTextColorRes(@ColorRes colorId: Int) {
        hintTextColor = ResourcesCompat.getColorStateList(context.resources, colorId, context.theme)
    }

    fun setCollapsedTextSizeRes(@DimenRes dimenId: Int) {
        collapsedTextSize = context.resources.getDimensionPixelSize(dimenId)
    }

    fun setCollapsedLabelBottomMarginRes(@DimenRes dimenId: Int) {
        collapsedLabelBottomMargin = context.resources.getDimensionPixelSize(dimenId)
    }

    /**
     * Counter strip height, non-zero only while the counter is shown; onMeasure adds it and
     * onLayout and onDraw subtract it.
     */
    private val excessBottomHeight: Int
        get() = if (counter.layout.maxSymbols > 0 && counter.progress != 0f) counter.offset else 0

    /**
     * Reads -1 when no edit text is attached.
     */
    @get:IntRange(from = -1)
    var maxSymbols: Int
        get() = editText?.maxSymbols ?: -1
        set(value) {
            // Writes only if the edit text already has a positive limit or the new value is
            // positive, so setting 0 or -1 on a field without a limit does nothing.
            if (editText?.maxSymbols ?: 0 > 0 || value > 0) {
                editText?.maxSymbols = value
                invalidate()
            }
        }

    var appendix: String?
        get() = editText?.appendix
        set(value) {
            editText?.appendix = value
        }

    /**
     * Needs an attached edit text; the setter drops the hint bitmap because it was rendered at the
     * old size.
     */
    var textSize: Float
        get() = editText!!.textSize
        set(value) {
            editText!!.textSize = value
            hintBitmap?.recycle()
            hintBitmap = null
            updateHintState(false)
        }

    companion object {
        val STATE_FOCUSED = android.R.attr.state_focused
        val STATE_PSEUDO_FOCUS = AttrIds.dolyame_sf_state_pseudo_focus

        @JvmField
        val INTERPOLATOR = FastOutSlowInInterpolator()
        /**
         * Milliseconds for a full 0-to-1 sweep of the expansion fraction.
         */
        const val ANIMATION_DURATION_PER_FRACTION = 160L
        /**
         * Shared by the edit text fade and the gradient start, both at 80%.
         */
        const val HINT_HIDE_ALPHA_FRACTION = 0.8f

        /**
         * Depth-first: every descendant, not only direct children, gets the same enabled flag.
         */
        fun setChildrenEnabled(viewGroup: ViewGroup, enabled: Boolean) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                child.isEnabled = enabled
                if (child is ViewGroup) {
                    setChildrenEnabled(child, enabled)
                }
            }
        }

        fun onExpansionAnimationUpdate(layout: DolyameXTextInputLayout, anim: ValueAnimator) {
            val fraction = anim.animatedValue as Float
            layout.setExpansionFraction(fraction)

            // The edit text is redrawn for its alpha and hint, and the layout for the moved hint
            // bitmap.
            ViewCompat.postInvalidateOnAnimation(layout.editText!!)
            ViewCompat.postInvalidateOnAnimation(layout)
        }
    }
}
