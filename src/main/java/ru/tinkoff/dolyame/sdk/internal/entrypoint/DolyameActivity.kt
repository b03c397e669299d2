/*
 * Hosts the SDK flow. Before super.onCreate it reads the purchase, entry point and optional token
 * info from the intent, builds a DiComponent, seeds it with the purchase and a session, and
 * registers its providers with Injector. The view model, logger, analytics, router and activity
 * provider come through lazy holders built by small provider classes that take this activity. A
 * fresh launch logs the opening and starts startup navigation, and the view model's error and
 * request flows are collected while the activity is started. The navigator is attached in
 * onResumeFragments and removed in onPause, and onDestroy may clear the Injector registry.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.core.components.log.SyncRegistry
import ru.tinkoff.core.components.log.TinkoffLoggingDelegate
import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase
import ru.tinkoff.dolyame.sdk.internal.ViewIds
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AmountEventBuilder
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ProfileAnalyticsImpl
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.SdkOpenEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.system.device.ApkSignature
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceIdHolder
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameActivityBinding
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.di.api.DiEntryPoint
import ru.tinkoff.dolyame.sdk.internal.di.impl.DiComponent
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.ActivityScopeProvider
import ru.tinkoff.dolyame.sdk.internal.model.TokenInfo
import ru.tinkoff.dolyame.sdk.internal.model.UserCredentials
import ru.tinkoff.dolyame.sdk.internal.navigation.api.FragmentNavigator
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.setOnInsetsChanged

internal class DolyameActivity : AppCompatActivity() {

    /**
     * The view model comes from the shared EntryPointViewModelFactory (ComponentSingletonProvider).
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = DolyameEntryViewModel::class,
        storeProducer = ViewModelStoreProvider(this),
        factoryProducer = ComponentSingletonProvider,
        extrasProducer = CreationExtrasProvider(this),
    )

    /**
     * Each lazy holder runs its initializer only on the first read of value.
     */
    val dependenciesLazy = lazy(EntryComponentFactory(this))

    val dependencyComponentLazy = lazy(RouterProvider(this))

    /**
     * onPause and onResumeFragments use this value to detach and attach navigatorHolder.
     */
    private val ciceroneRouterLazy = lazy(NavigatorHolderProvider(this))

    /**
     * The close button calls this, so reassigning it changes what closing does; back presses use
     * BackPressCallback.
     */
    var onConfirmAction: () -> Unit = RouterExitAction(this)

    /**
     * Targets ViewIds.container, and the router only has it between onResumeFragments and onPause.
     */
    private val navigatorHolder = FragmentNavigator(this, ViewIds.container)

    private val analyticsLazy = lazy(AnalyticsProvider(this))

    private val loggerLazy = lazy(LoggerProvider(this))

    /**
     * onDestroy casts this value to ActivityScopeProvider to check whether the stored activity
     * reference still points to this instance.
     */
    private val activityProviderLazy = lazy(AuthComponentProvider(this))

    /**
     * Assigned in onCreate, so setupListeners and anything else reading binding must run after
     * inflation.
     */
    lateinit var binding: DolyameActivityBinding

    /**
     * The back callback is added with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed.
     */
    private fun setupListeners() {
        binding.ivBack.setOnClickListener { onConfirmAction() }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    /**
     * Returns the purchase, or null if it was not supplied. Null extras or a missing entry point
     * make the cast to DiEntryPoint throw, so every launch must carry KEY_ENTRY_POINT.
     */
    private fun initializeDIEntryPoint(): DolyamePurchase? {
        val extraMapWithKeys = intent.extras
        val entryPoint = extraMapWithKeys?.getSerializable(EntryPoint.KEY_ENTRY_POINT) as DiEntryPoint
        val purchase = extraMapWithKeys.getParcelable<DolyamePurchase>(EntryPoint.KEY_PURCHASE)
        val tokenInfo = extraMapWithKeys.getParcelable<TokenInfo>(EntryPoint.KEY_TOKEN_INFO)

        val diComponent = DiComponent()

        // With no purchase, nothing is stored here and onCreate also skips startup navigation.
        if (purchase != null) {
            diComponent.temporaryPhoneRepository.value
                .dolyamePurchaseDataSource
                .setPurchase(purchase)
        }

        // A weak reference lets onDestroy compare instances without keeping this activity alive.
        diComponent.context = applicationContext
        (diComponent.activityProvider.value as ActivityScopeProvider).activityRef = WeakReference(this)
        diComponent.entryPoint = entryPoint

        // A session is built only when both extras are present, and then the phone must be
        // non-null or checkNotNull throws IllegalStateException. expiresAt turns relative seconds
        // into absolute epoch milliseconds: expiresIn 3600 at a current time of 1_000_000 ms gives
        // 4_600_000.
        if (purchase != null && tokenInfo != null) {
            val userCredentials = UserCredentials(
                userId = purchase.clientInfo.id,
                ssoId = tokenInfo.ssoId,
                phone = checkNotNull(purchase.clientInfo.phone) { "Phone can't be null here" },
                refreshToken = tokenInfo.refreshToken,
                idToken = tokenInfo.idToken,
                accessToken = tokenInfo.accessToken,
                expiresAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(tokenInfo.expiresIn.toLong()),
                isDemoCredentials = purchase.isDemoFlow,
            )
            diComponent.credentialsRepository.credentialsDataSource.setSession(userCredentials)
        }

        // Device id and APK signature are resolved from the application context before the
        // providers are registered.
        DeviceIdHolder.resolveDeviceId(applicationContext)
        ApkSignature.initialize(applicationContext)

        // Registers the five providers in this order. onDestroy undoes this by clearing Injector's
        // maps and resetting its registered flag.
        Injector.init(
            application = application,
            componentProvidersList = listOf(
                diComponent.coreProvider,
                diComponent.dataProvider,
                diComponent.domainProvider,
                diComponent.navigationProvider,
                diComponent.featureProvider,
            ),
        )
        return purchase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DI is prepared before super.onCreate, so fragments restored there can already resolve
        // dependencies through Injector.
        val purchase = initializeDIEntryPoint()
        super.onCreate(savedInstanceState)
        // Turns off the acquiring SDK's debug and developer-mode flags on every creation.
        AcquiringSdk.isDebug = false
        AcquiringSdk.isDeveloperMode = false
        binding = DolyameActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge to edge with dark status-bar icons; InsetsListener applies the insets the
        // decor no longer fits.
        window.statusBarColor = getColor(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        binding.root.setOnInsetsChanged(InsetsListener(this))
        setupListeners()
        // Only a fresh launch logs the opening and starts navigation, so recreation after a
        // configuration change does neither twice. The tracked amount is null when there is no
        // purchase.
        if (savedInstanceState == null) {
            (loggerLazy.value as DualLogger).log(SdkOpenEvent.INSTANCE)
            (analyticsLazy.value as ProfileAnalyticsImpl).tracker
                .trackEvent("Sdk_opened", AmountEventBuilder(purchase?.order?.amount))
            if (purchase != null) {
                StartupNavigationLauncher(viewModelLazy.value)()
            }
        }
        // The value true also delivers callbacks for nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentResumeCallbacks(this),
            true,
        )
        // flowWithLifecycle stops collecting below STARTED and restarts when the activity is
        // started again.
        this.viewModelLazy.value.errorFlow
            .flowWithLifecycle(lifecycle)
            .onEach(ErrorStateCollector(this))
            .launchIn(lifecycleScope)
        this.viewModelLazy.value.requestFlow
            .flowWithLifecycle(lifecycle)
            .onEach(ResultCollector(this))
            .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a recreated instance the logger may first be created here, since onCreate reads it
        // only on a fresh launch.
        val logger = loggerLazy.value as DualLogger
        // Logs the close, requests a sync of the REGULAR logs and stops both delegates on every
        // destroy, including configuration changes.
        logger.regularFilteredLogger.log(3, null, "info", "SDK closed", null)
        SyncRegistry.requestSync("REGULAR")
        (logger.regularLoggerDelegate as TinkoffLoggingDelegate).stop()
        (logger.onDemandLoggerDelegate as TinkoffLoggingDelegate).stop()
        // Only a finishing activity still held by ActivityScopeProvider clears the Injector state.
        // A newer instance that already replaced the reference keeps its registrations.
        if (isFinishing) {
            val activityProvider = activityProviderLazy.value as ActivityScopeProvider
            if (activityProvider.activityRef.get() == this) {
                activityProvider.activityRef.clear()
                Injector.providersByClass.clear()
                Injector.instancesByKey.clear()
                Injector.registered.set(false)
            }
        }
    }

    override fun onPause() {
        // The navigator is detached before super.onPause.
        ciceroneRouterLazy.value.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached after fragments resume, the point at which fragment
        // transactions can be committed without state loss.
        ciceroneRouterLazy.value.setNavigator(navigatorHolder)
    }
}
