/*
 * Shows the phone entry step: a masked Russian phone field and a continue button that is enabled
 * only when the text matches the pattern from the view model, or is non-blank when no pattern is
 * set. Submitting sends the digits with a leading plus and locks the field. Collecting uiState
 * applies the pattern and the initial text and unlocks the field. Collecting loading toggles the
 * button spinner and the overlay. The view model is scoped to the activity through
 * AuthModuleProvider's factory.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.tinkoff.decoro.MaskDescriptor
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.DescriptorFormatWatcher
import ru.tinkoff.dolyame.sdk.internal.ColorIds
import ru.tinkoff.dolyame.sdk.internal.DrawableIds
import ru.tinkoff.dolyame.sdk.internal.LayoutIds
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewBinding
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.feature.auth.di.AuthComponent
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.CallbackTextWatcher
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.ClearButtonController
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameSmartInputLayout
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ClearErrorStateAction
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ClearFocusAction
import ru.tinkoff.dolyame.sdk.internal.uikit.util.FocusInputAction

internal class PhoneFragment : BaseFragment(LayoutIds.dolyame_fragment_phone) {

    /**
     * Last pattern received from uiState; the text watcher reads it, so it stays null until the
     * first state arrives.
     */
    private var phonePattern: String? = null
    private val binding by viewBinding(PhoneBindingFunction)

    /**
     * Activity-scoped, so the same instance and its state outlive this fragment's view and are
     * shared with other fragments of the activity.
     */
    private val viewModel by activityViewModels<PhoneInputViewModel>(factoryProducer = AuthModuleProvider)

    private val diComponent by lazy { Injector.getLazyComponent(this, AuthComponent::class.java) }
    override val router: Router by lazy { diComponent.ciceroneRouterLazy.value }

    override val backAction: () -> Unit = {
        @Suppress("UnnecessaryLambda")
        router.exit()
    }

    private fun onSubmitClick(view: View) {
        // Keeps only digits, dropping the mask's formatting; for example, "+7 (912) 345-67-89"
        // becomes "79123456789" and is sent as "+79123456789".
        binding.silPhoneNumber.text.filter { it.isDigit() }
            .let { viewModel.onContinueClick("+$it") }
        binding.silPhoneNumber.apply {
            // Drop focus from the field while the phone is being sent
            editText.clearFocus()
            // Stays unfocusable until the uiState collector sets isFocusableInTouchMode to true,
            // which makes the view focusable again, and requests focus.
            editText.isFocusable = false
            hideKeyboard()
        }
    }

    private fun setupInputView() = with(binding) {
        // Disabled until the validity watcher or a uiState emission evaluates the text.
        buttonContinue.isEnabled = false
        buttonContinue.setProgressColor(ContextCompat.getColor(requireContext(), ColorIds.dolyame_white))
        silPhoneNumber.apply {
            textEditable = false
            setViewClickListener(FocusInputAction(this))
            setOnKeyboardBackPressedListener(ClearFocusAction(this))
            editText.addTextChangedListener(CallbackTextWatcher(ClearErrorStateAction(this)))
            editText.addTextChangedListener(DescriptorFormatWatcher(MaskDescriptor.ofSlots(PredefinedSlots.RUS_PHONE_NUMBER)))
            ClearButtonController(DrawableIds.dolyame_sf_cancel_rounded).attach(this)
            // The mask watcher is already attached, so this text passes through it, while the
            // validity watcher added below is not attached yet and does not run for it.
            DolyameSmartInputLayout.applyText(this, " ")
            editText.addTextChangedListener(
                CallbackTextWatcher { _ ->
                    if (!this@PhoneFragment.isVisible) return@CallbackTextWatcher
                    val rgx = phonePattern
                    // matches() needs the whole text, mask characters included, to fit the
                    // pattern, not just a substring.
                    buttonContinue.isEnabled = if (rgx != null) rgx.toRegex().matches(text) else text.isNotBlank()
                },
            )
        }
        buttonContinue.setOnClickListener(::onSubmitClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputView()

        // Local to this view, so it resets on every onViewCreated; it keeps a repeated emission
        // from overwriting text the user has typed.
        var appliedState: Any? = null
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { data ->
                phonePattern = data.regex
                binding.run {
                    // Recomputed here because a new pattern can arrive without any text change,
                    // and the watcher runs only on text changes.
                    buttonContinue.isEnabled = silPhoneNumber.run {
                        phonePattern?.toRegex()?.matches(text) ?: text.isNotBlank()
                    }
                    // Only on first creation and for a state not applied yet; after recreation or
                    // re-collection the field text is kept, not overwritten.
                    if (savedInstanceState == null && data != appliedState) DolyameSmartInputLayout.applyText(silPhoneNumber, data.text.orEmpty())
                    appliedState = data
                    // Make the field focusable again so that the keyboard can be shown
                    silPhoneNumber.editText.apply {
                        isFocusableInTouchMode = true
                        forceLayout()
                        requestFocus()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The spinner and the overlay are always switched together from the same value.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loading ->
                binding.buttonContinue.setInProgress(loading, refreshLoader = true)
                binding.overlay.isVisible = loading
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
