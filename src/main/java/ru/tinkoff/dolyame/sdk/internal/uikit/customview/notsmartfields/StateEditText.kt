/*
 * An edit text that adds highlight, error and pseudo-focus drawable states to the ones Android
 * computes. It draws an optional appendix right after the typed text, caps input length through
 * MaxSymbolsFilter and reports back-key releases. Each state setter stores a flag and calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState again so the flags
 * reach the state list. The appendix properties invalidate when they change, so onDraw repaints
 * with the new values.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import ru.tinkoff.dolyame.sdk.internal.AttrIds
import ru.tinkoff.dolyame.sdk.internal.ColorIds

/**
 * Расширенная версия [android.widget.EditText], которая имеет несколько дополнительных состояний.
 */
internal class StateEditText constructor(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    private companion object {

        val HIGHLIGHT_STATE_ATTR = AttrIds.dolyame_sf_state_highlight

        val ERROR_STATE_ATTR = AttrIds.dolyame_sf_state_error

        val PSEUDO_FOCUS_STATE_ATTR = AttrIds.dolyame_sf_state_pseudo_focus
    }

    private var errorState = false
    private var pseudoFocusState = false
    private var onKeyboardBackPressed: (() -> Unit)? = null

    var appendix: String? = null
        set(value) {
            // Skipping an equal value avoids a redundant redraw.
            if (field == value) return
            field = value
            invalidate()
        }
    var appendixSpace: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var appendixColor: ColorStateList? = null
        set(value) {
            field = value
            invalidate()
        }

    /** Состояние выделения поля */
    private var highlightState = true

    /** Максимальное количество символов. Значения <= 0 игнорируются. */
    var maxSymbols: Int = -1
        set(value) {
            field = value
            // Setting the current text again runs it through the filters, so MaxSymbolsFilter
            // trims it to the new limit. For example, 12 chars with maxSymbols 10 are cut to the
            // first 10, or to 9 if char 10 is a high surrogate.
            if (value > 0 && (text?.length ?: 0) > field) {
                setText(text)
            }
        }

    private val fontMetrics = Paint.FontMetrics()

    init {
        // Appended with += so that filters already set, for example from XML attributes, are kept.
        filters += MaxSymbolsFilter(this)
        // A 6 dp gap between the typed text and the appendix; at density 2.0 this is 12 px.
        appendixSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        appendixColor = ResourcesCompat.getColorStateList(context.resources, ColorIds.dolyame_sf_hint_text_selector, context.theme)
    }

    /**
     * Null when the parent is not a DolyameXTextInputLayout; onDraw then treats the hint as not
     * shown inside and can draw the appendix.
     */
    private val textInputLayout: DolyameXTextInputLayout?
        get() = parent as? DolyameXTextInputLayout

    /**
     * Top of the line that holds the selection end, in view coordinates: the extended top padding
     * minus the scroll plus the line's top. Null until the text has a layout.
     */
    val cursorTop: Int?
        get() = layout?.let {
            val line = it.getLineForOffset(selectionEnd)
            extendedPaddingTop - scrollY + it.getLineTop(line)
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val extraStates = mutableListOf<Int>()
        if (highlightState) {
            extraStates += HIGHLIGHT_STATE_ATTR
        }
        if (errorState) {
            extraStates += ERROR_STATE_ATTR
        }

        if (pseudoFocusState) {
            extraStates += PSEUDO_FOCUS_STATE_ATTR
        }

        // Asks for extra slots equal to the number of custom states, so that mergeDrawableStates
        // has room to append them.
        val states = super.onCreateDrawableState(extraSpace + extraStates.size)
        View.mergeDrawableStates(states, extraStates.toIntArray())
        return states
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val appendix = this.appendix
        // Draws only when there is an appendix, there is text or no hint, and the layout is not
        // showing its hint inside the field.
        if (!appendix.isNullOrEmpty() && (!text.isNullOrEmpty() || hint == null) && textInputLayout?.shouldShowHintInside() != true) {
            paint.getFontMetrics(fontMetrics)
            val initialColor = paint.color
            // Picks the appendix color for the current drawable state and falls back to the text
            // color. The paint is restored afterwards because the same paint draws the text.
            paint.color = appendixColor?.getColorForState(drawableState, initialColor) ?: initialColor
            // x places the appendix after the measured typed text plus appendixSpace. y turns the
            // top padding into a baseline, because fontMetrics.top is negative.
            canvas.drawText(
                appendix,
                paddingLeft + paint.measureText("$text") + appendixSpace,
                paddingTop - fontMetrics.top,
                paint
            )
            paint.color = initialColor
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up of the back key calls the callback, so one press calls it once; the
        // event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            onKeyboardBackPressed?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /** Устанавливает [ColorStateList] для текста суффикса по id ресурса цвета */
    fun setAppendixColorRes(@ColorRes colorRes: Int?) {
        // A null id clears the color, so onDraw falls back to the text paint color.
        appendixColor = colorRes?.let { ResourcesCompat.getColorStateList(context.resources, it, context.theme) }
    }

    /** Устанавливает состояние ошибки поля */
    fun setErrorState(error: Boolean) {
        errorState = error
        refreshDrawableState()
    }

    /** Устанавливает состояние выделения поля */
    fun setHighlightState(highlight: Boolean) {
        highlightState = highlight
        refreshDrawableState()
    }

    /** Устанавливает обработчик нажатия на кнопку "назад" на системной клавиатуре */
    fun setOnKeyboardBackPressedListener(onKeyboardBackPressedListener: (() -> Unit)?) {
        this.onKeyboardBackPressed = onKeyboardBackPressedListener
    }

    /** Устанавливает состояние псевдо-фокуса поля – состояние фокуса без появления на поле вызова системной клавиатуры */
    fun setPseudoFocusState(pseudoFocus: Boolean) {
        this.pseudoFocusState = pseudoFocus
        refreshDrawableState()
    }
}
