/*
 * Wraps the SDK payment button as a Flutter platform view. The constructor applies the initial
 * theme, binds the button to the shared payment session and connects its click to the launcher. A
 * click asks the Dart side for a payment URL through fApi. Only a successful result is turned into
 * payment data and launched with that same session. setTheme lets Dart change the colour scheme
 * later, using the same mapping as the constructor.
 */
package ru.welsarel.yandex_pay

import android.content.Context
import android.view.View
import com.yandex.pay.PaymentData
import com.yandex.pay.PayView
import com.yandex.pay.PaymentSession
import com.yandex.pay.WidgetColorScheme
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResultLauncher
import com.yandex.pay.YandexPayButtonView as SdkButtonView
import io.flutter.plugin.platform.PlatformView
import unnamed.ButtonAppearance
import unnamed.ButtonTheme
import unnamed.PaymentApi
import unnamed.SetThemeApi

class YandexPayButtonView(
    context: Context,
    viewId: Int,
    theme: ButtonTheme,
    yandexPayLauncher: YPayResultLauncher,
    private val fApi: PaymentApi,
    private val paymentSession: PaymentSession,
) : PlatformView, SetThemeApi {
    private val paymentButton: SdkButtonView =
        SdkButtonView(context)

    override fun getView(): View = paymentButton

    override fun dispose() {
    }

    override fun setTheme(
        theme: ButtonTheme,
    ) {
        // dynamic takes precedence: the system scheme is used whatever appearance is set.
        if (theme.dynamic) {
            paymentButton.colorScheme = WidgetColorScheme.SYSTEM
        } else {
            paymentButton.colorScheme = when (theme.appearance) {
                ButtonAppearance.DARK -> WidgetColorScheme.DARK
                ButtonAppearance.LIGHT -> WidgetColorScheme.LIGHT
            }
        }
    }

    init {
        if (theme.dynamic) {
            paymentButton.colorScheme = WidgetColorScheme.SYSTEM
        } else {
            paymentButton.colorScheme = when (theme.appearance) {
                ButtonAppearance.DARK -> WidgetColorScheme.DARK
                ButtonAppearance.LIGHT -> WidgetColorScheme.LIGHT
            }
        }

        paymentButton.setPadding(0, 0, 0, 0)

        // The same paymentSession instance is bound here and later passed in launch's
        // YPayContractParams.
        paymentSession.bindTo(paymentButton)

        paymentButton.setOnClickListener(yandexPayLauncher) { launcher ->
            this.startPaymentRequest(launcher)
        }
    }

    private fun startPaymentRequest(launcher: PayView) {
        fApi.requestPaymentUrl { requestPaymentUrlResult ->
            launch(requestPaymentUrlResult, launcher)
        }
    }

    private fun launch(
        requestPaymentUrlResult: Result<String>,
        launcher: PayView,
    ) {
        // A failed URL request ends here: no payment is launched and nothing is reported back.
        // Because success was checked first, getOrDefault returns the delivered URL.
        if (requestPaymentUrlResult.isSuccess) {
            val paymentUrl = requestPaymentUrlResult.getOrDefault("")

            val paymentData = PaymentData.PaymentUrlFlowData(paymentUrl)

            val params = YPayContractParams(paymentSession, paymentData)

            launcher.launch(params)
        }
    }
}
