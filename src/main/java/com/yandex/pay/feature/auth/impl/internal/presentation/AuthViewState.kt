package com.yandex.pay.feature.auth.impl.internal.presentation

/**
 * The sign-in screen's state: the screen draws nothing from it, the view model starts it empty.
 */
internal data class AuthViewState(val value: String)
