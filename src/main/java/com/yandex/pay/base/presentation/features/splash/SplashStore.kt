/*
 * A base store that, as soon as it is constructed, loads subclass data and runs a fixed minimum
 * delay at the same time. It then passes the result to the subclass's navigation hook.
 */
package com.yandex.pay.base.presentation.features.splash

import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

public abstract class SplashStore<DATA : Any>(
  storeConfig: IntentScopes,
  router: FullscreenRouter,
) : MviViewModel<SplashScreen, Any>(
  initialState = SplashScreen(),
  storeConfig = storeConfig,
  router = router,
) {

  protected val FIRST_ADD_CARD_ARGS_KEY = "summary"

  protected abstract suspend fun preloadRequiredData(): DATA?

  protected abstract suspend fun navigateToNextFlow(data: DATA?)

  init {
    launchFlow()
  }

  // Preloads data while keeping the splash visible for at least a minimal duration.
  private fun launchFlow() {
    intent {
      // coroutineScope waits for both children, and a failure in preloading cancels the delay and
      // propagates.
      coroutineScope {
        val dataPreloadDeferred = async { preloadRequiredData() }
        val splashDelayDeferred = async { delay(FADE_IN_FADE_OUT_DURATION) }

        // Navigation waits for whichever finishes last: a 300 ms load navigates at 800 ms, and a
        // 1200 ms load at 1200 ms. Null data is passed on unchanged.
        val data = dataPreloadDeferred.await()
        splashDelayDeferred.await()

        navigateToNextFlow(data)
      }
    }
  }

  private companion object {
    private const val FADE_IN_FADE_OUT_DURATION = 800L
  }
}
