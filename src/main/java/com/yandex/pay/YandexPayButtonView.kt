/*
 * A FrameLayout that hosts the YPayButton widget, applies styling read from XML attributes and
 * connects the widget to a payment session's button store. bindTo builds the store for a
 * PaymentSessionImpl in a child scope of the widget's coroutine scope, then collects its state
 * into render, which passes personalization to the store and to the widget. setOnClickListener
 * with a launcher needs that store, so it has to be called after bindTo. Property setters push
 * changes straight into ypayButton, and the attribute readers do the same while the view is being
 * constructed.
 */
package com.yandex.pay

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.use
import com.yandex.pay.base.button.ButtonContentView
import com.yandex.pay.base.button.PayButtonView
import com.yandex.pay.base.converters.toWidgetButtonColorScheme
import com.yandex.pay.base.utils.subScope
import com.yandex.pay.bolt.StyleableRes
import com.yandex.pay.bolt.databinding.YPayButtonBinding
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.widgets.button.PayButtonDimens
import com.yandex.pay.widgets.button.PayButtonStyleable
import com.yandex.pay.wigets.button.YPayButton
import com.yandex.pay.wigets.button.YPayButtonRenderer
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.properties.ButtonPersonalization
import com.yandex.pay.wigets.button.properties.ButtonCashBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class YandexPayButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PaymentSessionBinder {

    /**
     * Declared before the attribute-backed properties because their readers write into ypayButton,
     * and Kotlin runs initializers in declaration order.
     */
    private val binding: YPayButtonBinding =
        YPayButtonBinding.inflate(LayoutInflater.from(context), this)

    private val ypayButton: YPayButton = binding.payButton

    /**
     * Null until bindTo succeeds with a PaymentSessionImpl; click wiring, attach reporting and
     * render all read it.
     */
    private var buttonStore: PayButtonView? = null

    /**
     * One of the [ButtonType]
     */
    var buttonType: ButtonType = readButtonType(attrs)
        set(value) {
            // There is no equality check here, so setting the same type still builds and installs
            // a fresh configurator.
            field = value
            setConfigurator(value)
        }

    /**
     * One of the [WidgetColorScheme]
     */
    var colorScheme: WidgetColorScheme = readColorScheme(attrs)
        set(value) {
            // The equality check skips widget updates when the value does not change.
            if (field != value) {
                field = value
                ypayButton.buttonColorScheme = value.toWidgetButtonColorScheme()
            }
        }

    /**
     * Value of corner radius in pixels
     */
    var cornerRadius: Float = readCornerRadius(attrs)
        set(value) {
            field = value
            ypayButton.cornerRadius = value
        }

    /**
     * Attribute that controls whether to show the solid border within the button or not.
     * Default value is true (show outline)
     */
    var hasOutlineBorder: Boolean = readHasOutlineBorder(attrs)
        set(value) {
            if (field != value) {
                field = value
                ypayButton.hasOutlineBorder = value
            }
        }

    /**
     * Set click listener for button view
     *
     * @param [launcher] payment launcher
     * @param [clickListener] payment button click callback
     */
    fun setOnClickListener(launcher: PaymentLauncher, clickListener: PayButtonClickListener?) {
        val store = buttonStore

        // Without a store no listener is installed and only an error is logged.
        if (store != null) {
            store.bindLauncher(launcher)
            // The store handles the click first, then the caller's callback receives the store
            // itself as the PayView.
            super.setOnClickListener {
                store.onButtonClick()
                clickListener?.onClick(store)
            }
        } else {
            Log.e(
                "YandexPayButton",
                "Please, bind YPayButton with the payment session via paymentSession::bindTo function"
            )
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Plain listeners are rejected with IllegalStateException, so clicks can only be routed
        // through the store.
        error("Use setOnClickListener(YPayButton.OnClickListener) override for setting the listener")
    }

    override fun bindTo(paymentSession: PaymentSession, localArgs: SessionListenerArgs?) {
        when (paymentSession) {
            is PaymentSessionImpl -> {
                // Only PaymentSessionImpl exposes the session component that builds a button
                // store, created here in the scope that attachSession supplies.
                attachSession(localArgs) { subScope ->
                    paymentSession.sessionComponent
                        .buttonComponentFactory()
                        .create(subScope)
                        .buttonStoreHost
                }
            }

            else -> {
                Log.e("YandexPayButton", "Unsupported payment session type")
                // A store from an earlier successful bind is kept and reports the error; on a
                // first bind only the log entry is written.
                buttonStore?.reportLogicError("Unsupported payment session type")
            }
        }
    }

    /** @suppress */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val store = buttonStore

        // If the view is attached before bindTo, the store is not told anything here and only gets
        // colour scheme, width level and dark mode through render.
        if (store != null) {
            val widgetButtonColorScheme = colorScheme.toWidgetButtonColorScheme()

            val contentWidthLevel = ypayButton
                .configurator
                .contentWidthLevel

            store.onAttach(
                colorScheme = widgetButtonColorScheme,
                contentWidthLevel = contentWidthLevel,
                darkMode = context.resources.isDarkMode
            )
        }
    }

    /** @suppress */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inner widget takes the exact size the frame is given, before the frame measures its
        // children.
        with(ypayButton.layoutParams as ViewGroup.LayoutParams) {
            width = layoutSizeOf(widthMeasureSpec)
            height = layoutSizeOf(heightMeasureSpec)
            ypayButton.layoutParams = this
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * An EXACTLY spec of 300 px gives 300; an AT_MOST or UNSPECIFIED spec gives WRAP_CONTENT, so
     * the widget sizes itself.
     */
    private fun layoutSizeOf(measureSpec: Int): Int =
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(measureSpec)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

    private fun attachSession(
        localArgs: SessionListenerArgs?,
        payButtonStoreHost: (CoroutineScope) -> PayButtonView
    ) {
        // Cancels the coroutines from an earlier bind, including its state collector, so a rebind
        // does not leave two stores feeding render.
        ypayButton.buttonScope.coroutineContext.job.cancelChildren()

        val subScope = ypayButton.buttonScope.subScope()
        val buttonStore = payButtonStoreHost(subScope)
        // The field is assigned before collection starts so render and the click path see the new
        // store.
        this@YandexPayButtonView.buttonStore = buttonStore

        buttonStore.loadPersonalizedData()
        collectStore(buttonStore, ::render, null)

        // Without local args, the store keeps its own selection.
        if (localArgs != null) {
            buttonStore.selectedPaymentMethods = localArgs.selectedPaymentMethods
        }
    }

    /**
     * A cashback of "5" with a card selected becomes "5%"; a value of "0", a missing value or no
     * card selection gives null, and no cashback is shown.
     */
    private fun cashbackText(
        state: YPayButtonState,
        isCardSelected: Boolean
    ): ButtonCashBack? =
        state.personalizationConfig.cashback?.value
            ?.takeIf { it != "0" && isCardSelected }
            ?.plus("%")
            ?.let(::ButtonCashBack)

    private fun readButtonType(attrs: AttributeSet?): ButtonType {
        return context.obtainStyledAttributes(attrs, StyleableRes.YPayButton, 0, 0).use {
            val index = it.getInt(
                StyleableRes.YPayButton_ypay_button_type,
                0
            )

            // Index 0, the first ButtonType, is used when the attribute is absent, and an
            // out-of-range index throws during inflation. The configurator is set here because a
            // property initializer does not run the setter.
            ButtonType.values().getOrNull(index)?.also { type ->
                setConfigurator(type)
            } ?: error("Unsupported button type: $index")
        }
    }

    private fun readColorScheme(attrs: AttributeSet?): WidgetColorScheme {
        return context.obtainStyledAttributes(attrs, StyleableRes.YPayButton, 0, 0).use {
            val index = it.getInt(StyleableRes.YPayButton_ypay_color_scheme, 0)
            // As with the button type, the initializer bypasses the setter, so the widget's colour
            // scheme is applied directly.
            WidgetColorScheme.values().getOrNull(index)?.also { colorScheme ->
                ypayButton.buttonColorScheme = colorScheme.toWidgetButtonColorScheme()
            } ?: error("Unsupported color scheme: $index")
        }
    }

    private fun readCornerRadius(attrs: AttributeSet?) =
        context.obtainStyledAttributes(attrs, PayButtonStyleable.YPayButton, 0, 0).use {
            // The dimension resource is the fallback when the layout gives no corner radius.
            val defaultCornerRadius = resources.getDimension(
                PayButtonDimens.ypay_default_corner_radius
            )

            it.getDimension(
                PayButtonStyleable.YPayButton_ypay_corner_radius,
                defaultCornerRadius
            ).also { cornerRadius ->
                ypayButton.cornerRadius = cornerRadius
            }
        }

    private fun readHasOutlineBorder(attrs: AttributeSet?) =
        context.obtainStyledAttributes(attrs, PayButtonStyleable.YPayButton, 0, 0).use {
            // The outline is shown by default when the attribute is absent.
            it.getBoolean(
                PayButtonStyleable.YPayButton_ypay_has_outline_border,
                true
            ).also { hasOutline ->
                ypayButton.hasOutlineBorder = hasOutline
            }
        }

    private fun buildProperties(state: YPayButtonState): ButtonPersonalization {
        // Cashback needs CARD in the selection and split needs SPLIT; the server-side flags alone
        // are not enough.
        val isCardSelected = selectedPaymentMethods.contains(PaymentMethod.CARD)
        val isSplitSelected = selectedPaymentMethods.contains(PaymentMethod.SPLIT)

        return ButtonPersonalization(
            cashback = cashbackText(state, isCardSelected),
            hasSplit = hasSplit(state, isSplitSelected)
        )
    }

    /**
     * Falls back to CARD alone when no store is bound.
     */
    private val selectedPaymentMethods: List<PaymentMethod>
        get() = buttonStore?.selectedPaymentMethods ?: listOf(PaymentMethod.CARD)

    private fun hasSplit(
        state: YPayButtonState,
        isSplitSelected: Boolean
    ): Boolean =
        state.personalizationConfig.hasSplit and isSplitSelected

    private fun collectStore(
        store: StoreProvider<YPayButtonState, YPayButtonSideEffect>,
        onState: ((YPayButtonState) -> Unit)?,
        onSideEffect: ((YPayButtonSideEffect) -> Unit)?
    ) {
        // Each non-null callback gets its own coroutine in the widget scope; attachSession passes
        // null for side effects, so only state is collected.
        onState?.let { stateBlock ->
            ypayButton.buttonScope.launch {
                store.store.stateFlow.collect {
                    stateBlock.invoke(it)
                }
            }
        }
        onSideEffect?.let { effectBlock ->
            ypayButton.buttonScope.launch {
                store.store.sideEffectFlow.collect {
                    effectBlock.invoke(it)
                }
            }
        }
    }

    private fun render(state: YPayButtonState) {
        // The store is notified on every state emission with the current colour scheme, width
        // level and dark mode, before the widget itself is updated.
        buttonStore?.let { store ->
            val widgetButtonColorScheme = colorScheme.toWidgetButtonColorScheme()

            val contentWidthLevel = ypayButton
                .configurator
                .contentWidthLevel

            store.onPersonalizationFinished(
                colorScheme = widgetButtonColorScheme,
                contentWidthLevel = contentWidthLevel,
                buttonState = state,
                darkMode = context.resources.isDarkMode
            )
        }
        ypayButton.initPersonalization(buildProperties(state))
        ypayButton.changeContentState(state.contentState)
    }

    private fun setConfigurator(type: ButtonType) {
        // The when is exhaustive over ButtonType, so a new enum value will not compile until it is
        // given a configurator here.
        val configurator = when (type) {
            ButtonType.PAY -> YPayButtonRenderer(ypayButton.binding)
            ButtonType.CHECKOUT -> ButtonContentView(ypayButton.binding)
        }
        ypayButton.configurator = configurator
    }

    /**
     * Being a fun interface, it can be passed as a lambda from Kotlin or Java.
     */
    fun interface PayButtonClickListener {
        fun onClick(view: PayView)
    }
}
