/*
 * Lets a user enter a new bank card during payment. It wires the card number, expiry and CVV
 * inputs, the back button, the avatar and the bottom bar to a CardInputViewModel, then redraws the
 * screen from each CardInputState passed to render. Text watchers and focus or touch listeners
 * push user input into the view model. The view model answers with new state and with
 * AddCardSideEffect events, which sideEffect turns into focus moves between fields. NFC scan
 * results are written into the inputs before being forwarded to the view model. Subclasses supply
 * the view model, the three action handlers and startAddCard, which the main button calls in the
 * ButtonState.AddCard case.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.databinding.YpayFragmentPaymentCardInputBinding
import com.yandex.pay.base.presentation.activity.insets.HasInsetsController
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardLockState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CartActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardMaskMode
import com.yandex.pay.base.presentation.views.keyboard.KeyboardController
import com.yandex.pay.base.presentation.views.payment.SummaryItemState
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.view.PlusStateView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The layout id passed to MviFragment is the layout that the binding below binds to, so the two
 * must stay in step.
 */
internal abstract class BaseCardInputFragment :
    MviFragment<CardInputState, AddCardSideEffect>(LayoutIds.ypay_fragment_payment_card_input) {

    /**
     * Subclasses provide the concrete view model; every listener and render path in this class
     * talks to it.
     */
    abstract override val viewModel: CardInputViewModel
    protected abstract val bottomBarActionsHandler: InfoActionHandler
    protected abstract val avatarActionsHandler: UserSelectionHandler
    protected abstract val cartActionsHandler: CartActionHandler

    /**
     * Invoked with viewModel.getNewCard() when the main button (or the editor action) is used in
     * an enabled ButtonState.AddCard; the subclass decides what adding a card means.
     */
    abstract fun startAddCard(newCard: NewCard)

    /**
     * Bound lazily by the viewBinding delegate; it is only touched from view callbacks and
     * coroutines in the view lifecycle scope.
     */
    private val binding by viewBinding(YpayFragmentPaymentCardInputBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scanned number and date are put into the inputs first, and only then is
        // viewModel.onNfcResult called with the same result.
        viewModel.listenNfcResult(this) { nfcResult ->
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(nfcResult.cardNumber)
            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(nfcResult.date)
            viewModel.onNfcResult(nfcResult)
        }
        setupViews()
    }

    private fun setupBackButton() {
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun setupBottomBar() {
        binding.bottomBar.onPlusPointsViewClick = bottomBarActionsHandler::openPlusPointsInfo
        binding.bottomBar.onLicenseClick = bottomBarActionsHandler::openLicenseAgreement
    }

    private fun setupCardInputs() {
        with(binding.ypayCardInputView) {
            with(cardNumberInput) {
                // Every edit of the plain card number field is reported to the view model through
                // CardNumberTextWatcher.
                binding.ypayPanInputText.addTextChangedListener(
                    CardNumberTextWatcher(viewModel)
                )
                // Touching the masked number reports focus on ACTION_DOWN only. Returning false
                // leaves the touch unconsumed, so the view still handles it normally.
                binding.ypayPanInputTextMasked.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        viewModel.onCardNumberFocus()
                    }
                    return@setOnTouchListener false
                }
            }
            with(cardExpirationDateInput) {
                setInputFilters()
                // Expiry edits go to the view model through ExpirationDateTextWatcher; focus is
                // reported only when the field gains it, not when it loses it.
                binding.expirationDateInput.addTextChangedListener(
                    ExpirationDateTextWatcher(viewModel)
                )
                binding.expirationDateInput.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) viewModel.onExpirationDateFocus()
                }
            }
            with(cardCvvInput) {
                updateLengthFilter()
                binding.ypayCvnInputText.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        // The whole current CVV text is sent after each change. With a null
                        // editable, Kotlin's nullable toString sends the string "null".
                        override fun afterTextChanged(editable: Editable?) {
                            viewModel.onCvvChanged(editable.toString())
                        }
                    }
                )
                // Only gaining focus is reported; losing focus is ignored.
                binding.ypayCvnInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) viewModel.onCvvFocus()
                }
            }
        }
    }

    private fun setupFragmentTouchListener() {
        // Every touch on the root asks the NFC hint to hide. The view model hears about the touch
        // only when disappearWithAnim() returns true.
        binding.root.setInterceptTouchListener {
            if (binding.nfcHint.disappearWithAnim()) {
                viewModel.onFragmentTouch()
            }
        }
    }

    private fun setupViews() {
        // Input listeners are attached before the other views are set up; none of these steps
        // depends on state from render.
        setupCardInputs()
        setupFragmentTouchListener()
        setupAvatar()
        setupBackButton()
        setupBottomBar()
    }

    /**
     * Each render applies the whole state: payment part, lock flags, NFC option, bottom bar
     * button, then the input step and its validation errors.
     */
    override fun render(state: CardInputState) {
        val addCardUiState = state.addCardUiState
        val paymentPartState = state.paymentPartState

        renderPaymentPart(paymentPartState)
        renderLockState(addCardUiState.step)
        renderNfcOption(addCardUiState.cardInputOptionsState)
        renderButton(addCardUiState, paymentPartState)
        renderAddCardStep(addCardUiState)

        // The NFC hint appears with a delay while it hasn't been shown yet and NFC scanning is available
        if (!state.addCardUiState.userDetails.isPopupNfcHintShowed &&
            state.addCardUiState.cardInputOptionsState.nfcOptionEnabled
        ) {
            // A visible hint is left alone, so later renders do not schedule another appearance;
            // nothing follows this block, so returning skips no other rendering.
            if (binding.nfcHint.isVisible) {
                return
            }

            // Launched in the view lifecycle scope, so the delayed appearance is cancelled if the
            // view is destroyed within the 500 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                binding.nfcHint.appearWithAnim()
            }
        } else {
            // Once the hint has been shown, or when NFC is off, it is hidden without animation.
            binding.nfcHint.disappear()
        }
    }

    private fun renderAddCardStep(state: AddCardUiState) {
        with(binding.ypayCardInputView) {
            // IdleStep shows the number unmasked and focuses it. ActiveStep masks the number and
            // shows the detail fields. StateStep also masks and shows details, but applies the
            // lock state instead of updating editor actions.
            when (val step = state.step) {
                is AddCardStep.IdleStep -> {
                    updateCardNumberInput(state.details)
                    updateEditorActions(createButtonAction(state))
                    updateCardNumberTextState(CardMaskMode.REGULAR)
                    switchToCardNumber()
                    gainFocusNumber()
                }
                is AddCardStep.ActiveStep -> {
                    updateCardNumberInput(state.details)
                    updateEditorActions(createButtonAction(state))
                    updateCardNumberTextState(CardMaskMode.MASKED)
                    switchToCardDetails()
                }
                is AddCardStep.StateStep -> {
                    updateCardNumberInput(state.details)
                    handleCardState(step.state)
                    updateCardNumberTextState(CardMaskMode.MASKED)
                    switchToCardDetails()
                }
            }
        }

        // Validation errors are redrawn after every step, whichever branch ran.
        showValidationErrors(state.details)
    }

    private fun showValidationErrors(details: CardInputDetails) {
        binding.ypayCardInputView.highlightValidationErrors(details)

        // When resolveValidationErrorLabel returns null, the label becomes INVISIBLE rather than
        // GONE, so it keeps its layout space and the layout does not jump.
        binding.cardInputErrorLabel.run {
            this@BaseCardInputFragment.resolveValidationErrorLabel(details)
                ?.let { text = it; isVisible = true }
                ?: run { isInvisible = true }
        }
    }

    private fun handleCardState(state: AddCardLockState) {
        // Only LOCK_USER_ACTIONS hides the keyboard and clears focus from the inputs; every other
        // lock state is a no-op here.
        when (state) {
            AddCardLockState.LOCK_USER_ACTIONS -> {
                KeyboardController.hide(binding.root)
                binding.ypayCardInputView.clearFocus()
            }
            else -> Unit
        }
    }

    private fun renderButton(
        addCardUiState: AddCardUiState,
        paymentPartState: PaymentPartState
    ) {
        val cardButtonState = addCardUiState.buttonState
        val mainButtonState = cardButtonState.mainButtonState
        // The click handler is computed once per render, so startAddCard always reads the view
        // model's card at click time, not at render time.
        val mainButtonAction = createMainButtonAction(cardButtonState)

        // The label lets this@mainButton name the bottom bar inside the run block.
        binding.bottomBar.run mainButton@{
            updateState(
                bottomBarState = ButtonBottomBarWithAgreementView.State(
                    ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(
                        getString(YpayStringIds.ypay_license_agreement_text_card)
                    ),
                    showPlusView = hasPlusLimit(getPlusStateView(paymentPartState)),
                    mainButtonState = mainButtonState,
                    plusViewState = getPlusStateView(paymentPartState),
                )
            )

            // Applied after updateState, so the title from mainButtonTitleRes sits on top of
            // whatever mainButtonState updateState stored; swapping the order would lose it.
            this@mainButton.mainButtonState = this@mainButton.mainButtonState.copy(
                titleText = getString(cardButtonState.mainButtonTitleRes),
            )

            // May be null, as createMainButtonAction passes a null action through.
            onMainButtonClick = mainButtonAction
        }
    }

    private fun renderLockState(currentStep: AddCardStep) {
        // All five views take the same isLocker flag, so they are locked and unlocked together.
        binding.ypayCardInputView.setLocked(currentStep.isLocker)
        binding.ypayAvatarHandler.setLocked(currentStep.isLocker)
        binding.ypaySummaryView.setLocked(currentStep.isLocker)
        binding.ypayLogo.setLocked(currentStep.isLocker)
        binding.ypayCardInputStateTextView.setLocked(currentStep.isLocker)
    }

    private fun renderNfcOption(cardInputOptionsState: CardInputOptionsState) {
        // The scan action runs in a coroutine in the view lifecycle scope. It requires the host
        // activity to implement HasInsetsController, otherwise the cast throws. The scanner opens
        // inside executeWithHideKeyboard.
        binding.ypayCardInputView.updateScanAction(
            onScanAction = {
                viewLifecycleOwner.lifecycleScope.launch {
                    (requireActivity() as HasInsetsController)
                        .insetsController.executeWithHideKeyboard {
                            viewModel.onOpenNfcScanner()
                        }
                }
            },
            isAvailable = cardInputOptionsState.nfcOptionEnabled
        )
    }

    private fun setAvatar(avatar: Drawable?) {
        with(binding.ypayAvatar) {
            // A null avatar falls back to the placeholder drawable, resolved with the fragment's
            // resources and the context theme.
            setImageDrawable(
                avatar
                    ?: ResourcesCompat.getDrawable(
                        this@BaseCardInputFragment.resources,
                        DrawableIds.ypay_ic_avatar_placeholder,
                        requireContext().theme
                    )
            )
            // Clips the image to the view's outline.
            clipToOutline = true
        }
    }

    private fun renderPaymentPart(paymentPartState: PaymentPartState) {
        when (paymentPartState) {
            is PaymentPartState.PaymentPartLoaded -> {
                setAvatar(paymentPartState.userAvatar)
                renderSummary(paymentPartState.summaryState)
            }

            // PaymentPartEmpty leaves the avatar and summary exactly as the previous render left
            // them.
            PaymentPartState.PaymentPartEmpty -> Unit
        }
    }

    private fun renderSummary(summaryState: SummaryItemState) {
        // NORMAL replaces the whole summary state and makes it open the cart. LOADING keeps the
        // previous content but marks it loading and unclickable, and removes the listener. Other
        // values change nothing.
        when (summaryState.summaryState) {
            SummaryItemState.SummaryState.NORMAL -> {
                binding.ypaySummaryView.state = summaryState
                binding.ypaySummaryView.setOnClickListener { cartActionsHandler.onOpenCartClick() }
            }
            SummaryItemState.SummaryState.LOADING -> {
                binding.ypaySummaryView.state = binding.ypaySummaryView.state.copy(
                    summaryState = SummaryItemState.SummaryState.LOADING,
                    isClickable = false
                )
                binding.ypaySummaryView.setOnClickListener(null)
            }
            else -> Unit
        }
    }

    private fun hasPlusLimit(plusStateView: PlusStateView): Boolean {
        // Only NO_LIMIT hides the plus view; for example, ALMOST_LIMIT gives true, so showPlusView
        // is set.
        return when (plusStateView.viewState) {
            PlusStateView.ViewState.NO_LIMIT -> false
            PlusStateView.ViewState.PLUS_POINTS,
            PlusStateView.ViewState.LIMIT_REACHED,
            PlusStateView.ViewState.ALMOST_LIMIT -> true
        }
    }

    // Adding a card goes through startAddCard instead of the default button action
    private fun createMainButtonAction(cardButtonState: ButtonState): (() -> Unit)? {
        // Example: AddCard with a non-null action becomes a lambda calling
        // startAddCard(viewModel.getNewCard()), and the state's own action is never run. Any other
        // state, or AddCard with a null action, passes its action through unchanged, null
        // included.
        return if (cardButtonState.mainButtonAction != null && cardButtonState is ButtonState.AddCard) {
            { startAddCard(viewModel.getNewCard()) }
        } else {
            cardButtonState.mainButtonAction
        }
    }

    private fun createButtonAction(state: AddCardUiState): (() -> Unit)? {
        // Used as the editor action of the inputs. FlowToDetails uses its own action, AddCard only
        // when isEnabled, and every other state gives no action.
        return when (val buttonState = state.buttonState) {
            is ButtonState.FlowToDetails -> buttonState.action
            is ButtonState.AddCard -> if (buttonState.isEnabled) createMainButtonAction(buttonState) else null
            else -> null
        }
    }

    private fun getPlusStateView(state: PaymentPartState): PlusStateView {
        return when (state) {
            is PaymentPartState.PaymentPartEmpty -> PlusStateView.DEFAULT_STATE
            is PaymentPartState.PaymentPartLoaded -> state.plusStateView
        }
    }

    private fun setupAvatar() {
        binding.ypayAvatarHandler.setOnClickListener {
            avatarActionsHandler.selectUser()
        }

        // Accessibility services announce the avatar as a Button, and its click action carries the
        // re-login description.
        binding.ypayAvatarHandler.setAccessibilityNodeClassInfo {
            className = Button::class.java.name
            addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    getString(YpayStringIds.ypay_accessibility_user_account_relogin)
                )
            )
        }
    }

    override fun sideEffect(sideEffect: AddCardSideEffect) {
        // ExpiryFocusEffect moves focus to the CVV field and CvvFocusEffect to the expiration date
        // field, while CardNumberFocusEffect focuses the number.
        when (sideEffect) {
            is AddCardSideEffect.CardNumberFocusEffect -> {
                binding.ypayCardInputView.gainFocusNumber()
            }

            is AddCardSideEffect.ExpiryFocusEffect -> {
                binding.ypayCardInputView.gainFocusCvv()
            }

            is AddCardSideEffect.CvvFocusEffect -> {
                binding.ypayCardInputView.gainFocusExpirationDate()
            }
        }
    }
}
