/*
 * Drives a card entry screen: it draws each SingleAddCardState from its view model onto the card
 * input view, the main button, the error label and the NFC hint, and sends text, focus and touch
 * events back to that view model. Both view models are built from a CardBindingFlowComponent
 * scoped to the add_card_graph back stack entry. The screen's own view model belongs to this
 * fragment, while the flow view model belongs to the graph entry and receives the new card when
 * the main button starts adding it. Side effects only move focus between fields, and NFC scan
 * results are written into the inputs before the view model gets them. Listeners are attached once
 * in onViewCreated, while render reapplies the lock, the scan action, the button and the editor
 * actions on every state it gets.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.activity.insets.HasInsetsController
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SingleAddCardState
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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingFlowComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultReceiver
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardMaskMode
import com.yandex.pay.base.presentation.views.keyboard.KeyboardController
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Add card screen: card input, NFC scan hint and main button.
internal class AddCardFragment :
    MviFragment<SingleAddCardState, AddCardSideEffect>(R.layout.ypay_fragment_addcard),
    BottomSheetFragmentExtensions,
    BottomSheetResultReceiver {

    /**
     * The component lookup runs inside factoryProducer, so the nav controller and graph entry are
     * only reached when the view model is first requested. The creator is either a no-arg factory
     * or one that takes the SavedStateHandle, and the when picks the matching create call.
     */
    override val viewModel: AddCardViewModel by viewModels(
        factoryProducer = {
            val component: CardBindingFlowComponent by findNavController().getBackStackEntry(R.id.add_card_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .cardBindingComponentFactory()
                    .create()
            }
            val addCardViewModelFactory = component.addCardViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (val creator: ViewModelCreator = addCardViewModelFactory) {
                    is ViewModelCreator.NoArgFactory -> creator.create()
                    is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
                }
            }
        },
    )

    // Shared across the add card navigation graph.
    private val graphViewModel: AddCardFlowViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.add_card_graph) },
        factoryProducer = {
            val component: CardBindingFlowComponent by findNavController().getBackStackEntry(R.id.add_card_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .cardBindingComponentFactory()
                    .create()
            }
            val addCardViewModelGraph = component.addCardViewModelGraph
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.add_card_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (val creator: ViewModelCreator = addCardViewModelGraph) {
                    is ViewModelCreator.NoArgFactory -> creator.create()
                    is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
                }
            }
        },
    )

    private val binding by viewBinding(YpayFragmentAddcardBinding::bind)

    private fun onBackButtonClick(view: View) {
        viewModel.onBackPressed()
    }

    /**
     * Only LOCK_USER_ACTIONS hides the keyboard and clears focus from the card input; every other
     * lock state leaves the keyboard and focus as they are.
     */
    private fun YpayFragmentAddcardBinding.hideKeyboardForLockState(state: AddCardLockState) {
        when (state) {
            AddCardLockState.LOCK_USER_ACTIONS -> {
                KeyboardController.hide(root)
                cardInputView.clearFocus()
            }
            else -> Unit
        }
    }

    // Locks the card input, the back button and the state text while user actions are locked.
    private fun updateLockedState(step: AddCardStep) {
        // Only a StateStep in LOCK_USER_ACTIONS counts as locked; IdleStep, ActiveStep and any
        // other lock state give false, so each render sets the lock explicitly in both directions.
        val isLocked = step is AddCardStep.StateStep &&
            step.state == AddCardLockState.LOCK_USER_ACTIONS
        binding.cardInputView.setLocked(isLocked)
        binding.ypayBackButton.setLocked(isLocked)
        binding.ypayCardInputStateTextView.setLockedButAlwaysDisableIsClickable(isLocked)
    }

    private fun updateNfcScanAction(cardInputOptionsState: CardInputOptionsState) {
        // The scan action is rebuilt on every render from nfcOptionEnabled. Its click launches on
        // the view lifecycle scope, so the keyboard-hiding call is cancelled with the view. The
        // host activity must implement HasInsetsController, or the cast throws when the action is
        // clicked.
        binding.cardInputView.updateScanAction(cardInputOptionsState.nfcOptionEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                (requireActivity() as HasInsetsController)
                    .insetsController
                    .executeWithHideKeyboard { viewModel.onOpenNfcScanner() }
            }
        }
    }

    private fun updateMainButton(addCardUiState: AddCardUiState) {
        val newState = addCardUiState.buttonState
        // The click action is taken from the same ButtonState that styles the button, so how the
        // button looks and what it does come from one state.
        val buttonAction = resolveMainButtonAction(newState)

        binding.bottomButton.apply {
            updateState(newState.mainButtonState)
            // This runs after updateState, so the title from mainButtonTitleRes replaces whatever
            // title mainButtonState produced.
            state = state.copy(titleText = getString(newState.mainButtonTitleRes))
            // This resolves to the private overload below, because buttonAction is a nullable
            // no-argument function. A null action still installs a listener, and that listener
            // does nothing.
            setOnClickListener(buttonAction)
        }
    }

    /**
     * Wraps a nullable block in a listener that is always set. Setting a click listener makes the
     * view clickable, so a null block leaves a clickable view whose clicks have no effect.
     */
    private fun View.setOnClickListener(block: (() -> Unit)?) {
        setOnClickListener { block?.invoke() }
    }

    /**
     * For an AddCard state with a non-null action, the returned block hands the card to the
     * graph-scoped flow view model. Every other state, and AddCard with a null action, returns
     * mainButtonAction unchanged.
     */
    private fun resolveMainButtonAction(state: ButtonState): (() -> Unit)? =
        if (state is ButtonState.AddCard && state.action != null) {
            {
                state.mainButtonAction
                // getNewCard is read when the button is clicked, not when the block is built, so
                // the card matches the input at the moment of the click.
                graphViewModel.startAddCard(card = viewModel.getNewCard())
            }
        } else {
            state.mainButtonAction
        }

    /**
     * Chooses the keyboard editor action. FlowToDetails uses its own action, and an enabled
     * AddCard reuses the main button action. A disabled AddCard or any other state gives null.
     */
    private fun resolveEditorAction(state: AddCardUiState): (() -> Unit)? =
        when (val buttonState = state.buttonState) {
            is ButtonState.FlowToDetails -> buttonState.action
            is ButtonState.AddCard -> buttonState.takeIf { it.isEnabled }
                ?.let { resolveMainButtonAction(state.buttonState) }
            else -> null
        }

    /**
     * Called once per view from onViewCreated. The watchers push every edit to the view model, and
     * touch or focus on a field tells the view model which field the user entered.
     */
    private fun setupInputs() {
        binding.cardInputView.cardNumberInput.binding.apply {
            ypayPanInputText.addTextChangedListener(
                CardNumberTextWatcher(viewModel),
            )
            ypayPanInputTextMasked.setOnTouchListener { view, event ->
                onCardNumberTouch(view, event)
            }
        }

        binding.cardInputView.cardExpirationDateInput.apply {
            setInputFilters()
            binding.expirationDateInput.addTextChangedListener(
                ExpirationDateTextWatcher(viewModel),
            )
            binding.expirationDateInput.setOnFocusChangeListener { view, hasFocus ->
                onExpirationDateFocusChange(view, hasFocus)
            }
        }

        binding.cardInputView.cardCvvInput.apply {
            updateLengthFilter()
            // Unlike the number and date, which use dedicated watcher classes, the CVV is
            // forwarded as plain text from an inline lambda.
            binding.ypayCvnInputText.addTextChangedListener { sequence ->
                viewModel.onCvvChanged(sequence.toString())
            }
            binding.ypayCvnInputText.setOnFocusChangeListener { view, hasFocus ->
                onCvvFocusChange(view, hasFocus)
            }
        }

        binding.ypayBackButton.apply {
            setOnClickListener { view -> onBackButtonClick(view) }
            setAccessibilityNodeClass(Button::class.java)
        }

        // Every touch on the root tries to dismiss the NFC hint. The view model is notified only
        // when disappearWithAnim returns true.
        binding.root.setInterceptTouchListener { event ->
            if (binding.nfcPopupHint.disappearWithAnim()) {
                viewModel.onFragmentTouch()
            }
        }
    }

    private fun onCardNumberTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN notifies the view model, so a single gesture notifies it once even
        // though MOVE and UP events also arrive.
        if (event.action == MotionEvent.ACTION_DOWN) {
            viewModel.onCardNumberFocus()
        }
        // Returning false leaves the event unconsumed, so the masked field still gets its normal
        // touch handling.
        return false
    }

    private fun onExpirationDateFocusChange(view: View, hasFocus: Boolean) {
        // takeIf gives null when focus is lost, so only gaining focus reaches the view model; the
        // CVV handler below works the same way.
        viewModel.takeIf { hasFocus }?.onExpirationDateFocus()
    }

    private fun onCvvFocusChange(view: View, hasFocus: Boolean) {
        viewModel.takeIf { hasFocus }?.onCvvFocus()
    }

    /**
     * The lock, the scan action and the button are applied for every step first; the step then
     * decides which input section is shown and where focus goes.
     */
    override fun render(singleAddCardState: SingleAddCardState) {
        singleAddCardState.addCardUiState.let { addCardUiState ->
            updateLockedState(addCardUiState.step)
            updateNfcScanAction(addCardUiState.cardInputOptionsState)
            updateMainButton(addCardUiState)

            val cardInputView = binding.cardInputView
            // Idle shows the number unmasked and focuses it, and Active masks the number and shows
            // the details fields. StateStep also masks the number but does not call
            // updateEditorActions.
            when (addCardUiState.step) {
                is AddCardStep.IdleStep -> {
                    cardInputView.apply {
                        updateCardNumberInput(addCardUiState.details)

                        updateEditorActions(
                            commonAction = resolveEditorAction(addCardUiState),
                        )

                        updateCardNumberTextState(CardMaskMode.REGULAR)
                        switchToCardNumber()
                        // Idle refocuses the number field on every render that arrives in that
                        // step.
                        gainFocusNumber()
                    }
                }
                is AddCardStep.ActiveStep -> {
                    cardInputView.apply {
                        updateCardNumberInput(addCardUiState.details)
                        updateCardNumberTextState(CardMaskMode.MASKED)

                        updateEditorActions(
                            commonAction = resolveEditorAction(addCardUiState),
                        )

                        switchToCardDetails()
                    }
                }
                is AddCardStep.StateStep -> {
                    cardInputView.apply {
                        updateCardNumberTextState(CardMaskMode.MASKED)
                        updateCardNumberInput(addCardUiState.details)

                        binding.hideKeyboardForLockState(
                            state = addCardUiState.step.state,
                        )

                        switchToCardDetails()
                    }
                }
            }

            // With no message the label becomes invisible rather than gone, so its space stays
            // reserved and the layout does not shift when an error appears.
            binding.cardInputErrorLabel.also { errorLabel ->
                resolveValidationErrorLabel(
                    details = addCardUiState.details,
                )?.let { message ->
                    errorLabel.text = message
                    errorLabel.isVisible = true
                } ?: run {
                    errorLabel.isInvisible = true
                }
            }
            cardInputView.highlightValidationErrors(addCardUiState.details)

            // The hint is shown only while the user has not yet seen it and NFC is enabled; in
            // every other case it is hidden at once, without animation.
            if (!addCardUiState.userDetails.isPopupNfcHintShowed &&
                addCardUiState.cardInputOptionsState.nfcOptionEnabled
            ) {
                // The visibility check stops later renders from showing a hint that is already
                // visible.
                if (binding.nfcPopupHint.visibility != View.VISIBLE) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The wait runs on the view lifecycle scope, so destroying the view
                        // cancels a pending appearance.
                        delay(500)
                        binding.nfcPopupHint.appearWithAnim()
                    }
                }
            } else {
                binding.nfcPopupHint.disappear()
            }
        }
    }

    override fun sideEffect(sideEffect: AddCardSideEffect) {
        val cardInputView = binding.cardInputView
        // Each effect only moves focus: ExpiryFocusEffect focuses the CVV field, CvvFocusEffect
        // the expiration date, and CardNumberFocusEffect the card number.
        when (sideEffect) {
            is AddCardSideEffect.ExpiryFocusEffect -> {
                cardInputView.gainFocusCvv()
            }
            is AddCardSideEffect.CardNumberFocusEffect -> {
                cardInputView.gainFocusNumber()
            }
            is AddCardSideEffect.CvvFocusEffect -> {
                cardInputView.gainFocusExpirationDate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
        // Scanned values are written into the number and date inputs before onNfcResult, so the
        // inputs already hold the scanned data when the view model receives the full result.
        viewModel.listenNfcResult(this) { result ->
            binding.cardInputView.cardNumberInput.setCardNumberIfNew(result.cardNumber)
            binding.cardInputView.cardExpirationDateInput.setTextIfNew(result.date)
            viewModel.onNfcResult(result = result)
        }
        // Listeners are attached here rather than in render, so they are added once per view
        // instead of once per state.
        setupInputs()
    }
}
