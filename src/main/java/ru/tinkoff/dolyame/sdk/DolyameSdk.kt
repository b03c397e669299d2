package ru.tinkoff.dolyame.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase
import ru.tinkoff.dolyame.sdk.internal.di.api.DiEntryPoint
import ru.tinkoff.dolyame.sdk.internal.entrypoint.EntryPoint

/** The main Dolyame SDK object. It contains the public API of the SDK. */
object DolyameSdk {

  /**
   * Entry point to start the internal activity.
   *
   * @param context - activity Context.
   * @param observer - a [DolyameObserver] that launches the activity and receives its result
   * @param purchase - an [DolyamePurchase] object
   */
  fun openDolyame(context: Context, observer: DolyameObserver, purchase: DolyamePurchase) {
      val intent =
          EntryPoint.createStartingIntent(
              context = context,
              purchase = purchase,
              entryPoint = DiEntryPoint.PUBLIC_APP
          )
          observer.startDolyame(intent)
  }

  /**
   * Entry point to start the internal activity via an [androidx.appcompat.app.AppCompatActivity] startActivityForResult method
   *
   * @param activity - an [androidx.appcompat.app.AppCompatActivity] object
   * @param purchase - an [DolyamePurchase] object
   * @param requestCode - used to identify the activity result
   */
  fun openDolyame(activity: AppCompatActivity, purchase: DolyamePurchase, requestCode: Int) {
      val intent =
          EntryPoint.createStartingIntent(
              context = activity,
              purchase = purchase,
              entryPoint = DiEntryPoint.PUBLIC_APP
          )
          // The result comes back to the activity's onActivityResult under requestCode; pass its
          // result code and data to parse.
          activity.startActivityForResult(intent, requestCode)
  }

  /**
   * Entry point to start the internal activity via an [androidx.fragment.app.Fragment] startActivityForResult method
   *
   * @param fragment - an [androidx.fragment.app.Fragment] object
   * @param purchase - an [DolyamePurchase] object
   * @param requestCode - used to identify the activity result
   */
  fun openDolyame(fragment: Fragment, purchase: DolyamePurchase, requestCode: Int) {
    val intent =
        EntryPoint.createStartingIntent(
            context = fragment.requireContext(),
            purchase = purchase,
            entryPoint = DiEntryPoint.PUBLIC_APP
        )
        fragment.startActivityForResult(intent, requestCode)
  }

  /**
   * Always true for Android.
   */
  fun isAvailable() = true

  /** Parses an activity result into a [DolyameResult]. */
  fun parse(resultCode: Int, data: Intent?): DolyameResult {
    // A non-OK result code, or a result with no data, is reported as Dismiss rather than Failure.
    if (resultCode == Activity.RESULT_OK && data != null) {
      // A missing state extra reads as -1 and, like any unlisted state, becomes a Failure without
      // an exception.
      return when (data.getIntExtra("KEY_STATE", -1)) {
        1 -> DolyameResult.Success
        // The error extra may be absent, which gives a Failure with a null exception.
        3 ->
            DolyameResult.Failure(data.getSerializableExtra("KEY_ERROR") as Throwable?)
        4 -> DolyameResult.Dismiss
        else -> DolyameResult.Failure()
      }
    }
    return DolyameResult.Dismiss
  }
}
