package com.yandex.pay.base

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarObserver
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarStateFactory
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarStateProviderFactory
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Base's activity-level parts, set up as the SDK's activity sets them up. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @Test
    fun `the activity shows the no-network snackbar while the network is lost and drops it when it is back`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val shadowConnectivity = Shadow.extract<ShadowConnectivityManager>(connectivity)
        shadowConnectivity.setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The view model as the activity component builds it: its generated factory over the
        // connectivity monitor, which is both the listener and the connection.
        val dispatchers = DefaultCoroutineDispatchers()
        val scopes = DefaultCoroutineScopeProvider(dispatchers)
        val monitor = NetworkConnectivityMonitor(activity)
        val viewModel: NetworkSnackBarViewModel = NetworkSnackBarStateProviderFactory.create(
            NetworkSnackBarStateFactory.create(
                Provider { DefaultStoreConfig(scopes, dispatchers) }, Provider { FullscreenRouter2(scopes, emptyMap()) },
                Provider { monitor }, Provider { monitor },
            )
        ).get().create() as NetworkSnackBarViewModel
        val binding = YpayActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        activity.lifecycle.addObserver(NetworkSnackBarObserver(activity, binding, viewModel))
        controller.start().resume().visible()
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun snackbarTitle() = binding.root.findViewById<TextView>(ViewIds.ypay_snackbar_title)
        idle()
        assertNull("no snackbar before the first network callback", snackbarTitle())

        // The device loses its network, then gets it back.
        val network = connectivity.activeNetwork!!
        shadowConnectivity.networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertEquals(activity.getString(com.yandex.pay.core.strings.R.string.ypay_payment_error_network), snackbarTitle()?.text)
        assertEquals(View.VISIBLE, snackbarTitle()!!.visibility)

        shadowConnectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        assertNull("the snackbar is dismissed once the network is back", snackbarTitle())
    }
}
