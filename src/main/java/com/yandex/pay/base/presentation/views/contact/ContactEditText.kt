/*
 * Provides a labelled contact input whose look is driven by an EditTextState that the owner pushes
 * through update, while every edit of the text is reported outward through fieldHandler.
 * Construction reads the input type and the hint from XML attributes and then wires the click,
 * focus and text listeners. Each update writes the text only when it differs, and then the state
 * setter runs applyState. applyState switches between two ConstraintSets, shows the clear icon
 * only for non-empty focused text, styles the error and starts a short transition. Focus changes
 * re-run update with the stored state so that the clear icon follows focus.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.ContactFieldInputEmptyBinding
import com.yandex.pay.base.utils.defaultPhoneMask
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.StyleIds
import com.yandex.pay.core.design.StyleableIds
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

internal class ContactEditText @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : android.widget.FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // HANDLERS
    var fieldHandler: ((String) -> Unit)? = null

    // INFLATER
    private val binding = ContactFieldInputEmptyBinding.inflate(
        android.view.LayoutInflater.from(context),
        this,
        true
    )

    // CONSTRAINTS
    private val emptyConstraints = androidx.constraintlayout.widget.ConstraintSet().apply {
        // Both constraint sets are cloned once from separate layout resources at construction.
        // applyTo later moves the inflated children between the empty and the filled arrangement
        // without inflating them again.
        clone(
            context,
            LayoutIds.ypay_view_contact_field_input_empty
        )
    }
    private val filledConstraints = androidx.constraintlayout.widget.ConstraintSet().apply {
        clone(
            context,
            LayoutIds.ypay_view_contact_field_input_not_empty
        )
    }

    /**
     * Set only by onFocusChange and read by applyState to decide whether the clear icon may show.
     */
    private var hasFocus = false
    /**
     * The initializer does not run the custom setter, so applyState first runs on the first update
     * call or focus change, not at construction.
     */
    private var state = EditTextState(text = "")
        set(value) {
            field = value
            // Every assignment re-applies the layout, the clear icon and the error, even when the
            // new state equals the old one.
            applyState(text = value.text, errorState = value.errorState)
        }

    /** Switches the IME action of the input between "done" and "next" */
    var doneAction = false
        set(value) {
            field = value
            // Both branches keep IME_FLAG_NO_EXTRACT_UI and differ only in the action, so true
            // gives a done key and false a next key.
            binding.ypayInputText.imeOptions =
                if (value) EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
                else EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }

    /**
     * The input type is set before bindListeners, so for PHONE the mask watcher is registered
     * ahead of the watcher that calls fieldHandler.
     */
    init {
        setupInputType(attrs)
        setupHint(attrs)
        bindListeners()
    }

    private fun bindListeners() {
        binding.root.setOnClickListener(::onRootClick)
        binding.ypayClearIndicator.setOnClickListener(::onClearClick)
        binding.ypayInputHint.setOnClickListener(::onHintClick)
        // The hint keeps its click listener for touch, but its accessibility node loses the click
        // action and the clickable flag. Screen readers then present it as plain text, using the
        // contentDescription set in setupHint.
        binding.ypayInputHint.setAccessibilityNodeClassInfo(AccessibilityActionRemover)
        binding.ypayInputText.setOnFocusChangeListener(::onFocusChange)
        binding.ypayInputText.clearAnimation()
        binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        binding.ypayInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires for user typing, for setText from update or the clear icon, and for edits made
            // by the phone mask, and each time it passes the whole current text.
            override fun afterTextChanged(s: Editable?) {
                fieldHandler?.invoke(s.toString())
            }
        })
    }

    // SETTERS
    /**
     * Current State of an [ContactEditText] element.
     */
    fun update(state: EditTextState) {
        // Writing only differing text keeps the cursor where it is and avoids an extra
        // afterTextChanged. Without this check fieldHandler would be called again, and an owner
        // that answers each callback with update could loop.
        if (state.text != binding.ypayInputText.text.toString()) {
            binding.ypayInputText.setText(state.text)
        }

        // The state is applied only after the input text has been updated
        this.state = state
    }

    private fun focusInput() {
        binding.ypayInputText.requestFocus()
        // The cursor is moved to the end so that tapping the hint or the background continues
        // typing after the existing text.
        binding.ypayInputText.setSelection(binding.ypayInputText.text.length)

        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.ypayInputText, 1)
    }

    /**
     * Show the empty field layout state and change the hint appearance.
     */
    private fun applyEmptyLayout() {
        emptyConstraints.applyTo(binding.root)

        TextViewCompat.setTextAppearance(
            binding.ypayInputHint,
            StyleIds.YPayTextAppearance_Text_M_Secondary
        )
    }

    /**
     * Show the filled field layout state and change the hint appearance.
     */
    private fun applyFilledLayout() {
        filledConstraints.applyTo(binding.root)

        TextViewCompat.setTextAppearance(
            binding.ypayInputHint,
            StyleIds.YPayTextAppearance_Text_S_Secondary
        )
    }

    /**
     * Hide "clear" cross icon
     */
    private fun hideClearIndicator() {
        binding.ypayClearIndicator.hide()
    }

    /**
     * Show "clear" cross icon
     */
    private fun showClearIndicator() {
        binding.ypayClearIndicator.show()
    }

    /**
     * Setup hint for [ContactEditText]
     */
    private fun setupHint(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ContactEditText, 0, 0)
        // The typed array is recycled in finally even if reading fails. A missing hint attribute
        // gives null, which becomes an empty text and description below.
        val hint = try {
            typedArray.getString(StyleableIds.ContactEditText_hint)
        } finally {
            typedArray.recycle()
        }
        binding.ypayInputHint.text = hint ?: ""
        binding.ypayInputHint.contentDescription = hint ?: ""
    }

    /**
     * Setup correct keyboard and input for the phone / email / text
     */
    private fun setupInputType(attrs: AttributeSet?) {
        when (readInputType(attrs)) {
            InputType.PHONE -> {
                binding.ypayInputText.inputType = android.text.InputType.TYPE_CLASS_PHONE
                // The mask watcher edits the text as the user types, and its edits also pass
                // through afterTextChanged, so fieldHandler sees the formatted text.
                MaskFormatWatcher(defaultPhoneMask()).installOn(binding.ypayInputText)
            }
            InputType.TEXT -> {
                binding.ypayInputText.inputType = android.text.InputType.TYPE_CLASS_TEXT
            }
            InputType.EMAIL -> {
                binding.ypayInputText.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
    }

    private fun readInputType(attrs: AttributeSet?): InputType {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ContactEditText, 0, 0)
        val inputTypeInt = try {
            typedArray.getInt(StyleableIds.ContactEditText_inputType, 0)
        } finally {
            typedArray.recycle()
        }

        // The attribute is used as an index into the enum's declaration order: 0 is TEXT, 1 is
        // PHONE and 2 is EMAIL. A missing attribute reads as 0, and any other value, such as 5,
        // falls back to TEXT through getOrNull.
        return InputType
            .values()
            .getOrNull(inputTypeInt)
            ?: InputType.TEXT
    }

    /**
     * Applies the layout, the clear icon and the error state for the given text
     * and animates the change.
     */
    private fun applyState(text: String, errorState: ErrorState) {
        // Example: text "a" with focus selects the filled layout and shows the clear icon. Text
        // "a" without focus keeps the filled layout but hides the icon. Empty text always gives
        // the empty layout with no icon.
        if (text.isNotEmpty()) applyFilledLayout()
        else applyEmptyLayout()

        if (text.isNotEmpty() && hasFocus) showClearIndicator()
        else hideClearIndicator()

        setupErrorState(errorState)

        val transition: Transition = AutoTransition()
            .setDuration(150)
        // The 150 ms AutoTransition on the container is begun after the changes above are made.
        // ConstraintSet.applyTo only updates layout params, so the new positions are laid out on
        // the next layout pass.
        TransitionManager.beginDelayedTransition(binding.container, transition)
    }

    private fun setupErrorState(errorState: ErrorState) {
        when (errorState) {
            is ErrorState.Error -> {
                binding.ypayInputError.show()
                binding.ypayInputHint.setTextColor(context.getColor(ColorRes.ypay_text_negative))
                // The hint turns to the negative colour together with the error text. NoError
                // restores the secondary colour and empties the text.
                binding.ypayInputError.text = errorState.description
            }
            ErrorState.NoError -> {
                binding.ypayInputError.hide()
                binding.ypayInputHint.setTextColor(context.getColor(ColorRes.ypay_text_secondary))
                binding.ypayInputError.text = ""
            }
        }
    }

    // ACTIONS
    private fun onRootClick(view: View) {
        focusInput()
    }

    private fun onClearClick(view: View) {
        // Clearing only edits the text, so fieldHandler receives an empty string. The layout and
        // the icon change only once the owner passes a new state to update.
        binding.ypayInputText.setText("")
    }

    private fun onHintClick(view: View) {
        focusInput()
    }

    private fun onFocusChange(view: View, focused: Boolean) {
        // hasFocus must be stored before update because applyState reads it. update(state)
        // re-applies the last stored state, so if the field's text differs from state.text at that
        // moment, the stored text is written back into the field.
        hasFocus = focused
        this.update(state)
    }

    // TYPES
    /**
     * Possible input field types
     */
    enum class InputType { TEXT, PHONE, EMAIL }

    /**
     * State of ContactEditText.
     * @param text value entered into the field
     * @param errorState validation error if any
     */
    data class EditTextState(
        val text: String,
        val errorState: ErrorState = ErrorState.NoError
    )

    /**
     * Error state of ContactEditText.
     */
    sealed interface ErrorState {

        /**
         * [View] is in error appearance.
         * @param description error message to show
         */
        data class Error(val description: String) : ErrorState

        /**
         * [View] is not in error appearance
         */
        object NoError : ErrorState
    }

    private object AccessibilityActionRemover : (AccessibilityNodeInfoCompat) -> Unit {

        override fun invoke(info: AccessibilityNodeInfoCompat) {
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
        }
    }
}
