/*
 * Connects the Flutter channel calls to the Kraken tracker. On engine attach the plugin registers
 * itself as the HostApi handler, and each call converts the plugin's message types into Kraken
 * models before forwarding them. It keeps two Application references, one from the engine binding
 * and one from the current activity, and activate prefers the activity one. The engine must attach
 * before activate is called, because activate needs at least one of the two references. On engine
 * detach the channel handlers are cleared.
 */
package ru.welsarel.sber_ads

import android.app.Application
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.data.model.ecommerce.ECommerceAction
import ru.talnozo.tracker.kraken.data.model.ecommerce.ECommerceEvent
import ru.talnozo.tracker.kraken.data.model.ecommerce.ECommerceProduct
import ru.talnozo.tracker.kraken.data.model.ecommerce.ECommercePromo
import ru.talnozo.tracker.kraken.di.Kraken

class SberAdsPlugin : FlutterPlugin, HostApi, ActivityAware {

  /**
   * Set while an activity is attached, and cleared on both kinds of activity detach.
   */
  private var application: Application? = null

  /** Application taken from the engine binding, used when no activity is attached. */
  private var engineApplication: Application? = null

  /**
   * Builds KrakenSettings, activates Kraken, applies the auto-tracking choice and only then
   * reports success through the callback.
   */
  override fun activate(settings: Settings, callback: (Result<Boolean>) -> Unit) {
    // Without an attached activity, such as between a config-change detach and reattach, the
    // Application from the engine binding is used.
    val app = application ?: engineApplication!!

    val krakenSettings =
      KrakenSettings.Builder(settings.projectId).apply {
        // Each optional field is set only when it is non-null, so a null leaves the builder's own
        // value in place.
        settings.userId?.let { userId(it) }
        settings.publisherId?.let { publisherId(it) }
        settings.publisherScope?.let { publisherScope(it) }
        settings.email?.let { email(it) }
        settings.phone?.let { phone(it) }
      }.build()

    // Kraken receives a list that holds this single settings object.
    Kraken.activate(app, listOf(krakenSettings))

    if (settings.autoTrack) {
      Kraken.enableActivityAutoTracking()
    } else {
      Kraken.disableActivityAutoTracking()
    }
    callback(Result.success(true))
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    // The Application comes from the activity binding. The engine attach stores it separately.
    application = binding.activity.application
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The cast throws if the binding's application context is not an Application.
    engineApplication = flutterPluginBinding.applicationContext as Application
    val messenger = flutterPluginBinding.binaryMessenger
    HostApi.setUp(messenger, this)
  }

  override fun onDetachedFromActivity() {
    application = null
  }

  /**
   * Cleared here as well, so activate falls back to engineApplication until
   * onReattachedToActivityForConfigChanges sets it again.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    application = null
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Passing null removes the handlers from all five channels.
    HostApi.setUp(binding.binaryMessenger, null)
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    application = binding.activity.application
  }

  override fun trackDeeplink(link: String) {
    Kraken.trackDeepLink(link)
  }

  override fun trackEComm(eventName: String, params: ECommerceParams) {
    // The optional action is mapped field by field. A field that is null is left unset on the
    // Kraken object.
    val action =
      params.action?.let {
        ECommerceAction(it.id).apply {
          it.affilation?.let { affilation = it }
          it.coupon?.let { coupon = it }
          it.lst?.let { list = it }
          it.option?.let { option = it }
          it.revenue?.let { revenue = it.toDouble() }
          it.shipping?.let { shipping = it.toDouble() }
          it.step?.let { step = it.toDouble() }
          it.tax?.let { tax = it.toDouble() }
        }
      }

    var currencyCode = params.currencyCode

    val products =
      params.products?.map { item ->
        ECommerceProduct(item.id).apply {
          // name is assigned every time, unlike the fields below, which are set only when they are
          // non-null.
          name = item.name
          item.brand?.let { brand = it }
          item.category?.let { category = it }
          item.coupon?.let { coupon = it }
          item.lst?.let { list = it }
          item.position?.let { position = it.toDouble() }
          item.price?.let { price = it.toDouble() }
          item.quantity?.let { quantity = it.toDouble() }
          item.variant?.let { variant = it }
        }
      }

    // The explicit import makes ECommercePromo here mean Kraken's class and not this package's
    // class of the same name, so each item is rebuilt as the Kraken type.
    val promo =
      params.promo?.map { item ->
        ECommercePromo(item.id).apply {
          name = item.name
          item.creative?.let { creative = it }
          item.position?.let { position = it }
        }
      }

    // products and promo stay null when the params carry none. All four pieces go into one Kraken
    // event.
    Kraken.trackEcom(eventName, ECommerceEvent.setParams(currencyCode, products, action, promo))
  }

  override fun trackEvent(eventName: String, map: Map<String?, String?>?) {
    // The nullable map type is cast unchecked to non-null keys and values. A cast copies nothing
    // and filters nothing.
    @Suppress("UNCHECKED_CAST")
    Kraken.trackEvent(eventName, map as Map<String, String>?)
  }

  override fun trackPageView(screenClass: String, title: String?, path: String?) {
    // Kraken takes path before title, which is the reverse of this method's parameter order.
    Kraken.trackPageView(screenClass, path, title)
  }
}
