/*
 * Runs the payment screen's setup and lifecycle for an activity. onCreate reads three required
 * intent extras into Args; if any is missing it finishes the activity with a failure result and
 * stops. Otherwise it inflates the layout, registers lifecycle observers, has the view model set
 * up features, and builds the navigation graph. onPause and onResumeFragments forward to the view
 * model only once Args exist. Many members are lazy because they read binding or the subclass
 * component, which must not be touched before onCreate has set things up.
 */
package com.yandex.pay.presentation.main

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.insets.BaseInsetsController
import com.yandex.pay.base.presentation.activity.insets.BasicInsetsController
import com.yandex.pay.base.presentation.activity.insets.HasInsetsController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarObserver
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.bolt.NavGraphIds
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.activity.intentparser.ConfigIntentParser
import com.yandex.pay.presentation.activity.intentparser.PaymentDataIntentParser
import com.yandex.pay.presentation.activity.intentparser.SessionKeyIntentParser
import com.yandex.pay.presentation.navigation.ResultFullscreenNavigator

/**
 * Base class to hold activity common logic.
 */
internal abstract class MainActivityBase(private val activity: AppCompatActivity) :
    HasInsetsController,
    ComponentProvider,
    ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider {

    /**
     * Assigned only when every required extra is present, so the lifecycle methods check
     * isInitialized to skip work while the activity is finishing after a failure.
     */
    protected lateinit var args: Args
    /**
     * Set in onCreate after args, so every lazy member that reads it must first be read after that
     * point.
     */
    private lateinit var binding: YpayActivityBinding
    private val sessionKeyParser = SessionKeyIntentParser(activity)
    private val configParser = ConfigIntentParser(activity)
    private val paymentDataParser = PaymentDataIntentParser(activity)

    /**
     * The factory gets the intent extras as default saved state, and the component is read only
     * when the view model is first created.
     */
    protected val viewModel: MainViewModel by activity.viewModels {
        ViewModelSavedStateFactory(activity, activity.intent.extras) { savedStateHandle ->
            component.activityViewModelFactory.create(savedStateHandle)
        }
    }

    private val networkSnackBarViewModel: NetworkSnackBarViewModel by activity.viewModels {
        ViewModelSavedStateFactory(activity, activity.intent.extras) {
            component.networkSnackBarViewModelFactory.create()
        }
    }

    /**
     * Lazy because it needs binding, which does not exist at construction.
     */
    private val networkSnackBarObserver by lazy {
        NetworkSnackBarObserver(
            activity = activity,
            binding = binding,
            networkSnackBarViewModel = networkSnackBarViewModel
        )
    }

    /**
     * Built on first use in onResumeFragments, when the content view and its NavHostFragment
     * already exist.
     */
    private val resultNavigator: ResultFullscreenNavigator by lazy {
        ResultFullscreenNavigator(
            FullscreenNavigatorSettings(
                activityResolver = { activity },
                navController = navController()
            )
        )
    }

    abstract override val component: ActivityComponent

    /**
     * Also exposed through YPayActivity, so reading it before onCreate inflates binding fails.
     */
    override val insetsController: BaseInsetsController by lazy {
        BasicInsetsController(
            window = activity.window,
            view = binding.root,
            lifecycleScope = activity.lifecycleScope
        )
    }

    override val projectFeatureDependencies: ProjectFeatureDependencies by lazy {
        component
    }

    override val featuresComponentsStore: FeaturesComponentsStore by lazy {
        component.featuresComponentsStore
    }

    /**
     * Inflates the base graph, adds one subgraph for every value in the navigation map and for
     * every feature navigation factory, and then sets the start destination chosen by the view
     * model. The graph is assigned to the controller last, so the controller receives a complete
     * graph with its start destination already set.
     */
    private fun buildNavGraph(): NavController {
        val navController = navController()
        val graph = navController.navInflater.inflate(NavGraphIds.ypay_pay_graph)
        val navigationFactoryMap = component.navigation()
        // Only the map's values are used; the keys play no part.
        for (entry in navigationFactoryMap) {
            val subGraph = entry.value.provideFeaturesGraph(navController)
            graph.addDestination(subGraph)
        }
        val featuresNavigationFactoryList = component.featuresNavigation()
        for (navigation in featuresNavigationFactoryList) {
            val subGraph = navigation.provideFeatureNavGraph(navController)
            graph.addDestination(subGraph)
        }
        graph.setStartDestination(startDestination())
        navController.graph = graph

        return navController
    }

    /**
     * Returns RESULT_FIRST_USER with a YPayResult.Failure carrying the message to the caller, then
     * closes the activity.
     */
    private fun finishWithFailure(message: String) {
        val result = createFailureIntent(message)
        activity.setResult(Activity.RESULT_FIRST_USER, result)
        activity.finish()
    }

    private fun createFailureIntent(message: String): Intent {
        return Intent().apply {
            putExtra("result_key", YPayResult.Failure(message, Metadata("")))
        }
    }

    /**
     * Requires binding to be inflated and the container to hold a NavHostFragment; otherwise the
     * cast throws.
     */
    private fun navController(): NavController {
        val fragmentContainer = activity
            .supportFragmentManager
            .findFragmentById(binding.ypayContainer.id) as NavHostFragment

        return fragmentContainer.navController
    }

    @IdRes
    private fun startDestination(): Int {
        return viewModel.getStartDestination()
    }

    /**
     * Checks run in order: session key, then config, then payment data. The first missing one ends
     * the activity with a message naming that extra. For example, with a session key but no
     * config, the message names config_extra_key and the payment data is never read. Internal
     * dependencies are optional and may be null.
     */
    private fun createArgs(): Args? {
        val dependencies = configParser.internalDependencies
        val sessionKey = sessionKeyParser.getSessionKey() ?: run {
            finishWithFailure("session_key_extra_key not provided in extras")
            return null
        }
        val config = configParser.payConfig ?: run {
            finishWithFailure("config_extra_key not provided in extras")
            return null
        }
        val paymentData = paymentDataParser.paymentData ?: run {
            finishWithFailure("payment_data_extra_key not provided in extras")
            return null
        }

        return Args(
            paymentSessionKey = sessionKey,
            payConfig = config,
            internalDependencies = dependencies,
            paymentData = paymentData
        )
    }

    fun onCreate() {
        // On null the activity is already finishing, so binding stays unset and no further setup
        // runs.
        args = createArgs() ?: return

        binding = YpayActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        // Both observers read binding, so they must be registered after it is inflated.
        activity.lifecycle.addObserver(networkSnackBarObserver)
        activity.lifecycle.addObserver(insetsController)
        viewModel.updateConfiguration(activity.resources.configuration)

        viewModel.initNfcFeature(activity.lifecycle)
        viewModel.initBankSdkFeature()

        buildNavGraph()
    }

    fun onPause() {
        if (this::args.isInitialized.not()) return

        viewModel.onPause()
    }

    fun onResumeFragments() {
        if (this::args.isInitialized.not()) return

        // Passes the result navigator so the view model can leave the flow through fullscreen
        // navigation.
        viewModel.onResume(resultNavigator)
    }

    /**
     * Launch arguments read from the activity intent extras.
     */
    protected data class Args(
        val paymentSessionKey: PaymentSessionKey,
        val payConfig: BaseConfig,
        val internalDependencies: InternalSessionDependencies?,
        val paymentData: PaymentData
    )
}
