/*
 * Holds the SDK's dependency graph as a chain of lazily built holders: system and in-memory parts,
 * data sources and repositories, logging, network, domain, navigation and analytics, then the
 * FeatureGraph of coordinators, then the dependency bundles handed to features. Most factories
 * receive this component and read other holders from it, so first reading a late holder such as
 * webDependencies builds every earlier part it touches, in the order its arguments are evaluated.
 * Kotlin's lazy is synchronized by default, so each part is built once even if first read from two
 * threads.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import android.content.Context
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsTrackers
import ru.tinkoff.dolyame.sdk.internal.core.analytics.di.AnalyticsComponent
import ru.tinkoff.dolyame.sdk.internal.core.logger.di.LoggerComponent
import ru.tinkoff.dolyame.sdk.internal.core.system.di.DependencyContainer
import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage
import ru.tinkoff.dolyame.sdk.internal.data.di.RepositoryModule
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.di.InMemoryDataSourceModule
import ru.tinkoff.dolyame.sdk.internal.datasource.local.di.LocalDataSourceModule
import ru.tinkoff.dolyame.sdk.internal.data.LocalConfigHandler
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider
import ru.tinkoff.dolyame.sdk.internal.di.api.ComponentProvider
import ru.tinkoff.dolyame.sdk.internal.di.api.DiEntryPoint
import ru.tinkoff.dolyame.sdk.internal.datasource.network.di.NetworkModule2
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.DataSourceDependencies
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.InMemoryDataSourceDependencies
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.LoggingDependencies
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.RouterDependencies
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.WebDependencies
import ru.tinkoff.dolyame.sdk.internal.feature.auth.di.AuthComponent
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.LoggerDependencies
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.PartnersFlowParamsAppender
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.VersionParamsAppender
import ru.tinkoff.dolyame.sdk.internal.domain.di.DomainComponent
import ru.tinkoff.dolyame.sdk.internal.entrypoint.di.EntryPointComponent
import ru.tinkoff.dolyame.sdk.internal.feature.bid.di.BidComponent
import ru.tinkoff.dolyame.sdk.internal.feature.errors.di.ErrorsDiModule
import ru.tinkoff.dolyame.sdk.internal.feature.loader.di.LoaderDiModule
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.NavigationModule

/**
 * The SDK's graph for one activity: DolyameActivity sets [context] and [entryPoint], then hands
 * the component providers to Injector. Every part is built by its factory on first read.
 */
internal class DiComponent {
    /**
     * Must be assigned before dataSourceDependencies is first read, because that bundle takes it;
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var entryPoint: DiEntryPoint

    val json: Lazy<Json> = lazy { JsonFactory() as Json }
    /**
     * Written as lazy(factory): the factory object itself is the initializer and runs once, on the
     * first read of value.
     */
    val gson: Lazy<Gson> = lazy(GsonProvider())
    val dispatcherProvider: Lazy<Any> = lazy(DispatcherProviderFactory)
    val activityProvider: Lazy<ActivityProvider> = lazy { ResourceProviderFactory() as ActivityProvider }

    val systemDependencies: Lazy<Any> = lazy(ContextDependenciesFactory(this))
    /**
     * Delegated with by, so reading systemModule yields the container itself and triggers its
     * build, while fields typed Lazy can be passed around unbuilt until someone reads value.
     */
    val systemModule: DependencyContainer by lazy { SystemFactory(this)() as DependencyContainer }
    val contextDependencies: Lazy<Any> = lazy(ContextDependenciesProviderFactory(this))

    val inMemoryDependencies: Lazy<InMemoryDataSourceDependencies> =
        lazy { DependenciesFactory() as InMemoryDataSourceDependencies }
    val inMemoryDataSourceModule: InMemoryDataSourceModule by lazy {
        InMemoryDataSourceFactory(this)() as InMemoryDataSourceModule
    }
    val localDataSourceModule: Lazy<LocalDataSourceModule> =
        lazy { LocalDataSourceFactory(this)() as LocalDataSourceModule }
    val sessionStorage: Lazy<SessionStorage> = lazy(DataSourceProvider(this))
    val credentialsRepository by lazy(CredentialsRepositoryProvider(this))
    val temporaryPhoneRepository: Lazy<TemporaryPhoneRepository> =
        lazy { RepositoryFactory(this)() as TemporaryPhoneRepository }

    val loggerCredentialsHolder: Lazy<Any> = lazy(LoggerAdapterFactory(this))
    val partnerIdParamsAppender = lazy(LoggerParamsFactory(this))
    val orderIdParamsAppender = lazy(LoggerParamsAppenderProvider(this))
    val localConfigHandler = lazy { RepositoryDataFactory(this)() as LocalConfigHandler }
    /**
     * Reading this builds localConfigHandler first, because the appender is given the handler's
     * value rather than the Lazy.
     */
    val partnersFlowParamsAppender = lazy { PartnersFlowParamsAppender(localConfigHandler.value) }
    val sdkVersionParamsAppender = lazy { VersionParamsAppender(systemModule.version) }
    val sdkSettings = lazy(SdkSettingsProvider(this))
    val loggerGraph = lazy(DeviceInfoHolderProvider(this))
    val loggerComponent: Lazy<LoggerComponent> =
        lazy { LoggerComponent(NetworkDependenciesFactory(this)() as LoggerDependencies) }
    val logger by lazy(LoggerProvider(this))

    val accessTokenProvider: Lazy<Any> = lazy(AccessTokenProviderFactory(this))
    val networkDependencies: Lazy<Any> = lazy(SdkDependenciesFactory(this))
    /**
     * Lazy<Any> holders keep their factory's result untyped; a reader has to cast value, as
     * coordinatorModule and dataSourceDependencies do with NetworkModule2, and a wrong cast fails
     * with ClassCastException only at that read.
     */
    val networkDataSourceModule: Lazy<Any> = lazy(NetworkDataSourceFactory(this))
    val dataModule: RepositoryModule by lazy(DataDiProvider(this))
    val repositoryDependencies: Lazy<Any> = lazy(AuthDependenciesFactory(this))
    val domainModule: Lazy<DomainComponent> = lazy { DomainFactory(this)() as DomainComponent }

    val sdkDependencies: Lazy<Any> = lazy(NavigationDependenciesFactory)
    val navigationModule: NavigationModule by lazy { NavigationFactory(this)() as NavigationModule }
    val ciceroneDependencies = lazy(RouterDependenciesProvider(this))

    val analyticsReporter: Lazy<Any> = lazy(AnalyticsTrackerFactory(this))
    val analyticsTrackers: Lazy<AnalyticsTrackers> = lazy { AnalyticsAggregatorFactory(this)() as AnalyticsTrackers }
    val analyticsComponent: AnalyticsComponent by lazy(AnalyticsDiProvider(this))

    val exitDependencies = lazy(ExitDependenciesProvider(this))
    val flowDependencies = lazy(DependenciesProvider(this))
    val coordinatorDependencies: Lazy<Any> = lazy(CoordinatorDependenciesFactory(this))

    /**
     * Arguments are positional and must stay in CoordinatorDeps's constructor order:
     * sessionTracker lands in commonErrorAnalytics, eventSender in commonAnalytics, and
     * domainRepositoryLazy becomes authRepository. Building this reads the navigation, data,
     * analytics, domain and network modules plus the logger, each built here if not yet read.
     */
    val coordinatorModule: FeatureGraph by lazy {
        FeatureGraph(
            CoordinatorDeps(
                navigationModule.router,
                navigationModule.screenProvider,
                dataModule.configRepository,
                activityProvider.value,
                analyticsComponent.sessionTracker.value,
                analyticsComponent.eventSender.value,
                dataModule.domainRepositoryLazy,
                dataModule.userInfoRepository,
                dataModule.purchaseEventRepository,
                domainModule.value.authManager.value,
                domainModule.value.credentialsManager.value,
                (networkDataSourceModule.value as NetworkModule2).interceptorsLazy.value,
                logger,
            )
        )
    }
    /**
     * ProviderDependenciesProvider is called inside the lazy block, so its result is made once,
     * together with this bundle.
     */
    val loggingDependencies = lazy { LoggingDependencies(logger, ProviderDependenciesProvider(this)()) }
    val routerDependencies = lazy {
        RouterDependencies(
            coordinatorModule.credentialsComponent.value,
            dataModule.configRepository,
            navigationModule.router,
        )
    }
    /**
     * Reading this builds nearly the whole data side: the network module (cast to NetworkModule2
     * once here and read for four of its lazies), in-memory and local data sources, session
     * storage, system module, logger, logger component and the config handler; it also needs
     * context to be set.
     */
    val dataSourceDependencies = lazy {
        val network = networkDataSourceModule.value as NetworkModule2
        DataSourceDependencies(
            network.retrofitLazy.value,
            network.providerLazy.value,
            inMemoryDataSourceModule.cacheDataSource.value,
            inMemoryDataSourceModule.sessionDataSource.value,
            sessionStorage.value,
            systemModule.version,
            logger,
            network.screenLazy.value,
            LocalDataSourceProvider(this)(),
            localDataSourceModule.value.configDataSource.value,
            loggerComponent.value.eventMapper.value,
            context,
            systemModule.deviceInfo,
            systemModule.location,
            network.apiLazy.value,
            inMemoryDataSourceModule.configDataSource.value,
            localConfigHandler.value,
        )
    }
    /**
     * Built for AuthComponent; it pulls in four coordinator-graph components plus analytics
     * storage and client, so reading it also builds coordinatorModule.
     */
    val webDependencies = lazy {
        WebDependencies(
            navigationModule.router,
            dataModule.domainRepositoryLazy,
            coordinatorModule.dataComponent.value,
            analyticsComponent.storage.value,
            logger,
            navigationModule.screenProvider,
            temporaryPhoneRepository.value,
            dataModule.configRepository,
            coordinatorModule.navigationComponent.value,
            credentialsRepository,
            coordinatorModule.domainComponent.value,
            analyticsComponent.analyticsClient.value,
            coordinatorModule.credentialsComponent.value,
            systemModule.cookieManager,
        )
    }

    /**
     * Each pairs a component class with the factory that builds its dependencies; the providers
     * themselves are created with the DiComponent, not lazily.
     */
    val coreProvider = ComponentProvider(EntryPointComponent::class.java, EntryPointDependenciesProvider(this))
    val dataProvider = ComponentProvider(LoaderDiModule::class.java, LoaderDependenciesProvider(this))
    val domainProvider = ComponentProvider(BidComponent::class.java, BidFeatureFactory(this))
    val navigationProvider = ComponentProvider(ErrorsDiModule::class.java, ErrorsFeatureFactory(this))
    /**
     * This lambda reads webDependencies.value, so invoking it builds the web bundle and everything
     * behind it.
     */
    val featureProvider = ComponentProvider(AuthComponent::class.java) { AuthComponent(webDependencies.value) }

    /**
     * Each takes a component and returns its delegated property, so a call builds that part on
     * first use; credentialsRepository and logger come back as values, not Lazy.
     */
    companion object {
        fun credentialsRepository(component: DiComponent) = component.credentialsRepository
        fun logger(component: DiComponent) = component.logger
        fun systemComponent(component: DiComponent) = component.systemModule
        fun inMemoryComponent(component: DiComponent) = component.inMemoryDataSourceModule
        fun navigationComponent(component: DiComponent) = component.navigationModule
        fun repositoryComponent(component: DiComponent) = component.dataModule
        fun coordinatorComponent(component: DiComponent) = component.coordinatorModule
    }
}
