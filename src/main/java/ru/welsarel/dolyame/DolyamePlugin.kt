/*
 * Connects Flutter to the payment SDK. Flutter calls start through the host API, the configuration
 * becomes an SDK purchase, and the SDK's outcome later goes back to Flutter through PaymentApi.
 * Engine attachment must come first, since it registers the host API and creates fApi. Activity
 * attachment then stores the activity and builds the observer that start needs.
 */
package ru.welsarel.dolyame

import android.app.Activity
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import ru.tinkoff.dolyame.sdk.DolyameObserver
import ru.tinkoff.dolyame.sdk.DolyameResult
import ru.tinkoff.dolyame.sdk.DolyameSdk

class DolyamePlugin: FlutterPlugin, PaymentHostApi, ActivityAware {
  /**
   * Set in onAttachedToEngine; the observer callbacks read it, and using it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var fApi: PaymentApi
  
  private lateinit var observer: DolyameObserver
  
  /**
   * Null between a detach and the next attach; start dereferences it with !!.
   */
  private var activity: Activity? = null
  
  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    // The cast requires the host activity to be a FlutterFragmentActivity, otherwise a
    // ClassCastException is thrown.
    observer = DolyameObserver((activity as FlutterFragmentActivity).activityResultRegistry) { result ->
      when (result) {
        // Each SDK result maps to one PaymentResult, PENDING is never sent from here, and the
        // empty lambda ignores Flutter's reply.
        DolyameResult.Success -> fApi.onFinishImpl(PaymentResult.SUCCESS) {}
        
        is DolyameResult.Failure -> fApi.onFinishImpl(PaymentResult.FAILURE) {}
        
        DolyameResult.Dismiss -> fApi.onFinishImpl(PaymentResult.DISMISSED) {}
      }
    }
    (binding.activity as FlutterFragmentActivity).lifecycle.addObserver(observer)
  }
  
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    val binaryMessenger = flutterPluginBinding.binaryMessenger
    PaymentHostApi.setUp(binaryMessenger, this)
    fApi = PaymentApi(binaryMessenger)
  }
  
  override fun onDetachedFromActivity() {
    activity = null
  }
  
  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
  }
  
  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    PaymentHostApi.setUp(binding.binaryMessenger, null)
  }
  
  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
    // Replaces the observer, so later start calls pass the one tied to the new activity's result
    // registry.
    this.observer = DolyameObserver((activity as FlutterFragmentActivity).activityResultRegistry) { result: DolyameResult ->
      when (result) {
        DolyameResult.Success -> fApi.onFinishImpl(PaymentResult.SUCCESS) {}
        
        is DolyameResult.Failure -> fApi.onFinishImpl(PaymentResult.FAILURE) {}
        
        DolyameResult.Dismiss -> fApi.onFinishImpl(PaymentResult.DISMISSED) {}
      }
    }
    (binding.activity as FlutterFragmentActivity).lifecycle.addObserver(observer)
  }
  
  override fun start(paymentConfiguration: PaymentConfiguration, callback: (Result<Boolean>) -> Unit) {
    val purchase = PurchaseMapper.create(paymentConfiguration)
    // Needs an attached activity, or the !! throws. The reply only says the SDK was opened; the
    // outcome reaches Flutter later through the observer.
    DolyameSdk.openDolyame(activity!!.applicationContext, observer, purchase)
    callback(Result.success(true))
  }
}
