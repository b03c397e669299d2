/*
 * Hosts the payment form session and sets up its features. Construction resolves the NFC feature
 * from the feature registry, creates the bank SDK feature if one is registered, starts orientation
 * tracking and opens the session, and onCleared undoes those steps. The first screen depends on
 * AppMode and, in web mode, on whether the user is authorized. The host screen hands its navigator
 * to the holder in onResume and removes it in onPause.
 */
package com.yandex.pay.presentation.main

import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.contracts.AppLifecycleContract
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger
import com.yandex.pay.base.metrica.events.MetricaEvent
import com.yandex.pay.bolt.R
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.feature.FeatureFactory
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommands
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.metrica.BoltTypeHolder
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import com.yandex.pay.feature.nfc.api.NfcApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The Factory supplies storeConfig and savedStateHandle for each instance, and dependency
 * injection provides the other parameters. State starts as a default MainBindings.
 */
internal class MainViewModel @AssistedInject constructor(
    @Assisted storeConfig: IntentScopes,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val payFlow: AppMode,
    private val boltTypeHolder: BoltTypeHolder,
    private val formIdHolder: FormIdHolder,
    private val metrica: AbstractMetricaReporter,
    private val perfomanceMetricsLogger: AppLifecycleContract,
    featuresFactoriesHolder: FeatureRegistry,
    router: FullscreenRouter,
    private val navigatorHolder: NavigatorHolder<FullscreenCommands>,
    private val authFacade: IAuthFacade,
    private val updateCardsInitiator: CardsUpdateTrigger,
) : MviViewModel<MainBindings, Nothing>(
    initialState = MainBindings(),
    storeConfig = storeConfig,
    router = router,
) {
    /**
     * Assigned exactly once in init and never null afterwards, because a missing NFC factory makes
     * construction throw.
     */
    private val nfcFeature: NfcApi

    init {
        // The NFC factory must be registered. If it is missing, the null result fails the cast to
        // NfcApi and construction throws.
        val nfcFactory = featuresFactoriesHolder.features[NfcApi::class.java] as FeatureFactory?
        nfcFeature = nfcFactory?.create() as NfcApi

        // The bank SDK factory is optional: if it is registered, create is called on it, and if it
        // is absent, the ?. chain skips the call.
        val bankSdkFactory = featuresFactoriesHolder.features[BankSdkApi::class.java] as FeatureFactory?
        bankSdkFactory?.create()
        // Stopped again in onCleared, so tracking lasts as long as this view model.
        perfomanceMetricsLogger.startOrientationTracking()

        // Runs once per view model instance; onCleared undoes its steps.
        startSession()
    }

    private fun getSplashDestination(): Int = R.id.splash_graph
    /**
     * For example, in WEB mode an authorized user starts at check_out_web_view_graph and any other
     * user starts at pay_authorized_graph.
     */
    private fun getAuthorizedDestination(): Int = if (authFacade.isAuthorized()) {
        R.id.check_out_web_view_graph
    } else {
        R.id.pay_authorized_graph
    }

    /**
     * Three steps have counterparts in onCleared: onFormStarted and onFormClosed, saveTypeBasedOn
     * and clearType, and the start and close payment form events. The card update has no
     * counterpart.
     */
    private fun startSession() {
        formIdHolder.onFormStarted()
        boltTypeHolder.saveTypeBasedOn(payFlow)
        metrica.send(MetricaEvent.StartPaymentFormEvent)
        updateCardsInitiator.triggerUpdate()
    }

    /**
     * Used as an expression, the when must cover every AppMode value, so a new mode needs a branch
     * here. NATIVE always goes to the splash graph, whatever the auth state.
     */
    fun getStartDestination(): Int = when (payFlow) {
        AppMode.WEB -> getAuthorizedDestination()
        AppMode.NATIVE -> getSplashDestination()
    }

    fun initBankSdkFeature() {
        // Nothing to initialize for the bank SDK feature.
        intent {
        }
    }

    /**
     * Because nfcFeature is assigned during construction, this can be called at any point in the
     * host lifecycle.
     */
    fun initNfcFeature(lifecycle: Lifecycle) {
        nfcFeature.init(lifecycle)
    }

    /**
     * Cleanup runs after super.onCleared and mirrors startSession and the tracking started in
     * init.
     */
    override fun onCleared() {
        super.onCleared()

        formIdHolder.onFormClosed()
        boltTypeHolder.clearType()
        perfomanceMetricsLogger.stopOrientationTracking()
        metrica.send(MetricaEvent.ClosePaymentFormEvent)
    }

    /**
     * Pairs with onResume, so the holder only has a navigator while the host is between resume and
     * pause.
     */
    fun onPause() = navigatorHolder.removeNavigator()

    fun onResume(navigator: FullscreenCommands) {
        navigatorHolder.setNavigator(navigator)
    }

    fun updateConfiguration(newConfig: Configuration) {
        // The new configuration reaches the metrics logger through intent rather than by a direct
        // call.
        intent { perfomanceMetricsLogger.updateConfiguration(newConfig) }
    }

    @AssistedFactory
    interface Factory : ViewModelCreator.SavedStateFactory
}
