/*
 * Flutter plugin that opens a QuasaviaSDK payment form at Dart's request and reports the outcome
 * back. Attaching to the engine registers this object as the payWithForm handler and creates the
 * Dart-bound QuasaViaFlutterApi. Attaching to an activity gets a launcher whose result callback
 * maps each transaction to onPaymentFinished or onPaymentFailed. payWithForm depends on that
 * launcher, so it does nothing while no activity is attached.
 */
package ru.welsarel.cloud_payments

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.models.Transaction

/** QuasaViaPlugin */
class QuasaViaPlugin: FlutterPlugin, QuasaViaHostApi, ActivityAware {
  /**
   * Set in onAttachedToEngine, and a transaction result that arrives before then would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var fApi: QuasaViaFlutterApi
  /**
   * Non-null only while an activity is attached, and cleared on both detach paths.
   */
  private var launcher: ActivityResultLauncher<PaymentConfiguration>? = null
  private var activity: FragmentActivity? = null

  /**
   * A null status sends nothing. Succeeded sends the transaction id, and any other status sends
   * failure text. A reasonCode of 0 gives the fixed unknown-error text, while any other value,
   * null included, is embedded in the error-code text: reasonCode 5 gives text ending in 5, and
   * null gives text ending in null.
   */
  private fun handleTransactionResult(transaction: Transaction) {
    if (transaction.status != null) {
      if (transaction.status == QuasaviaSDK.TransactionStatus.Succeeded) {
        fApi.onPaymentFinished(transaction.transactionId!!) { onSuccessFinished(it) }
      } else {
        if (transaction.reasonCode != null && transaction.reasonCode == 0) {
          fApi.onPaymentFailed("Неизвестная ошибка") { onUnknownErrorDone(it) }
        } else {
          fApi.onPaymentFailed("Код ошибки: ${transaction.reasonCode}") { onCodeErrorDone(it) }
        }
      }
    }
  }

  /**
   * Same mapping as handleTransactionResult, used by launchers created after a configuration
   * change; only the reply callbacks differ.
   */
  private fun handleTransactionResultReattached(transaction: Transaction) {
    if (transaction.status != null) {
      if (transaction.status == QuasaviaSDK.TransactionStatus.Succeeded) {
        fApi.onPaymentFinished(transaction.transactionId!!) { onSuccessFinishedAlt(it) }
      } else {
        if (transaction.reasonCode != null && transaction.reasonCode == 0) {
          fApi.onPaymentFailed("Неизвестная ошибка") { onUnknownErrorDoneAlt(it) }
        } else {
          fApi.onPaymentFailed("Код ошибки: ${transaction.reasonCode}") {
            onCodeErrorDoneAlt(
              it
            )
          }
        }
      }
    }
  }

  private fun onSuccessFinished(result: Result<Unit>) {}
  private fun onUnknownErrorDone(result: Result<Unit>) {}
  private fun onCodeErrorDone(result: Result<Unit>) {}

  private fun onSuccessFinishedAlt(result: Result<Unit>) {}
  private fun onUnknownErrorDoneAlt(result: Result<Unit>) {}
  private fun onCodeErrorDoneAlt(result: Result<Unit>) {}

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    // The cast needs a FragmentActivity host, which MainActivity is through
    // FlutterFragmentActivity.
    this.activity = binding.activity as FragmentActivity
    val sdk = QuasaviaSDK.getInstance()
    // Every attach builds a new launcher bound to the current activity, so results reach
    // handleTransactionResult.
    launcher = sdk.launcher(this.activity!!) {
      this.handleTransactionResult(it)
    }
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    val messenger = flutterPluginBinding.binaryMessenger
    // Registered before fApi exists, and both share the same messenger.
    QuasaViaHostApi.setUp(messenger, this)
    fApi = QuasaViaFlutterApi(messenger)
  }

  override fun onDetachedFromActivity() {
    // Dropping the activity and launcher makes payWithForm a no-op until the plugin is attached
    // again.
    this.activity = null
    this.launcher = null;
  }

  override fun onDetachedFromActivityForConfigChanges() {
    this.activity = null
    this.launcher = null;
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Clears the payWithForm handler so later Dart calls no longer reach this instance.
    QuasaViaHostApi.setUp(binding.binaryMessenger, null)
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    this.activity = binding.activity as FragmentActivity
    val sdk = QuasaviaSDK.getInstance()
    // After a configuration change, the launcher is rebuilt for the new activity and routes
    // results to handleTransactionResultReattached.
    launcher = sdk.launcher(this.activity!!) {
      this.handleTransactionResultReattached(it)
    }
  }

  override fun payWithForm(configuration: PaymentConfigMessage) {
    // With no launcher the request is dropped, yet payWithForm returns normally, so Dart still
    // receives a [null] success reply.
    val config = PaymentConfigConverter.create(configuration)
    launcher?.launch(config)
  }
}
