/*
 * Adapts DolyameFragmentWebviewBinding::bind into the function object that OtpFragment's
 * viewBinding delegate takes.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import android.view.View
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentWebviewBinding

internal object BindViewFunction : (View) -> DolyameFragmentWebviewBinding by DolyameFragmentWebviewBinding::bind
