/*
 * Wraps an inflated input row (a text input layout holding a StateEditText, a touch interceptor
 * and left and right containers) in a FrameLayout and forwards most setters straight to those
 * children. The binding is built first, before textEditable and the init block run, so both can
 * rely on it; at that point the text input layout gets a SmartInputFocusListener, the edit text
 * gets a SmartInputTextWatcher (both given this layout), and the IME "next" action is routed to
 * nextPressedListener. The init block then applies XML attributes through the same companion
 * helpers that callers can use. The children's view state is saved and restored by this layout
 * itself, and onMeasure keeps children at the minimum size.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ru.tinkoff.dolyame.sdk.internal.DimenIds
import ru.tinkoff.dolyame.sdk.internal.StyleableIds
import ru.tinkoff.dolyame.sdk.internal.databinding.SfInputLayoutBinding

internal class DolyameSmartInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var focusChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Called from onEditorAction when the keyboard sends IME_ACTION_NEXT.
     */
    var nextPressedListener: (() -> Unit)? = null
    var textChangedListener: ((String) -> Unit)? = null

    /**
     * Declared after the three listener properties so they already exist (as null) when the
     * helpers and editor listener below are attached.
     */
    val binding = SfInputLayoutBinding.inflate(LayoutInflater.from(context), this).apply {
        with(textInputLayout) {
            // Keeps these children out of the parent's normal state pass, which stores state by
            // view id; onSaveInstanceState writes them into this layout's own array instead, so
            // two copies of this layout with the same child ids do not overwrite each other.
            isSaveFromParentEnabled = false
            touchInterceptor.isSaveFromParentEnabled = false
            addFocusListener(SmartInputFocusListener(this@DolyameSmartInputLayout))
        }
        editText.apply {
            addTextChangedListener(SmartInputTextWatcher(this@DolyameSmartInputLayout))
            setOnEditorActionListener { view, actionId, event ->
                onEditorAction(this@DolyameSmartInputLayout, view, actionId, event)
            }
        }
    }

    /**
     * Not editable means taps should not focus the field. Unfocused, the interceptor is shown to
     * take the taps. Already focused, the interceptor is hidden but focusable-in-touch-mode is
     * still cleared by the last check. Setting true always hides the interceptor and restores
     * focusability.
     */
    var textEditable: Boolean = true
        set(value) {
            field = value
            if (!binding.editText.hasFocus() && !field) {
                binding.touchInterceptor.visibility = View.VISIBLE
            } else {
                binding.editText.isFocusableInTouchMode = true
                binding.touchInterceptor.visibility = View.GONE
            }
            if (!field) {
                binding.editText.isFocusableInTouchMode = false
            }
        }

    internal companion object {

        /**
         * Moves the cursor to the end of the new text; the 0 fallback covers a null Editable.
         */
        internal fun applyText(layout: DolyameSmartInputLayout, text: String) {
            with(layout.binding) {
                editText.apply {
                    setText(text)
                    setSelection(this.text?.length ?: 0)
                }
            }
        }

        /**
         * The defaults read the current margins, so a caller can pass one side and leave the other
         * unchanged; the init block relies on this to apply left and right separately.
         */
        internal fun applyMargins(
            layout: DolyameSmartInputLayout,
            leftMargin: Int = (layout.binding.textInputLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
            rightMargin: Int = (layout.binding.textInputLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        ) {
            (layout.binding.textInputLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.leftMargin = leftMargin
                this.rightMargin = rightMargin
            }
            // 8dp converted to pixels, then reduced by the right margin and clamped at zero for
            // the right padding. At density 2 that is 16px: rightMargin 10 gives padding 6, and
            // rightMargin 20 gives 0.
            val rbUIPaddingTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                layout.context.resources.displayMetrics
            )
            layout.binding.textInputLayout.setPadding(
                layout.binding.textInputLayout.paddingLeft,
                layout.binding.textInputLayout.paddingTop,
                (rbUIPaddingTop - rightMargin).coerceAtLeast(0F).toInt(),
                layout.binding.textInputLayout.paddingBottom
            )
            // The margins were changed in place on the existing params object, so a layout pass
            // has to be requested explicitly.
            layout.binding.textInputLayout.requestLayout()
        }

        private fun onEditorAction(
            layout: DolyameSmartInputLayout,
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning true marks the action as handled, so TextView skips its default move of
            // focus to the next field. This holds even when nextPressedListener is null. All other
            // actions return false and keep the default behaviour.
            return when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    layout.nextPressedListener?.invoke()
                    true
                }
                else -> false
            }
        }
        /**
         * Uses the API 30 insets controller; it is reached only from the R branch of showKeyboard.
         */
        private fun showImeForView(view: StateEditText) {
            view.windowInsetsController?.show(WindowInsets.Type.ime())
        }
    }

    val editText: StateEditText
        get() = binding.editText

    var maxSymbols: Int
        get() = binding.textInputLayout.maxSymbols
        set(value) {
            binding.textInputLayout.maxSymbols = value
        }

    val text: String
        get() = binding.editText.text.toString()

    fun hideKeyboard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            editText.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            // Before API 30 the keyboard is hidden through the input method service, using the
            // edit text's window token.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
        }
    }

    val leftBaublesContainer: LinearLayout
        get() = binding.leftBaublesContainer

    fun setAppendix(text: String?) {
        binding.textInputLayout.appendix = text
    }

    var drawUnderline: Boolean
        get() = binding.textInputLayout.drawUnderline
        set(value) {
            binding.textInputLayout.drawUnderline = value
        }

    /**
     * The edit text itself is not changed here, only this layout, the text input layout and the
     * interceptor.
     */
    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
        binding.textInputLayout.isEnabled = enabled
        binding.touchInterceptor.isEnabled = enabled
    }

    fun setErrorState(error: Boolean) {
        binding.editText.setErrorState(error)
    }

    fun setFloatingLabelEnabled(enable: Boolean) {
        // Acts only on a real change, so repeated calls with the same value cause no relayout or
        // hint update.
        if (textInputLayout.hintEnabled != enable) {
            textInputLayout.hintEnabled = enable
            textInputLayout.requestLayout()
            textInputLayout.updateHintState(animated = false)
        }
    }

    fun showKeyboard() {
        val view = binding.editText
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Deferred to the view's message queue, so the controller is looked up after the
            // current work has finished rather than immediately.
            view.post {
                showImeForView(view)
            }
        } else {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    fun setHighlightState(highlighted: Boolean) {
        binding.editText.setHighlightState(highlighted)
    }

    fun setInputType(type: Int) {
        binding.editText.inputType = type
    }

    fun setLabel(label: String?) {
        binding.textInputLayout.hint = label
        // Frees the cached hint bitmap for the old label and clears the reference so a recycled
        // bitmap is not drawn; the hint state is then refreshed without animation.
        binding.textInputLayout.hintBitmap?.recycle()
        binding.textInputLayout.hintBitmap = null
        binding.textInputLayout.updateHintState(animated = false)
    }

    var textSize: Float
        get() = binding.textInputLayout.textSize
        set(value) {
            binding.textInputLayout.textSize = value
        }

    fun setLines(lines: Int) {
        binding.editText.setLines(lines)
    }

    fun setMaxLines(maxLines: Int) {
        binding.editText.setMaxLines(maxLines)
    }

    fun setOnKeyboardBackPressedListener(listener: (() -> Unit)?) {
        binding.editText.setOnKeyboardBackPressedListener(listener)
    }

    fun setPlaceholder(placeholder: String?) {
        binding.textInputLayout.placeholder = placeholder
    }

    fun setPseudoFocusState(focused: Boolean) {
        binding.editText.setPseudoFocusState(focused)
    }

    fun setViewClickListener(listener: (DolyameSmartInputLayout.() -> Unit)?) {
        if (listener == null) binding.touchInterceptor.isClickable = false
        else {
            // setOnClickListener also makes the interceptor clickable; the listener runs with this
            // layout as its receiver.
            binding.touchInterceptor.setOnClickListener {
                listener(this)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the EditTextSavedState built by onSaveInstanceState below; children are restored
        // by index from the same shared array.
        val savedState = state as EditTextSavedState
        super.onRestoreInstanceState(savedState.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(savedState.viewState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the FrameLayout's own state and adds one SparseArray into which every direct child
        // saves its hierarchy.
        val ss = EditTextSavedState(super.onSaveInstanceState()!!)
        ss.viewState = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.viewState)
        }
        return ss
    }

    val rightBaublesContainer: LinearLayout
        get() = binding.rightBaublesContainer

    val textInputLayout: DolyameXTextInputLayout
        get() = binding.textInputLayout

    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.DolyameSmartInputLayout)
        typedArray.getString(StyleableIds.DolyameSmartInputLayout_sil_label)?.let { label ->
            setLabel(label)
        }
        // Each margin attribute is applied only when present, with its own call, so a missing
        // attribute keeps the margin already set in the layout.
        if (typedArray.hasValue(StyleableIds.DolyameSmartInputLayout_sil_internal_padding_left)) applyMargins(
            layout = this@DolyameSmartInputLayout,
            leftMargin = typedArray.getDimensionPixelOffset(
                StyleableIds.DolyameSmartInputLayout_sil_internal_padding_left, 0
            )
        )
        if (typedArray.hasValue(StyleableIds.DolyameSmartInputLayout_sil_internal_padding_right)) applyMargins(
            layout = this@DolyameSmartInputLayout, rightMargin = typedArray.getDimensionPixelOffset(
                StyleableIds.DolyameSmartInputLayout_sil_internal_padding_right, 0
            )
        )
        // The floating label defaults to enabled when the attribute is absent.
        setFloatingLabelEnabled(
            typedArray.getBoolean(
                StyleableIds.DolyameSmartInputLayout_sil_floating_label, true
            )
        )
        typedArray.getString(StyleableIds.DolyameSmartInputLayout_sil_text)?.let { text ->
            applyText(this@DolyameSmartInputLayout, text)
        }
        // inputType is copied only when set in XML, so otherwise the edit text's own input type
        // stays.
        if (typedArray.hasValue(StyleableIds.DolyameSmartInputLayout_android_inputType)) editText.inputType =
            typedArray.getInt(StyleableIds.DolyameSmartInputLayout_android_inputType, 0)
        // Recycled only after the last attribute read.
        typedArray.recycle()
        minimumHeight = resources.getDimensionPixelSize(DimenIds.dolyame_sf_min_row_height)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Gives instances created in code full width and content height; when the view is inflated
        // into a parent, the parent's layout params replace these.
        layoutParams = lp
    }

    // Растягивает вью до минимальной высоты и ширины, если заданный размер меньше
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var recalculateHeight = false
        var recalculateWidth = false
        // Only for AT_MOST or EXACTLY specs smaller than the minimum. Children are then measured
        // at exactly the minimum; for example, minimumHeight 56 with AT_MOST 40 measures children
        // at EXACTLY 56.
        val newHeightSpec =
            if (heightMode != MeasureSpec.UNSPECIFIED && specHeight < minimumHeight) {
                recalculateHeight = true
                MeasureSpec.makeMeasureSpec(minimumHeight, MeasureSpec.EXACTLY)
            } else heightMeasureSpec
        val newWidthSpec =
            if (widthMode != MeasureSpec.UNSPECIFIED && specWidth < minimumWidth) {
                recalculateWidth = true
                MeasureSpec.makeMeasureSpec(minimumWidth, MeasureSpec.EXACTLY)
            } else widthMeasureSpec
        super.onMeasure(newWidthSpec, newHeightSpec)
        // Each dimension that was raised is reported at the original spec size again, so in the
        // example above children are 56 tall while this view measures 40. Dimensions that were not
        // raised keep the size super measured.
        if (recalculateHeight || recalculateWidth) when {
            recalculateHeight && !recalculateWidth -> {
                setMeasuredDimension(measuredWidth, specHeight)
            }
            recalculateWidth && !recalculateHeight -> {
                setMeasuredDimension(specWidth, measuredHeight)
            }
            else -> {
                setMeasuredDimension(specWidth, specHeight)
            }
        }
    }
}
