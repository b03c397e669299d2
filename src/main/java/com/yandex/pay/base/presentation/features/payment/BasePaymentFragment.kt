/*
 * An abstract MVI fragment that draws the payment screen from a `PaymentViewState` and hands user
 * and flow events to its subclass. Each `render` call updates four areas in a fixed order: the
 * avatar, the order summary, the recycler content and the bottom bar with its main button. Side
 * effects and bottom-sheet results are routed to abstract hooks and injected handlers that a
 * subclass supplies. The fragment keeps two pieces of state between renders: the lazily built
 * `adapter` and the `isRecyclerLocked` flag, which stops the recycler from being re-locked on
 * every render. The adapter reads `binding`, so it must not be touched before the view exists.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentPaymentBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.PaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentsAdapter
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.base.presentation.views.payment.SummaryItemState
import com.yandex.pay.base.utils.accessibilityFocus
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.core.widgets.plus.card.calculateTopUpSum
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency

/**
 * A subclass fixes the concrete state type and implements the hooks below; this class only maps
 * state to views and dispatches events.
 */
internal abstract class BasePaymentFragment<STATE : PaymentViewState> :
    MviFragment<STATE, PaymentSideEffect>(LayoutIds.ypay_fragment_payment) {
    /**
     * Bound to the fragment's current view, so any access must happen between view creation and
     * destruction.
     */
    protected val binding by viewBinding(YpayFragmentPaymentBinding::bind)

    /**
     * Receives clicks on the avatar area; used only by `onAvatarClick`.
     */
    protected abstract val avatarActionsHandler: UserSelectionHandler
    /**
     * Shared by the adapter's items and by the billing-contact and opened-sheet bottom-sheet
     * results.
     */
    protected abstract val contentActionsHandler: PaymentActionHandler
    /**
     * Its two methods are wired directly as bottom-bar callbacks in `onViewCreated`.
     */
    protected abstract val bottomBarActionsHandler: InfoActionHandler

    /**
     * Each hook from here to `topUpPlusCard` is called only from `sideEffect`, one per matching
     * side-effect type.
     */
    protected abstract fun onStartPaymentProcess()
    protected abstract fun onStartSplitPaymentProcess(splitPlan: SplitPlan)
    protected abstract fun startUserUpgrade()
    protected abstract fun showUpgradeSuccess()
    protected abstract fun showUpgradeFail()
    protected abstract fun topUpPlusCard(topUpAmount: PlusCardTopUpAmount)
    /**
     * Called with the last four digits when the card-binding bottom sheet reports success.
     */
    protected abstract fun onNewCardBound(cardLast4Digits: String)
    protected abstract fun onCreditPaymentMethodSettingResult(result: CreditPaymentMethodSettingResult)
    protected abstract fun onOpenCartClick()
    /**
     * Called on every render whose content is in the CONTENT kind, not only the first one, so
     * repeated calls must be expected.
     */
    protected abstract fun onContentLoadingComplete()

    /**
     * Built the first time `setupRecycler` reads it. It captures the activity and the root
     * container from the binding at that moment.
     */
    private val adapter by lazyUnsafe {
        PaymentsAdapter(
            contentActionsHandler,
            requireActivity(),
            binding.ypayRootContainer,
        )
    }

    /**
     * Starts as true, so the first non-paying render calls `setLocked(false)` once. For example,
     * an initial ENABLED button gives isPaying false, which differs from true, so the recycler is
     * unlocked and the flag becomes false.
     */
    private var isRecyclerLocked = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Makes accessibility services describe the logo as a plain view rather than its
            // concrete widget class.
            ypayLogo.setAccessibilityNodeClass(View::class.java)
            setupRecycler(this)
            ypayAvatarHandler.setOnClickListener(::onAvatarClick)
            // Announces the avatar area as a button and gives its click action a spoken label for
            // switching account.
            ypayAvatarHandler.setAccessibilityNodeClassInfo {
                className = Button::class.java.name
                addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(YpayStringIds.ypay_accessibility_user_account_relogin),
                    )
                )
            }
            backButton.setOnClickListener(::onBackClick)

            // Passed as method references, so the bottom bar calls the handler directly without
            // going through the view model.
            bottomBar.onPlusPointsViewClick = bottomBarActionsHandler::openPlusPointsInfo
            bottomBar.onLicenseClick = bottomBarActionsHandler::openLicenseAgreement

            // Registered on each view creation; it does not use the binding despite sitting inside
            // `with(binding)`.
            listenBottomSheetResults()
        }
    }

    /**
     * Snackbar errors are shown here directly. Every other side effect is forwarded to exactly one
     * abstract hook.
     */
    override fun sideEffect(sideEffect: PaymentSideEffect) {
        when (sideEffect) {
            is PaymentSideEffect.ShowErrorSnackbar -> {
                showSnackBar(
                    title = getString(sideEffect.errorMessage),
                    duration = sideEffect.duration,
                    iconRes = sideEffect.icon
                )
            }

            PaymentSideEffect.StartPayment -> onStartPaymentProcess()
            is PaymentSideEffect.StartSplitPayment -> {
                onStartSplitPaymentProcess(sideEffect.splitPlan)
            }
            is PaymentSideEffect.UpgradeUser -> startUserUpgrade()
            is PaymentSideEffect.TopUpPlusCard -> topUpPlusCard(sideEffect.sumToTopUp)

            is PlusVerificationSuccess -> showUpgradeSuccess()
            is LoginUpgradeFailure -> showUpgradeFail()
        }
    }

    /**
     * Moves accessibility focus back to the logo each time the screen resumes, including after a
     * bottom sheet or another screen closes.
     */
    override fun onResume() {
        super.onResume()
        binding.ypayLogo.accessibilityFocus()
    }

    /**
     * `renderSummary` runs before `renderBottomBar`, and both read `bottomBarState.buttonState`.
     * The summary decides whether the avatar is locked, and the bottom bar decides whether the
     * recycler is locked.
     */
    override fun render(state: STATE) {
        super.render(state)
        renderAvatar(state)
        renderSummary(state)
        renderContentState(state.contentState)
        renderBottomBar(state)
    }

    /**
     * Item animations are turned off so that frequent `submitList` calls from render do not
     * animate.
     */
    private fun setupRecycler(binding: YpayFragmentPaymentBinding) {
        binding.ypayRecycler.adapter = adapter
        binding.ypayRecycler.disableUpdatesAnimation()
        binding.ypayRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Every item, including the last, gets a bottom gap of `ypay_grid_16`. The size is
                // read from resources on each layout pass.
                outRect.bottom = resources.getDimensionPixelSize(DimenRes.ypay_grid_16)
            }
        })
    }

    private fun onAvatarClick(@Suppress("UNUSED_PARAMETER") view: View) {
        avatarActionsHandler.selectUser()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onBackPressed()
    }

    /**
     * Result types not listed in the `when` below fall through and do nothing.
     */
    private fun listenBottomSheetResults() {
        listenBottomSheetResult {
            when (it) {
                is SuccessCardBindingResult -> onNewCardBound(it.cardLast4Digits)
                is SuccessCreateContactResult -> contentActionsHandler.onBillingContactCreated()
                is OpenedBottomSheetResult -> contentActionsHandler.onOpenBottomSheet()
                is CreditPaymentMethodSettingResult -> onCreditPaymentMethodSettingResult(it)
            }
        }
    }

    /**
     * Uses the placeholder drawable when the state has no avatar. `clipToOutline` crops the image
     * to the view's outline shape.
     */
    private fun renderAvatar(state: PaymentViewState) {
        val avatar = state.userState.avatar
            ?: ResourcesCompat.getDrawable(
                resources,
                DrawableIds.ypay_ic_avatar_placeholder,
                requireContext().theme,
            )
        binding.avatar.setImageDrawable(avatar)
        binding.avatar.clipToOutline = true

        // With an empty name, the content description is left as it was set before and is not
        // cleared.
        if (state.userState.name.isNotEmpty()) {
            binding.ypayAvatarHandler.contentDescription =
                getString(YpayStringIds.ypay_accessibility_user_account_format, state.userState.name)
        }
    }

    /**
     * The avatar and summary stay clickable unless the main button is LOADING.
     */
    private fun renderSummary(state: PaymentViewState) {
        val isClickable = state.bottomBarState.buttonState != BottomBarState.ButtonState.LOADING
        binding.ypayAvatarHandler.setLocked(!isClickable)
        with(state.contentState) {
            when (stateView) {
                // In CONTENT the summary shows the state's own summary with the computed
                // clickability, and taps open the cart.
                PaymentContentState.StateViewKind.CONTENT -> {
                    binding.summaryView.state = summaryState.copy(isClickable = isClickable)
                    binding.summaryView.setOnClickListener(::handleCartClick)
                }
                // In LOADING the previously shown summary values are kept, only switched to the
                // LOADING look. Taps are removed and the avatar is locked whatever the button
                // state.
                PaymentContentState.StateViewKind.LOADING -> {
                    binding.summaryView.state = binding.summaryView.state.copy(
                        summaryState = SummaryItemState.SummaryState.LOADING,
                        isClickable = false,
                    )
                    binding.summaryView.setOnClickListener(null)
                    binding.ypayAvatarHandler.setLocked(true)
                }
                else -> Unit
            }
        }
    }

    /**
     * LOADING shows a single shimmer row. CONTENT picks the split layout when `splitViewState` is
     * present and the card list otherwise. Any other kind leaves the list unchanged.
     */
    private fun renderContentState(state: PaymentContentState) {
        when (state.stateView) {
            PaymentContentState.StateViewKind.LOADING -> {
                adapter.submitList(listOf(PaymentItem.ShimmerItem))
            }
            PaymentContentState.StateViewKind.CONTENT -> {
                if (state.splitViewState == null) {
                    submitCardsContent(state)
                } else {
                    submitSplitContent(state)
                }
                onContentLoadingComplete()
            }
            else -> Unit
        }
    }

    /**
     * The recycler lock and the main-button text are updated before the bar's own state. The
     * button's enabled state also depends on `hasConnections`.
     */
    private fun renderBottomBar(state: PaymentViewState) {
        updateRecyclerLock(state.bottomBarState)
        updateMainButton(state)

        binding.bottomBar.updateState(
            ButtonBottomBarWithAgreementView.State(
                state.bottomBarState.legalTextType.buildLegalText(),
                state.bottomBarState.isPlusViewVisible,
                state.bottomBarState.toButtonState(state.bottomBarState.hasConnections),
                state.bottomBarState.plusPointsState,
            ),
        )
    }

    private fun handleCartClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onOpenCartClick()
    }

    /**
     * Items are added in this order: unavailable-split notice, plus card, saved cards, then the
     * add-card row. For example, no notice, a plus card and two cards give three items: the plus
     * card, one methods item holding both cards, and the add-card row.
     */
    private fun submitCardsContent(content: PaymentContentState) {
        buildList {
            if (content.unavailableSplit != null) {
                add(PaymentItem.UnavailableSplitItem(content.unavailableSplit.textRes))
            }
            if (content.plusCard != null) {
                add(PaymentItem.PlusCardItem(content.plusCard.toPlusCardItem(content.selectedPaymentMethod)))
            }
            add(PaymentItem.PaymentMethodsItem(content.cards.map { it.toCardItem(content.selectedPaymentMethod) }))
            // The add-card row is marked selected when the selected method is
            // `PaymentMethod.AddNewCard`.
            add(PaymentItem.PaymentCardItem(content.selectedPaymentMethod == PaymentMethod.AddNewCard))
        }.let {
            adapter.submitList(it)
        }
    }

    /**
     * Puts the plus card (possibly null), the saved cards and the add-new-card entry into a single
     * carousel, followed by the split item.
     */
    private fun submitSplitContent(content: PaymentContentState) {
        val plusCard = content.plusCard?.toPlusCardItem(content.selectedPaymentMethod)
        val cards = content.cards.map { it.toCardItem(content.selectedPaymentMethod) }

        mutableListOf<PaymentItem>().apply {
            add(PaymentItem.CarouselItem(plusCard, cards, AddNewCardContract(content.selectedPaymentMethod == PaymentMethod.AddNewCard)))
            content.splitViewState?.let { add(PaymentItem.SplitItem(it)) }
        }.let(adapter::submitList)
    }

    /**
     * ERROR and LOADING both count as paying and lock the list. The recycler is re-locked only
     * when that result changes from the last render.
     */
    private fun updateRecyclerLock(bottomBarState: BottomBarState) {
        val isPaying = when (bottomBarState.buttonState) {
            BottomBarState.ButtonState.ERROR, BottomBarState.ButtonState.LOADING -> true
            BottomBarState.ButtonState.DISABLED, BottomBarState.ButtonState.ENABLED -> false
        }

        if (isRecyclerLocked != isPaying) {
            binding.ypayRecycler.setLocked(isPaying)
            isRecyclerLocked = isPaying
        }

        // Reset on every render, whatever the lock result.
        binding.ypayRecycler.isClickable = false
    }

    /**
     * Only the title and subline are replaced, through `copy`, so any other part of
     * `mainButtonState` is kept. Click-text kinds not listed here leave the button text from the
     * previous render.
     */
    private fun updateMainButton(state: PaymentViewState) {
        with(binding.bottomBar) {
            when (val buttonClickText = state.bottomBarState.buttonClickText) {
                BottomBarState.ButtonClickText.PAY -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(YpayStringIds.ypay_payment_button_title_with_amount, formattedOrderSum(state)),
                        sublineText = null,
                    )
                }
                // With an enabled split, the title shows the first payment of the selected plan.
                // For example, a plan whose first payment is required uses the "pay" wording;
                // otherwise it uses the "checkout" wording. If no plan amount exists, the order
                // sum is shown instead.
                BottomBarState.ButtonClickText.CHECKOUT -> {
                    val splitViewState = state.contentState.splitViewState
                    if (splitViewState != null && splitViewState.isEnabled) {
                        mainButtonState = mainButtonState.copy(
                            titleText = if (splitViewState.isFirstPayRequiredForSelectedPlan()) {
                                getString(YpayStringIds.ypay_payment_button_title_with_amount, formattedSplitOrOrderSum(state))
                            } else {
                                getString(YpayStringIds.ypay_payment_button_checkout_title_with_amount, formattedSplitOrOrderSum(state))
                            },
                            sublineText = null,
                        )
                    } else {
                        mainButtonState = mainButtonState.copy(
                            titleText = getString(YpayStringIds.ypay_payment_button_title_with_amount, formattedOrderSum(state)),
                            sublineText = null,
                        )
                    }
                }
                BottomBarState.ButtonClickText.CONTINUE -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(YpayStringIds.ypay_continue),
                        sublineText = null,
                    )
                }
                BottomBarState.ButtonClickText.IN_PAYMENT -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(YpayStringIds.ypay_payment_button_title_loading),
                        sublineText = null,
                    )
                }
                // Only the upgrade prompt has a subline; UPGRADED_PAY reuses the same title
                // without one.
                BottomBarState.ButtonClickText.NEED_UPGRADE -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(YpayStringIds.ypay_upgrade_button_title),
                        sublineText = getString(YpayStringIds.ypay_upgrade_button_subtitle),
                    )
                }
                BottomBarState.ButtonClickText.UPGRADED_PAY -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(YpayStringIds.ypay_upgrade_button_title),
                        sublineText = null,
                    )
                }
                // The subline names the amount to top up, lowercased. It is null, and hidden, when
                // there is no plus card or when no top-up sum is computed.
                BottomBarState.ButtonClickText.PLUS_CARD -> {
                    val splitViewState = state.contentState.splitViewState
                    if (splitViewState != null && splitViewState.isEnabled) {
                        mainButtonState = mainButtonState.copy(
                            titleText = getString(
                                YpayStringIds.ypay_payment_button_title_with_amount,
                                formattedSplitOrOrderSum(state),
                            ),
                            sublineText = formattedTopUpSum(state, state.selectedPlanAmount())?.let {
                                getString(YpayStringIds.ypay_after_top_up, it)
                                    .lowercase()
                            },
                        )
                    } else {
                        mainButtonState = mainButtonState.copy(
                            titleText = getString(YpayStringIds.ypay_payment_button_title_with_amount, formattedOrderSum(state)),
                            sublineText = formattedTopUpSum(state, state.contentState.summaryState.orderSum)?.let {
                                getString(YpayStringIds.ypay_after_top_up, it)
                                    .lowercase()
                            },
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * An ENABLED bar state still gives a disabled button when there are no connections. ERROR is
     * shown as disabled, not as a separate state.
     */
    private fun BottomBarState.toButtonState(hasConnections: Boolean): MainButtonState.ButtonState {
        return when (buttonState) {
            BottomBarState.ButtonState.ENABLED -> {
                if (hasConnections) {
                    MainButtonState.ButtonState.ENABLED
                } else {
                    MainButtonState.ButtonState.DISABLED
                }
            }
            BottomBarState.ButtonState.ERROR, BottomBarState.ButtonState.DISABLED -> {
                MainButtonState.ButtonState.DISABLED
            }
            BottomBarState.ButtonState.LOADING -> MainButtonState.ButtonState.LOADING
        }
    }

    /**
     * The currency code goes through `Currency.getInstance`, which throws if the string is not a
     * known ISO 4217 code.
     */
    private fun formattedOrderSum(state: PaymentViewState): String {
        return with(state.contentState.summaryState) {
            val currency = Currency.getInstance(state.contentState.summaryState.currencyCode.toString())
            orderSum.toPrice(requireContext(), currency)
        }
    }

    /**
     * The split amount is preferred. When it is null, the full order sum is shown.
     */
    private fun formattedSplitOrOrderSum(state: PaymentViewState): String {
        return formattedSplitSum(state) ?: formattedOrderSum(state)
    }

    /**
     * Formatted in the split's own currency. It is null when there is no split state or
     * `selectedPlanAmount` returns null.
     */
    private fun formattedSplitSum(state: PaymentViewState): String? {
        val selectedPlanAmount = state.selectedPlanAmount()
        return state.contentState.splitViewState?.let {
            selectedPlanAmount?.toPrice(
                requireContext(),
                it.splitCurrency,
            )
        }
    }

    /**
     * Formatted in the summary's currency, not the split currency, even when `orderSum` is a split
     * payment amount. It is null when there is no plus card or `calculateTopUpSum` yields no
     * amount.
     */
    private fun formattedTopUpSum(state: PaymentViewState, orderSum: String?): String? {
        val plusCard = state.contentState.plusCard
        val currency = Currency.getInstance(state.contentState.summaryState.currencyCode.toString())
        val topUpSum = if (plusCard != null) plusCard.calculateTopUpSum(orderSum) else null
        return topUpSum?.amountSum?.toString()?.toPrice(requireContext(), currency)
    }

    /**
     * Returns null in four cases: no split state, split disabled, no selected plan, or a plan with
     * no payments. Otherwise it returns the first payment's amount string.
     */
    private fun PaymentViewState.selectedPlanAmount(): String? {
        val split = contentState.splitViewState ?: return null
        if (!split.isEnabled) return null

        val plan = split.plansState.selectedPlan ?: return null

        return plan.payments.firstOrNull()?.amount
    }

    /**
     * Only CreditSplit carries its own text with URL spans. The other three types map to fixed
     * string resources with annotations.
     */
    private fun BottomBarState.LegalTextType.buildLegalText(): ButtonBottomBarWithAgreementView.LegalText {
        return when (this) {
            is BottomBarState.LegalTextType.Hidden -> {
                ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(getText(YpayStringIds.ypay_license_agreement_text_card))
            }
            is BottomBarState.LegalTextType.CreditSplit -> {
                ButtonBottomBarWithAgreementView.LegalText.UrlSpanLegalText(legalText)
            }
            is BottomBarState.LegalTextType.None -> {
                ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(getText(YpayStringIds.ypay_license_agreement_text_default_split))
            }
            is BottomBarState.LegalTextType.Disabled -> {
                ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(getText(YpayStringIds.ypay_license_agreement_text_sbp))
            }
        }
    }

    /**
     * The plus card is marked selected only when the current method equals
     * `PaymentMethod.PlusCard`.
     */
    private fun PlusCardInfo.toPlusCardItem(method: PaymentMethod): PlusCardContract {
        return PlusCardContract(
            PlusCardStateView(
                method == PaymentMethod.PlusCard,
                this,
            ),
        )
    }

    /**
     * A card is marked selected only when the method is `CardSelected` and the card ids match by
     * their `value`. Any other method leaves every card unselected.
     */
    private fun UserCardInfo.toCardItem(method: PaymentMethod): UserCardContract {
        return UserCardContract(
            this,
            if (method is PaymentMethod.CardSelected && method.cardId.value == cardId.value) {
                UserCardInfo.AccessoryState.SELECTED
            } else {
                UserCardInfo.AccessoryState.UNSELECTED
            },
        )
    }

}
