/*
 * Hosts the card number, expiry and CVV fields and switches between two constraint layouts: a
 * number layout, where the NFC scan icon may show, and a details layout with the number collapsed.
 * The numberMode flag tracks which layout is active, so repeated switch calls do nothing.
 * scanAvailable remembers the scan state, so the icon can be restored on returning to number mode.
 * Callers supply the mask mode, the masked digits, the lock state and focus requests. They also
 * supply one shared editor action that all three fields run on the keyboard's next key.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.CardInputViewBinding
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardMaskMode
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.runLayoutChangesAnimation
import com.yandex.pay.core.design.extensions.show

internal class CardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: CardInputViewBinding = CardInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts true, so a first switchToCardNumber call does nothing and a first switchToCardDetails
     * call applies the details layout.
     */
    private var numberMode = true
    private var scanAvailable = false
    /**
     * Both sets are cloned once in init and applied to the root, which swaps layouts by changing
     * constraints instead of inflating new views.
     */
    private val numberLayout = ConstraintSet()
    private val detailsLayout = ConstraintSet()

    val cardNumberInput: CardNumberInput = binding.ypayCardNumberInput
    val cardExpirationDateInput: ExpirationDateInput = binding.ypayCardExpirationDateInput
    val cardCvvInput: CvvInput = binding.ypayCardCvvInput

    private val animationDuration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

    init {
        numberLayout.clone(context, R.layout.ypay_view_card_input)
        detailsLayout.clone(context, R.layout.ypay_view_card_input_collapsed_card_number)

        // The icon stays hidden until updateScanAction reports that scanning is available.
        binding.nfcIcon.visibility = View.GONE
    }

    private fun showNumberLayout() {
        numberLayout.applyTo(binding.root)
        // Set after applyTo, because applying a ConstraintSet also applies the visibility stored
        // in it, which would otherwise override this value.
        binding.nfcIcon.isVisible = scanAvailable
        binding.root.runLayoutChangesAnimation(animationDuration)
    }

    private fun showDetailsLayout() {
        detailsLayout.applyTo(binding.root)
        binding.nfcIcon.visibility = View.GONE
        binding.root.runLayoutChangesAnimation(animationDuration)
    }

    // Runs the action on "next" and always consumes the editor action
    private fun createEditorActionListener(action: (() -> Unit)?) = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                action?.invoke()
                true
            }

            else -> true
        }
    }

    private fun setEditorActions(
        onCardEditDone: (() -> Unit)?,
        onExpirationDateEditDone: (() -> Unit)?,
        onCvvEditDone: (() -> Unit)?
    ) {
        cardNumberInput.binding.ypayPanInputText.setOnEditorActionListener(createEditorActionListener(onCardEditDone))
        cardExpirationDateInput.binding.expirationDateInput.setOnEditorActionListener(
            createEditorActionListener(onExpirationDateEditDone)
        )
        cardCvvInput.binding.ypayCvnInputText.setOnEditorActionListener(createEditorActionListener(onCvvEditDone))
    }

    fun updateScanAction(isAvailable: Boolean, onScanAction: (() -> Unit)?) {
        // The icon shows only when scanning is available and the number layout is active. The flag
        // is kept so showNumberLayout can restore the icon later. A null action leaves the icon
        // clickable with no effect.
        binding.nfcIcon.isVisible = isAvailable && numberMode
        scanAvailable = isAvailable
        binding.nfcIcon.setOnClickListener { onScanAction?.invoke() }
    }

    fun setLocked(isLocked: Boolean) {
        cardNumberInput.setLocked(isLocked)
        cardCvvInput.setLocked(isLocked)
        cardExpirationDateInput.setLocked(isLocked)
    }

    internal fun switchToCardDetails() {
        // The guard stops the same layout from being applied again and its animation from
        // replaying on repeated calls.
        if (!numberMode) return
        numberMode = false
        showDetailsLayout()
    }

    internal fun switchToCardNumber() {
        if (numberMode) return
        numberMode = true
        showNumberLayout()
    }

    internal fun gainFocusNumber() {
        cardNumberInput.gainFocus()
    }

    internal fun gainFocusExpirationDate() {
        cardExpirationDateInput.gainFocus()
    }

    internal fun gainFocusCvv() {
        cardCvvInput.gainFocus()
    }

    /**
     * Toggles which of the two number text views is shown; any other mode value leaves both views
     * as they are.
     */
    internal fun updateCardNumberTextState(state: CardMaskMode) {
        with(cardNumberInput) {
            when (state) {
                CardMaskMode.REGULAR -> {
                    binding.ypayPanInputText.show()
                    binding.ypayPanInputTextMasked.hide()
                }
                CardMaskMode.MASKED -> {
                    binding.ypayPanInputText.hide()
                    binding.ypayPanInputTextMasked.show()
                }
                else -> {}
            }
        }
    }

    internal fun updateCardNumberInput(details: CardInputDetails) {
        // Only the last four characters of the card number reach the masked field, e.g. a value of
        // 4111111111111111 shows as 1111. The cursor is then moved to the end of the plain field.
        cardNumberInput.textFieldValueMasked = "%s".format(details.cardNumberField.cardNumber.value.takeLast(4))
        cardNumberInput.moveCursor()
        cardNumberInput.updateCardTypeView(details.networkImageRes)
    }

    /**
     * The same action runs on next from any of the three fields. A null action still leaves every
     * editor action consumed.
     */
    internal fun updateEditorActions(commonAction: (() -> Unit)?) {
        setEditorActions(
            onCardEditDone = commonAction,
            onExpirationDateEditDone = commonAction,
            onCvvEditDone = commonAction
        )
    }
}
