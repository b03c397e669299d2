/*
 * Runs the NFC scanner fragment inside NfcHostActivity, which supplies the feature's dependencies
 * and creates and initialises the NFC feature on create. The activity records analytics event
 * names and the methods called on its routers. The test starts with NFC off and registers a result
 * listener on an opener fragment before showing the scanner. It then turns NFC on by broadcast and
 * dispatches a mock tag. Finally it checks that the card reached the listener, that the screen
 * went back once, and the order of events.
 */
package com.yandex.pay.feature

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.nfc.api.NfcDependencies
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.feature.nfc.impl.databinding.NfcScannerBinding
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerFragment
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import com.yandex.pay.testMetrica

/** The app's activity as the scanner finds it: the feature dependencies and the components store. */
class NfcHostActivity : FragmentActivity(), ProjectFeatureDependenciesProvider, FeaturesComponentsStoreProvider {
    /**
     * Event names in the order reported; the test drops repeats and card-detected entries before
     * comparing.
     */
    val events = mutableListOf<String>()
    /**
     * Names of router methods called, in call order, across both routers.
     */
    val routes = mutableListOf<String>()
    override val featuresComponentsStore: FeaturesComponentsStore = FeaturesComponentsStore()
    /**
     * Any router interface becomes a proxy that records the called method's name and returns null.
     * A method with a primitive return type would therefore throw when called.
     */
    private fun <T> router(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> routes += method.name; null })
    /**
     * One interface, so a single object serves as both the project-wide and the NFC feature
     * dependencies.
     */
    interface Dependencies : ProjectFeatureDependencies, NfcDependencies
    override val projectFeatureDependencies: Dependencies = object : Dependencies {
        override fun getApplicationContext() = this@NfcHostActivity.applicationContext
        override fun getFeaturesComponentsStore(): FeaturesComponentsStore = this@NfcHostActivity.featuresComponentsStore
        // Each call builds a new metrica, but all of them append to the same events list.
        override fun getMetrica() = testMetrica({ events += it.name })
        override fun getCoroutineDispatchers() = DefaultCoroutineDispatchers()
        override fun getBottomSheetRouter() = router(BottomSheetRouter::class.java)
        override fun getFullscreenRouter() = router(FullscreenRouter::class.java)
    }
    /** Registered as the feature registry holds it, started as the SDK's activity does (MainViewModel.initNfcFeature). */
    private val factory = NfcFeatureFactory { projectFeatureDependencies }
    /**
     * Set in onCreate; reading it before the activity is created throws.
     */
    lateinit var nfc: NfcApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nfc = factory.create()
        // The feature gets the activity's lifecycle before the test adds any fragment.
        nfc.init(lifecycle)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedCard::class])
class NfcScannerScreenTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the scanner asks to turn NFC on, then hands the card it reads to the screen that opened it`() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())
        // The adapter starts disabled, so the scanner first shows the layout that asks to turn NFC
        // on.
        shadowOf(adapter).setEnabled(false)
        val host = Robolectric.buildActivity(NfcHostActivity::class.java).setup().get()
        val opener = Fragment()
        val results = mutableListOf<NfcResult>()
        // The opener must exist before the listener is set on it, and the listener before the
        // scanner opens, so the scanner's result has a receiver.
        host.supportFragmentManager.beginTransaction().add(opener, "card-input").commitNow()
        host.nfc.setNfcFragmentResultListener(opener) { results += it }
        // commitNow makes the scanner's view exist before the bindings below look it up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NfcScannerFragment()).commitNow()
        idle()

        // The scanner's view is the content frame's only child, so it is found at index 0.
        val screen = NfcScannerBinding.bind(host.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals(View.VISIBLE, screen.ypayDisabledLayout.root.visibility)
        assertEquals(View.INVISIBLE, screen.ypayEnabledLayout.root.visibility)

        shadowOf(adapter).setEnabled(true)
        // Switches the screen from the disabled layout to the enabled one; the disabled layout's
        // visibility is not checked again.
        host.sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON))
        idle()
        assertEquals(View.VISIBLE, screen.ypayEnabledLayout.root.visibility)

        val mock = Tag::class.java.methods.single { it.name == "createMockTag" }
        val args = listOf(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L).take(mock.parameterCount)
        shadowOf(adapter).dispatchTagDiscovered(mock.invoke(null, *args.toTypedArray()) as Tag)
        // The result arrives asynchronously, so the test polls for up to 5 s, sleeping 20 ms and
        // then idling the main looper each round.
        val deadline = System.currentTimeMillis() + 5_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }

        assertEquals(listOf(NfcResult("2200123456789012", "1227")), results)
        // After handing over the result, the scanner calls goBack on a router once, and no other
        // router method is called.
        assertEquals(listOf("goBack"), host.routes)
        assertEquals(
            listOf("nfc_reader_feature_nfc_scanner_opened", "nfc_reader_feature_nfc_adapter_enabled_at_start",
                "nfc_reader_feature_nfc_adapter_turn_on", "nfc_reader_feature_success_scan"),
            host.events.distinct().filter { it != "nfc_reader_feature_card_detected" }
        )
    }
}
