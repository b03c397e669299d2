/*
 * Renders the one-button payment screen from an MVI state and reacts to one-off messages. render
 * splits each state into user details, backend feedback content and payment state, and draws them
 * onto the shared view binding in that order. The payment step locks or unlocks the logo, avatar
 * and feedback views. It also sets the main button's mode, title and click listener, so a tap
 * reaches the checkout handler only in the Normal step. Side effects either show a snackbar or,
 * when the message is hidden, start the payment process through a callback the subclass supplies.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentOneButtonPaymentBinding
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CheckoutActionHandler
import com.yandex.pay.base.presentation.views.backendfeedback.BackendFeedbackInfoView
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState

/**
 * Base class for Fragments which is responsible for handling
 * views of the one-button payment screen.
 */
internal abstract class OneButtonPaymentBaseFragment<TState : OneButtonScreenStateHolder> :
    MviFragment<TState, OneButtonMessage>(LayoutIds.ypay_fragment_one_button_payment) {

    /**
     * Receives the checkout tap; it is reached only through the listener set for the Normal
     * payment step.
     */
    protected abstract val bottomBarActionsHandler: CheckoutActionHandler
    /**
     * Invoked once for each OneButtonMessageHidden side effect.
     */
    protected abstract val onStartPaymentProcess: () -> Unit

    val binding: YpayFragmentOneButtonPaymentBinding by viewBinding(YpayFragmentOneButtonPaymentBinding::bind)

    /**
     * Built on first use, since getString needs an attached fragment, then reused for every Empty
     * content render.
     */
    private val loadingFeedbackInfo by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(YpayStringIds.ypay_payment_button_title_loading),
            subtitle = getString(YpayStringIds.ypay_backend_feedback_checking_card_subtitle)
        )
    }

    private val successFeedbackInfo by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(YpayStringIds.ypay_backend_feedback_success_title),
            subtitle = getString(YpayStringIds.ypay_backend_feedback_success_subtitle)
        )
    }

    /**
     * Applies one lock flag to the logo, avatar and feedback views so they always change together.
     */
    private fun setLockedState(isLocked: Boolean) {
        binding.ypayLogo.setLocked(isLocked = isLocked)
        binding.ypayAvatar.setLocked(isLocked = isLocked)
        binding.ypayBackendFeedback.setLocked(isLocked = isLocked)
    }

    private fun renderUserDetails(userDetailsState: UserDetailsState) {
        // The placeholder is loaded only when no user avatar is available
        val avatarToShow = when (userDetailsState) {
            is UserDetailsState.NoUserDetails -> ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ypay_ic_avatar_placeholder,
                requireContext().theme
            )
            is UserDetailsState.UserDetails -> userDetailsState.userAvatar ?: ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ypay_ic_avatar_placeholder,
                requireContext().theme
            )
        }

        binding.ypayAvatar.setImageDrawable(avatarToShow)
        // Clips the image to the view's outline, so a user avatar and the placeholder are shaped
        // alike.
        binding.ypayAvatar.clipToOutline = true
    }

    /**
     * Empty content pairs the Loading view state with the loading texts; SuccessContent pairs the
     * bank logo with the success texts.
     */
    private fun renderContentState(contentState: ContentState) {
        when (contentState) {
            is ContentState.Empty -> {
                binding.ypayBackendFeedback.update(
                    state = BackendFeedbackInfoView.ViewState.Loading,
                    stateDescriptor = loadingFeedbackInfo
                )
            }
            is ContentState.SuccessContent -> {
                binding.ypayBackendFeedback.update(
                    state = BackendFeedbackInfoView.ViewState.Success(contentState.bankLogo),
                    stateDescriptor = successFeedbackInfo
                )
            }
        }
    }

    /**
     * Empty sets a loading button and the continue title but leaves the click listener and order
     * sum untouched.
     */
    private fun renderPaymentState(paymentState: PaymentScreenState) {
        when (paymentState) {
            is PaymentScreenState.Empty -> {
                binding.mainButtonWithPrice.update(MainButtonState.ButtonState.LOADING)
                binding.mainButtonWithPrice.title = getString(YpayStringIds.ypay_payment_button_continue_payment)
            }
            is PaymentScreenState.PaymentInfo -> {
                // Locking is applied before the button update; for example, Processing locks the
                // views, then shows the in-progress title.
                applyPaymentStep(paymentStep = paymentState.paymentStep)
                when (paymentState.paymentStep) {
                    OneButtonPaymentState.Loading -> {
                        binding.mainButtonWithPrice.update(MainButtonState.ButtonState.LOADING)
                        // Clearing the listener stops taps from reaching the checkout handler
                        // while loading.
                        binding.mainButtonWithPrice.setOnClickListener(null)
                    }
                    OneButtonPaymentState.Normal -> {
                        binding.mainButtonWithPrice.update(MainButtonState.ButtonState.ENABLED)
                        binding.mainButtonWithPrice.title = getString(YpayStringIds.ypay_payment_button_continue_payment)
                        // Only this step wires a click, so checkout can start only from the Normal
                        // step.
                        binding.mainButtonWithPrice.setOnClickListener { view ->
                            onPayButtonClick(view)
                        }
                    }
                    OneButtonPaymentState.Processing -> {
                        binding.mainButtonWithPrice.update(MainButtonState.ButtonState.LOADING)
                        binding.mainButtonWithPrice.title = getString(YpayStringIds.ypay_payment_in_progress)
                        binding.mainButtonWithPrice.setOnClickListener(null)
                    }
                    OneButtonPaymentState.Error -> {
                        // Error, like Loading, keeps whatever title the button already had.
                        binding.mainButtonWithPrice.update(MainButtonState.ButtonState.DISABLED)
                        binding.mainButtonWithPrice.setOnClickListener(null)
                    }
                }
                // The order sum is refreshed for every PaymentInfo step, after the button mode is
                // set.
                binding.mainButtonWithPrice.setOrderSum(paymentState.orderSum, paymentState.currencyCode)
            }
        }
    }

    /**
     * Forwards the tap to the subclass's checkout handler.
     */
    private fun onPayButtonClick(view: View) {
        bottomBarActionsHandler.onCheckoutClick()
    }

    /**
     * Loading and Normal unlock the views; Processing and Error lock them.
     */
    private fun applyPaymentStep(paymentStep: OneButtonPaymentState) {
        when (paymentStep) {
            OneButtonPaymentState.Loading, OneButtonPaymentState.Normal -> setLockedState(false)
            OneButtonPaymentState.Processing, OneButtonPaymentState.Error -> setLockedState(true)
        }
    }

    /**
     * Draws user details, then content, then payment, all read from the same oneButtonScreenState.
     */
    override fun render(state: TState) {
        renderUserDetails(state.oneButtonScreenState.userDetailsState)
        renderContentState(state.oneButtonScreenState.contentState)
        renderPaymentState(state.oneButtonScreenState.paymentState)
    }

    override fun sideEffect(sideEffect: OneButtonMessage) {
        // The base handling runs first, then the message-specific action below.
        super.sideEffect(sideEffect)
        when (sideEffect) {
            is OneButtonMessage.OneButtonMessageVisible -> showSnackBar(
                title = getString(sideEffect.errorMessage),
                duration = sideEffect.duration,
                iconRes = sideEffect.icon,
            )
            is OneButtonMessage.OneButtonMessageHidden -> {
                onStartPaymentProcess.invoke()
            }
        }
    }
}
