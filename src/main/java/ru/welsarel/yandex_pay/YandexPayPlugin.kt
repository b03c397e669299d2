/*
 * Registers the Yandex Pay button factory with Flutter and connects the Dart-facing channel APIs
 * to the SDK. Attaching to the engine stores the messenger and context, registers this object as
 * InitializationApi and builds fApi. Before any button view is created, Dart must call initialize
 * so paymentSession exists, and an activity must be attached so paymentLauncher exists. Payment
 * results from the launcher are mapped to PaymentStatus values and sent back to Dart through
 * fApi.onResult.
 */
package ru.welsarel.yandex_pay

import android.content.Context
import androidx.activity.ComponentActivity
import com.yandex.pay.YPayResult
import com.yandex.pay.YPayResultLauncher
import com.yandex.pay.BoltLocale
import com.yandex.pay.MerchantData2
import com.yandex.pay.MerchantId2
import com.yandex.pay.MerchantName2
import com.yandex.pay.MerchantUrl2
import com.yandex.pay.PaymentSession
import com.yandex.pay.YandexPay
import com.yandex.pay.ConfigEnvironment
import com.yandex.pay.YPayConfig
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import unnamed.ButtonTheme
import unnamed.Configuration2
import unnamed.Environment
import unnamed.InitializationApi
import unnamed.Locale2
import unnamed.PaymentApi
import unnamed.PaymentResultWrapper
import unnamed.PaymentStatus
import unnamed.SetThemeApi

class YandexPayPlugin : PlatformViewFactory(StandardMessageCodec.INSTANCE), FlutterPlugin,
    InitializationApi, ActivityAware {

    private lateinit var messenger: BinaryMessenger
    private lateinit var context: Context
    private lateinit var fApi: PaymentApi

    /**
     * Set only by initialize, and create reads it, so a view created before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentSession: PaymentSession
    /**
     * Non-null only while an activity is attached; create dereferences it with !!, so creating a
     * view with no activity throws NullPointerException.
     */
    private var paymentLauncher: YPayResultLauncher? = null

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The creation args must be a List in the layout ButtonTheme.fromList reads; anything else
        // fails the cast.
        val theme = ButtonTheme.fromList(args as List<Any?>)
        // The view gets the application context rather than the one passed in, and shares this
        // plugin's launcher, fApi and session.
        val view = YandexPayButtonView(
            context = context.applicationContext,
            viewId = viewId,
            theme = theme,
            yandexPayLauncher = paymentLauncher!!,
            fApi = fApi,
            paymentSession = paymentSession,
        )

        // Every created view registers itself as the SetThemeApi handler on the same messenger.
        SetThemeApi.setUp(
            binaryMessenger = messenger,
            api = view,
        )

        return view
    }

    override fun initialize(
        configuration: Configuration2,
    ) {
        // The locale is set globally on YandexPay before the session is requested; each Locale2
        // value maps to the BoltLocale of the same name.
        YandexPay.setLocale(
            when (configuration.locale) {
                Locale2.SYSTEM -> BoltLocale.SYSTEM
                Locale2.RU -> BoltLocale.RU
                Locale2.EN -> BoltLocale.EN
            }
        )

        // Merchant id, name and url are wrapped one-to-one; PRODUCTION maps to PROD and SANDBOX to
        // SANDBOX.
        val config = YPayConfig(
            MerchantData2(
                MerchantId2(configuration.merchant.id),
                MerchantName2(configuration.merchant.name),
                MerchantUrl2(configuration.merchant.url)
            ),
            when (configuration.environment) {
                Environment.PRODUCTION -> ConfigEnvironment.PROD
                Environment.SANDBOX -> ConfigEnvironment.SANDBOX
            },
        )

        // Calling initialize again replaces the session, but views already created keep the one
        // they were given.
        this.paymentSession = YandexPay.getYandexPaymentSession(context, config)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        messenger = flutterPluginBinding.binaryMessenger
        context = flutterPluginBinding.applicationContext

        // context is assigned before InitializationApi is registered, so initialize can't run
        // against an unset context.
        InitializationApi.setUp(messenger, this)
        fApi = PaymentApi(messenger)

        // The view type string must match the one used on the Dart side for this factory to be
        // picked.
        flutterPluginBinding.platformViewRegistry.registerViewFactory(
            "yandex_pay_button",
            this
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null unregisters the handlers set in onAttachedToEngine and create.
        InitializationApi.setUp(binding.binaryMessenger, null)
        SetThemeApi.setUp(binding.binaryMessenger, null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast requires the host activity to be a ComponentActivity; otherwise attaching
        // throws ClassCastException.
        val activity = binding.activity as ComponentActivity

        // A new launcher is built on each attach; views created earlier keep the launcher they
        // received in create.
        paymentLauncher = YPayResultLauncher(activity) { result ->
            handlePaymentResult(result)
        }
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // From here until reattachment, create fails on paymentLauncher!!.
        paymentLauncher = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        val activity = binding.activity as ComponentActivity

        // Results after a configuration change go through handleReattachedPaymentResult, which
        // reports the same statuses as handlePaymentResult.
        paymentLauncher = YPayResultLauncher(activity) { result ->
            handleReattachedPaymentResult(result)
        }
    }

    override fun onDetachedFromActivity() {
        paymentLauncher = null
    }

    /**
     * Maps each YPayResult subtype to one PaymentStatus and sends it to Dart; only Failure carries
     * a text, taken from errorMsg.
     */
    private fun handlePaymentResult(result: YPayResult) {
        when (result) {
            is YPayResult.Success -> {
                fApi.onResult(
                    resultArg = PaymentResultWrapper(
                        result = PaymentStatus.SUCCEEDED,
                    ),
                    callback = ::onSucceededResult
                )
            }

            is YPayResult.Cancelled -> {
                fApi.onResult(
                    resultArg = PaymentResultWrapper(
                        result = PaymentStatus.CANCELLED,
                    ),
                    callback = ::onCancelledResult
                )
            }

            is YPayResult.Failure -> {
                fApi.onResult(
                    resultArg = PaymentResultWrapper(
                        result = PaymentStatus.FAILED,
                        errorLocalizedDescription = result.errorMsg
                    ),
                    callback = ::onFailedResult
                )
            }
        }
    }

    /**
     * These callbacks ignore the outcome of delivering the result to Dart.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSucceededResult(
        result: Result<Unit>,
    ) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelledResult(
        result: Result<Unit>,
    ) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFailedResult(
        result: Result<Unit>,
    ) {
    }

    /**
     * Same mapping as handlePaymentResult, differing only in which no-op callback is passed.
     */
    private fun handleReattachedPaymentResult(result: YPayResult) {
        when (result) {
            is YPayResult.Success -> {
                fApi.onResult(
                    resultArg = PaymentResultWrapper(
                        result = PaymentStatus.SUCCEEDED,
                    ),
                    callback = ::onSucceededReattachedResult
                )
            }

            is YPayResult.Cancelled -> {
                fApi.onResult(
                    resultArg = PaymentResultWrapper(
                        result = PaymentStatus.CANCELLED,
                    ),
                    callback = ::onCancelledReattachedResult
                )
            }

            is YPayResult.Failure -> {
                fApi.onResult(
                    resultArg = PaymentResultWrapper(
                        result = PaymentStatus.FAILED,
                        errorLocalizedDescription = result.errorMsg
                    ),
                    callback = ::onFailedReattachedResult
                )
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSucceededReattachedResult(
        result: Result<Unit>,
    ) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelledReattachedResult(
        result: Result<Unit>,
    ) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFailedReattachedResult(
        result: Result<Unit>,
    ) {
    }
}
