/*
 * Drives AuthViewModel's sign-in launcher in a Robolectric activity and answers the auth SDK's
 * login activity with a chosen result code. It then checks the analytics events and the auth
 * repository state that follow. signIn builds the repository over memory and shared-preferences
 * token caches. It registers the launcher before the activity starts, launches it, feeds back the
 * answer and waits for two events. Each test expects the requested event followed by granted or
 * cancelled.
 */
package com.yandex.pay.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.AuthTokenFileCache
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl
import com.yandex.pay.core.auth.repository.DefaultAuthRepository
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import com.yandex.pay.feature.auth.impl.internal.models.metrica.AuthMetricaEvent
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel
import com.yandex.pay.feature.auth.impl.internal.presentation.YandexAuthContract
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.yandex.pay.testMetrica

/** Sign-in through AuthViewModel and the auth SDK's contract; the test plays the sign-in service's answer. */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    /**
     * Filled by the metrica callback; signIn takes two entries, the request and its outcome, as
     * the sign-in having finished.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val metrica = testMetrica({ events += it })

    /** Starts the sign-in and answers it with [resultCode] and [data]; returns the auth facade after it. */
    private fun signIn(resultCode: Int, data: Intent?): DefaultAuthRepository {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val auth = DefaultAuthRepository(
            AuthTokenRepositoryImpl(AuthTokenMemoryCache(), AuthTokenFileCache(activity.getSharedPreferences("auth", 0)))
        )
        val dispatchers = DefaultCoroutineDispatchers()
        val scopes = DefaultCoroutineScopeProvider(dispatchers)
        val viewModel = AuthViewModel(
            SavedStateHandle(), DefaultStoreConfig(scopes, dispatchers), FullscreenRouter2(scopes, emptyMap()), metrica, auth,
            YandexAuthContract { YandexAuthSdk.create(YandexAuthOptions(activity)) },
        )
        // Activity result launchers must be registered before the activity reaches STARTED, so the
        // launcher is taken while the activity is only created, and start and resume come after.
        val launcher = viewModel.authLauncher(activity)
        controller.start().resume()
        launcher.launch(OAuthScope(setOf("login:info")))
        // Robolectric records the started intent instead of running the SDK's activity. The test
        // checks it carries the login action and returns the result for that same intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(YandexAuthSdk.ACTION_LOGIN, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        // Up to 300 rounds of idling and 10 ms sleeps, about 3 s, for both events to arrive.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.size >= 2) return auth
            Thread.sleep(10)
        }
        // fail throws, so the return below is never reached; it is there only because the function
        // must return a value on every path.
        fail("no sign-in outcome: $events")
        return auth
    }

    @Test
    fun `a sign-in that issues a token authorizes the SDK`() {
        // A RESULT_OK answer with the token extra is turned into an Authorized state holding that
        // token.
        val auth = signIn(Activity.RESULT_OK, Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, "token-signed-in"))
        assertEquals(listOf(AuthMetricaEvent.AuthorizationRequestedEvent, AuthMetricaEvent.AuthorizationGrantedEvent), events)
        assertEquals(OAuthToken("token-signed-in"), (auth.currentState as AuthState.Authorized).token)
    }

    @Test
    fun `a cancelled sign-in leaves the SDK signed out`() {
        // A cancelled answer carries no data intent at all.
        val auth = signIn(Activity.RESULT_CANCELED, null)
        assertEquals(listOf(AuthMetricaEvent.AuthorizationRequestedEvent, AuthMetricaEvent.AuthorizationCancelledEvent), events)
        assertEquals(false, auth.isAuthorized())
    }
}
