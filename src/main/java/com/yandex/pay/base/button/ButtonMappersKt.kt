/*
 * Turns SDK and button values into short lowercase labels through the toMetrica functions. It also
 * maps a button level to the string resource ids that ButtonContentView shows as the checkout
 * button's subtitle and title. Every resource mapper returns null at MIN, which hides that text;
 * MEDIUM and MAX either choose between short and long wording or share one resource. Small helpers
 * test a button state for cashback and wrap a string as ButtonCashBack.
 */
package com.yandex.pay.base.button

import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentMethod
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ButtonLevel
import com.yandex.pay.wigets.button.properties.ButtonCashBack
import com.yandex.pay.wigets.button.properties.ButtonColorScheme
import com.yandex.pay.widgets.button.PayButtonStrings

internal fun PaymentData.toMetrica() = when (this) {
    is PaymentData.CartFlowData -> "cart"
    is PaymentData.PaymentUrlFlowData -> "url"
}

internal fun PaymentMethod.toMetrica() = when (this) {
    PaymentMethod.CARD -> "card"
    PaymentMethod.SPLIT -> "split"
}

internal fun YPayButtonState.ContentState.toMetrica() = when (this) {
    YPayButtonState.ContentState.CONTENT -> "personalized"
    YPayButtonState.ContentState.LOADING -> "loading"
    YPayButtonState.ContentState.ERROR -> "error"
}

internal fun ButtonLevel.toMetrica() = when (this) {
    ButtonLevel.MIN -> "min"
    ButtonLevel.MEDIUM -> "medium"
    ButtonLevel.MAX -> "max"
}

/**
 * SYSTEM is resolved by the caller's flag, so SYSTEM with systemIsDark true reports dark, the same
 * as DARK.
 */
internal fun ButtonColorScheme.toMetrica(systemIsDark: Boolean) = when (this) {
    ButtonColorScheme.SYSTEM -> if (systemIsDark) "dark" else "light"
    ButtonColorScheme.LIGHT -> "light"
    ButtonColorScheme.DARK -> "dark"
}

/**
 * Cashback counts only if present and its value is not exactly the string 0; a value such as 0.0
 * still counts, since this is a plain string comparison.
 */
internal fun YPayButtonState.hasCashback() = personalizationConfig.cashback.let {
    it != null && it.value != "0"
}

/**
 * MEDIUM takes its resource from PayButtonStrings, while MAX takes it from YpayStringIds.
 */
internal fun ButtonLevel.toCheckoutCashbackAndSplitSubtitle(): Int? = when (this) {
    ButtonLevel.MIN -> null
    ButtonLevel.MEDIUM -> PayButtonStrings.ypay_n_points_or_in_split
    ButtonLevel.MAX -> YpayStringIds.ypay_cashback_n_points_or_in_split
}

internal fun ButtonLevel.toCheckoutCashbackAndSplitTitle(): Int? = when (this) {
    ButtonLevel.MIN -> null
    ButtonLevel.MEDIUM -> YpayStringIds.ypay_payment_button_checkout_title_short
    ButtonLevel.MAX -> YpayStringIds.ypay_payment_button_checkout_title_long
}

/**
 * MEDIUM and MAX share one resource, so only MIN differs.
 */
internal fun ButtonLevel.toCheckoutCashbackOnlySubtitle(): Int? = when (this) {
    ButtonLevel.MIN -> null
    ButtonLevel.MEDIUM,
    ButtonLevel.MAX -> PayButtonStrings.ypay_cashback_img_n
}

internal fun ButtonLevel.toCheckoutCashbackOnlyTitle(): Int? = when (this) {
    ButtonLevel.MIN -> null
    ButtonLevel.MEDIUM -> YpayStringIds.ypay_payment_button_checkout_title_short
    ButtonLevel.MAX -> YpayStringIds.ypay_payment_button_checkout_title_long
}

internal fun ButtonLevel.toCheckoutSplitOnlySubtitle(): Int? = when (this) {
    ButtonLevel.MIN -> null
    ButtonLevel.MEDIUM,
    ButtonLevel.MAX -> PayButtonStrings.ypay_img_in_split
}

internal fun ButtonLevel.toCheckoutSplitOnlyTitle(): Int? = when (this) {
    ButtonLevel.MIN -> null
    ButtonLevel.MEDIUM -> YpayStringIds.ypay_payment_button_checkout_title_short
    ButtonLevel.MAX -> YpayStringIds.ypay_payment_button_checkout_title_long
}

/**
 * Wraps the string as it is, with no parsing or check.
 */
internal fun String.toYPayButtonCashBack(): ButtonCashBack = ButtonCashBack(this)
