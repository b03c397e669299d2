/*
 * Registers an activity-result launcher with the given registry when the owner reaches onCreate.
 * startDolyame then launches intents through it, and each result is parsed by DolyameSdk.parse and
 * passed to the callback. startDolyame needs onCreate to have run first, because the launcher is
 * assigned there.
 */
package ru.tinkoff.dolyame.sdk

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DolyameObserver(
    private val registry: ActivityResultRegistry,
    private val callback: (result: DolyameResult) -> Unit
) : DefaultLifecycleObserver {

  companion object {
    private const val KEY_RESULT_LAUNCHER = "dolyameResult"
  }

  private lateinit var activityLauncher: ActivityResultLauncher<Intent>

  // Each call yields a new registry key so that several observers do not clash
  private val key: String
    get() {
      // Reading key changes the shared SdkTimeHolder counter, so a count of 4 becomes 5 and yields
      // "dolyameResult:5".
      SdkTimeHolder.startTime++
      return "$KEY_RESULT_LAUNCHER:${SdkTimeHolder.startTime}"
    }

  override fun onCreate(owner: LifecycleOwner) {
    // key is read once here, so each onCreate registers under a new key.
    activityLauncher =
        registry.register(key, owner, StartActivityForResult()) { result ->
          callback(DolyameSdk.parse(result.resultCode, result.data))
        }
  }

  internal fun startDolyame(intent: Intent) {
    activityLauncher.launch(intent)
  }
}
