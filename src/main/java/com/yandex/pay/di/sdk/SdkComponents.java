/*
 * Builds the SDK's dependency graph by hand, in Dagger's component style. A factory checks its
 * inputs and creates the SDK component, which holds one cached SessionManager. That manager gets a
 * session component factory, and each call to it builds a separate graph for one payment session.
 * Each session graph caches its session id, form id holder, metrica reporter, sign-in facade and
 * pay backend client, and passes them to the activity subcomponent and to the button components it
 * creates. Inside a session, every provider must be assigned before a factory or lambda that reads
 * it runs.
 */
package com.yandex.pay.di.sdk;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.contracts.SessionListener;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.data.contracts.session.SessionContractFactory;
import com.yandex.pay.base.data.middleware.MiddlewareSetFactory;
import com.yandex.pay.base.di.BaseDependencies;
import com.yandex.pay.core.analytics.api.AnalyticsReporter;
import com.yandex.pay.data.config.ConfigSourceFactory;
import com.yandex.pay.data.config.EnvironmentConfigFactory;
import com.yandex.pay.data.metrica.MetricaClientFactory;
import com.yandex.pay.data.metrica.MetricaComponentFactory;
import com.yandex.pay.data.session.SessionFactory;
import com.yandex.pay.data.session.SessionManager;
import com.yandex.pay.di.activity.ActivitySubcomponent;
import com.yandex.pay.di.activity.DaggerActivitySubcomponent;
import com.yandex.pay.di.session.FormIdHolderProvider;
import com.yandex.pay.di.session.MerchantDataProvider;
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.di.session.SessionConfigProvider;
import com.yandex.pay.di.session.SessionIdProvider;
import com.yandex.pay.di.ypaybutton.ButtonComponent;
import com.yandex.pay.domain.usecases.session.SessionUseCaseFactory;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.navigation.NavigatorFactory;
import com.yandex.pay.presentation.navigation.YPayIntentFactory;
import com.yandex.pay.session.PaymentSessionFactory;

import android.content.Context;
import com.yandex.pay.core.auth.repository.AuthTokenFileCache;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache;
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl;
import com.yandex.pay.core.auth.repository.DefaultAuthRepository;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.pay.PayApi2;
import com.yandex.pay.core.network.api.pay.PayApiClient;
import com.yandex.pay.core.network.common.NetworkRouter;
import com.yandex.pay.core.network.common.ServiceType;
import com.yandex.pay.core.network.connectivity.NetworkConnectivityMonitor;
import com.yandex.pay.core.network.di.CoreNetworkModule;
import com.yandex.pay.core.network.di.NetworkApiModule;
import com.yandex.pay.core.network.di.mapkeys.YesNoFlag;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.ClientInfoInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.metrica.MetricaRequestLogger;
import com.yandex.pay.core.network.models.session.SessionIdBox;
import com.yandex.pay.core.network.serializer.kotlin.KotlinJsonSerializer;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.di.session.SharedPreferencesProvider;
import com.yandex.pay.base.button.PayButtonPresenter;
import com.yandex.pay.base.button.PayButtonView;
import com.yandex.pay.base.core.usecases.network.cashback.CashbackFetchUseCase;
import com.yandex.pay.base.core.usecases.network.url.BackendUrlUseCase;
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase;
import com.yandex.pay.base.core.usecases.publicdata.PublicDataProvider;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.network.usecases.publicdata.PublicDataUseCase;
import com.yandex.pay.base.network.usecases.url.MerchantByUrlUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl;
import kotlinx.coroutines.CoroutineScope;
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger;
import com.yandex.pay.base.core.usecases.contacts.ContactsStateUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.network.cards.CardsFetchUseCase;
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase;
import com.yandex.pay.base.core.usecases.network.user.UserAccountUseCase;
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsUseCase;
import com.yandex.pay.base.data.middleware.CardsFlowMiddlewareFactory;
import com.yandex.pay.base.data.middleware.CardsMiddlewareFactory;
import com.yandex.pay.base.data.middleware.ContactsMiddlewareFactory;
import com.yandex.pay.base.data.middleware.ScopeBinder;
import com.yandex.pay.base.data.middleware.SettingsMiddlewareFactory;
import com.yandex.pay.base.data.middleware.authtoken.AuthTokenMiddlewareFactory;
import com.yandex.pay.base.data.middleware.authtoken.AuthTokenSettingsMiddlewareFactory;
import com.yandex.pay.base.data.middleware.authtoken.AuthTokenUserMiddlewareFactory;
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.base.data.repositories.contacts.ContactsCacheRepository;
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository;
import com.yandex.pay.base.data.repositories.order.DefaultOrderRepository;
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter3;
import com.yandex.pay.base.network.converters.CardFlagsConverter;
import com.yandex.pay.base.network.converters.CardLogoConverter;
import com.yandex.pay.base.network.converters.CardNetworkConverter;
import com.yandex.pay.base.network.converters.CardTypeConverter;
import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.base.network.converters.SettingsConverter;
import com.yandex.pay.base.network.usecases.cards.BankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.UserCardsUseCase;
import com.yandex.pay.base.network.usecases.contact.GetContactsUseCase;
import com.yandex.pay.base.network.usecases.user.SetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.UserInfoUseCase;
import com.yandex.pay.base.network.usecases.user.UserSettingsUseCase;
import com.yandex.pay.core.network.tools.ImageLoader;
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for building SdkComponent, written in the style of a generated Dagger component. The
 * session component is its subcomponent: every session shares the SDK's base dependencies.
 */
public final class SdkComponents {

    /**
     * Private, so callers can only get a component through factory().
     */
    private SdkComponents() {
    }

    /**
     * Each call returns a new Factory, and each create() on it builds an independent SdkComponent
     * with its own SessionManager, so callers should keep the component they get rather than call
     * this again.
     */
    public static SdkComponent.Factory factory() {
        return new Factory();
    }

    /**
     * The only SdkComponent.Factory here: it validates the two SDK-wide inputs and hands them to
     * SdkComponentImpl, whose constructor wires all SDK-level providers at once.
     */
    private static final class Factory implements SdkComponent.Factory {
        @Override
        public SdkComponent create(BaseDependencies baseDependencies,
                WebViewFacadeProvider webViewFacadeProvider) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException, so a null input
            // fails here rather than later inside a session graph that reads baseDependencies.
            Preconditions.checkNotNull(baseDependencies);
            Preconditions.checkNotNull(webViewFacadeProvider);
            return new SdkComponentImpl(baseDependencies, webViewFacadeProvider);
        }
    }

    private static final class SdkComponentImpl implements SdkComponent {
        /**
         * Explicit self-reference, so the anonymous Provider in initialize() and each
         * SessionComponentFactory can point back to this SDK component rather than to the inner
         * class instance.
         */
        private final SdkComponentImpl sdkComponentImpl = this;

        /**
         * Read by every session, activity and button component through sdkComponentImpl. It is the
         * single source of context, coroutine scopes, dispatchers and metrica reporter for all
         * sessions.
         */
        private final BaseDependencies baseDependencies;

        /**
         * Not used at SDK level. It is passed on unchanged to each activity subcomponent.
         */
        private final WebViewFacadeProvider webViewFacadeProvider;

        /**
         * Not wrapped in DoubleCheck, so each get() returns a new SessionComponentFactory. All of
         * them point to this same SdkComponentImpl and therefore build equivalent session graphs.
         */
        private Provider sessionComponentFactoryProvider;

        /**
         * Cached, so the environment config built from ConfigSourceFactory is created once and
         * shared by everything the SessionManager creates.
         */
        private Provider boltConfigMapperProvider;

        private Provider paymentSessionFacadeProvider;

        private SdkComponentImpl(BaseDependencies baseDependencies,
                WebViewFacadeProvider webViewFacadeProvider) {
            this.baseDependencies = baseDependencies;
            this.webViewFacadeProvider = webViewFacadeProvider;
            initialize();
        }

        /**
         * Order matters: paymentSessionFacadeProvider takes the two providers assigned before it,
         * so swapping these assignments would hand SessionFactory a null provider.
         */
        private void initialize() {
            this.sessionComponentFactoryProvider = new Provider() {
                @Override
                public Object get() {
                    return new SessionComponentFactory(sdkComponentImpl);
                }
            };
            // DoubleCheck.provider builds the value lazily on the first get() and then returns the
            // same instance.
            this.boltConfigMapperProvider = DoubleCheck.provider(
                    EnvironmentConfigFactory.create(ConfigSourceFactory.create()));
            // One SessionManager for the SDK: it keeps the sessions by key.
            this.paymentSessionFacadeProvider = DoubleCheck.provider(
                    SessionFactory.create(sessionComponentFactoryProvider, boltConfigMapperProvider));
        }

        /**
         * The first call creates the SessionManager and later calls return that instance, because
         * the provider is cached.
         */
        @Override
        public SessionManager getPaymentSessionFacade() {
            // Raw Provider, so the cast is needed; it holds as long as SessionFactory produces a
            // SessionManager.
            return (SessionManager) paymentSessionFacadeProvider.get();
        }
    }

    /**
     * Called by the SessionManager with a session key and config, and builds a fresh
     * SessionComponentImpl each time, so two keys never share session state.
     */
    private static final class SessionComponentFactory implements SessionComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;

        private SessionComponentFactory(SdkComponentImpl sdkComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
        }

        @Override
        public SessionComponent create(PaymentSessionKey sessionKey, BaseConfig config,
                InternalActivityDependencies internalActivityDependencies,
                InternalSessionDependencies dependencies) {
            // Only the key and config are required; the activity and session dependencies may be
            // null, matching the createNullable providers in SessionComponentImpl.initialize.
            Preconditions.checkNotNull(sessionKey);
            Preconditions.checkNotNull(config);
            return new SessionComponentImpl(sdkComponentImpl, sessionKey, config,
                    internalActivityDependencies, dependencies);
        }
    }

    /**
     * One graph per payment session. Values that must agree across the session are wrapped in
     * DoubleCheck; plain factory providers may build a new object on each get().
     */
    private static final class SessionComponentImpl implements SessionComponent {
        private final SdkComponentImpl sdkComponentImpl;

        private Provider sessionKeyProvider;

        private Provider configProvider;

        private Provider activityDependenciesProvider;

        private Provider dependenciesProvider;

        private Provider contextProvider;

        private Provider analyticsReporterProvider;

        private Provider merchantDataProvider;

        private Provider sessionIdFactoryProvider;

        private Provider sessionIdProvider;

        private Provider sessionConfigProvider;

        private Provider formIdHolderProvider;

        private Provider boltTypeHolderProvider;

        private Provider metricaReporterProvider;

        private Provider middlewareBinderProvider;

        private Provider sessionStarterProvider;

        private Provider sessionLifecycleObserverProvider;

        private Provider intentFactoryProvider;

        /**
         * Cached in initialize and handed to the activity subcomponent as a provider, so the pay
         * client and the activity see one monitor per session.
         */
        private Provider<NetworkConnectivityMonitor> connectivityMonitorProvider;

        /**
         * One sign-in facade per session, shared by the middlewares, the auth interceptor, the
         * network router, the button presenter and the activity.
         */
        private Provider<IAuthFacade> authFacadeProvider;

        /**
         * The session's single pay backend client. It is created on the first get() from
         * middlewares(), a button or the activity.
         */
        private Provider<PayApiClient> payApiProvider;

        // The repositories the session's middlewares fill and the activity's screens read.
        private final UserRepositoryImpl userRepository = new UserRepositoryImpl();
        /**
         * The repositories are created with the session component and never replaced, so
         * middleware writes and screen reads hit the same objects for the session's whole life.
         */
        private final SettingsRepositoryImpl settingsRepository = new SettingsRepositoryImpl();
        private final CardsCacheRepository cardsCache = new CardsCacheRepository();
        private final CardsRepositoryBase cardsRepository = new CardsRepositoryBase();
        private final ContactsCacheRepository contactsCache = new ContactsCacheRepository();
        private final ContactsDefaultRepository contactsRepository = new ContactsDefaultRepository();
        private final DefaultOrderRepository orderRepository = new DefaultOrderRepository();
        /**
         * Assigned in initialize rather than as a field initializer, because it needs
         * baseDependencies through sdkComponentImpl, which is only set in the constructor body
         * after field initializers have run.
         */
        private CardsUpdateTrigger cardsUpdateTrigger;

        private SessionComponentImpl(SdkComponentImpl sdkComponentImpl,
                PaymentSessionKey sessionKey, BaseConfig config,
                InternalActivityDependencies activityDependencies,
                InternalSessionDependencies dependencies) {
            this.sdkComponentImpl = sdkComponentImpl;
            // Must come after sdkComponentImpl is assigned, since initialize reads
            // baseDependencies through it at its first line.
            initialize(sessionKey, config, activityDependencies, dependencies);
        }

        /**
         * A provider is assigned before any factory that takes it. The session id is cached, so the
         * config, the form id and the reporter all carry the same id.
         */
        private void initialize(PaymentSessionKey sessionKey, BaseConfig config,
                InternalActivityDependencies activityDependencies,
                InternalSessionDependencies dependencies) {
            final BaseDependencies baseDependencies = sdkComponentImpl.baseDependencies;
            this.cardsUpdateTrigger = new CardsUpdateTrigger(baseDependencies.getCoroutineScopes());
            // InstanceFactory.create rejects null, which is why sessionKey and config are checked
            // in SessionComponentFactory. The two createNullable calls below accept the optional
            // dependencies.
            this.sessionKeyProvider = InstanceFactory.create(sessionKey);
            this.configProvider = InstanceFactory.create(config);
            this.activityDependenciesProvider = InstanceFactory.createNullable(activityDependencies);
            this.dependenciesProvider = InstanceFactory.createNullable(dependencies);
            this.contextProvider = InstanceFactory.create(baseDependencies.getContext());
            this.analyticsReporterProvider = InstanceFactory.create(baseDependencies.getMetricaReporter());
            // Merchant data comes from the config. It feeds the session id factory and the metrica
            // reporter, so both describe the same merchant.
            this.merchantDataProvider = MerchantDataProvider.create(configProvider);
            this.sessionIdFactoryProvider = PaymentSessionFactory.create(merchantDataProvider);
            this.sessionIdProvider = DoubleCheck.provider(
                    SessionIdProvider.create(sessionIdFactoryProvider, dependenciesProvider));
            this.sessionConfigProvider = SessionConfigProvider.create(configProvider, sessionIdProvider);
            // Cached, so FormIdInterceptor in the pay client, the metrica reporter and the
            // activity share one holder. A form id set by one of them is seen by the others.
            this.formIdHolderProvider = DoubleCheck.provider(FormIdHolderProvider.create(
                    com.yandex.pay.core.network.session.SessionFactory.create(sessionIdProvider)));
            this.boltTypeHolderProvider = DoubleCheck.provider(MetricaClientFactory.create());
            // Cached reporter that combines the SDK analytics reporter with this session's id,
            // form id and merchant data. The lifecycle observer, request logger, button and
            // activity all use this instance.
            this.metricaReporterProvider = DoubleCheck.provider(MetricaComponentFactory.create(
                    contextProvider, merchantDataProvider, analyticsReporterProvider,
                    sessionIdProvider, formIdHolderProvider, boltTypeHolderProvider));
            // The session's middlewares keep the user, settings, cards and contacts in their
            // repositories while the sign-in state changes; they are bound when the session starts.
            this.middlewareBinderProvider = DoubleCheck.provider(MiddlewareSetFactory.create(
                    InstanceFactory.create(baseDependencies.getCoroutineScopes()), this::middlewares));
            // Wraps the middleware set; the lifecycle observer below gets this starter, so the
            // middlewares are bound through the observer once the session starts.
            this.sessionStarterProvider = DoubleCheck.provider(
                    SessionUseCaseFactory.create(middlewareBinderProvider));
            // Cached, so getSessionLifecycleObserver returns the same listener each time, tied to
            // this session's reporter and starter.
            this.sessionLifecycleObserverProvider = DoubleCheck.provider(
                    SessionContractFactory.create(metricaReporterProvider, sessionStarterProvider));
            // Not cached: each getIntentFactory call may build a new factory, but from the same
            // key, config and dependency instances.
            this.intentFactoryProvider = NavigatorFactory.create(sessionKeyProvider, configProvider,
                    dependenciesProvider, activityDependenciesProvider);
            // The pay backend's client and the sign-in state, shared by the button and the activity.
            final Context context = baseDependencies.getContext();
            // The lambda captures the context read above; the monitor is built on its first use.
            this.connectivityMonitorProvider = DoubleCheck.provider(() -> new NetworkConnectivityMonitor(context));
            // The token store pairs an in-memory cache with a SharedPreferences-backed file cache
            // chosen by the config's environment, so sessions in different environments use
            // separate stored tokens.
            this.authFacadeProvider = DoubleCheck.provider(() -> new DefaultAuthRepository(new AuthTokenRepositoryImpl(
                    new AuthTokenMemoryCache(), new AuthTokenFileCache(SharedPreferencesProvider.provideSharedPreferences(
                            context, config.getEnvironment())))));
            // Built on the first get(). The lambda reads authFacadeProvider, sessionIdProvider,
            // formIdHolderProvider, connectivityMonitorProvider and metricaReporterProvider, which
            // are all assigned before this line, so the call order inside the lambda is safe at
            // any time after initialize.
            this.payApiProvider = DoubleCheck.provider(() -> {
                NetworkApiModule module = new NetworkApiModule();
                // The authenticated HTTP client runs four interceptors: the sign-in token, the
                // cached session id, the shared form id holder and the client info from the
                // context.
                OkHttpClient client = module.provideAuthOkHttpClient$core_network_release(
                        module.provideSslContentCreator$core_network_release(config.getEnvironment()),
                        new AuthInterceptor(authFacadeProvider.get()),
                        new SessionIdInterceptor((SessionIdBox) sessionIdProvider.get()),
                        new FormIdInterceptor((FormIdHolder) formIdHolderProvider.get()),
                        new ClientInfoInterceptor(context));
                // One serializer instance is shared by PayApi2 and PayApiClient.
                KotlinJsonSerializer serializer = new KotlinJsonSerializer();
                // Both flag values map to the one authenticated client, so PayApi2 gets the same
                // client whichever flag it looks up.
                Map<YesNoFlag, OkHttpClient> clients = new LinkedHashMap<>();
                clients.put(YesNoFlag.YES, client);
                clients.put(YesNoFlag.NO, client);
                PayApi2 pay = new PayApi2(module.providePayApiBaseUrl$core_network_release(config.getEnvironment()),
                        clients, serializer);
                // The router knows only ServiceType.Pay. It checks connectivity through the
                // session's monitor and reads sign-in state from the same facade used by the auth
                // interceptor.
                NetworkRouter router = new NetworkRouter(baseDependencies.getCoroutineDispatchers(),
                        connectivityMonitorProvider.get(), Collections.singletonMap(ServiceType.Pay, pay),
                        authFacadeProvider.get());
                // Requests are logged through the session's cached metrica reporter, so backend
                // calls carry the same session and form ids as other analytics events.
                return new PayApiClient(router,
                        new MetricaRequestLogger((AbstractMetricaReporter) metricaReporterProvider.get()),
                        CoreNetworkModule.Companion.providePollingOptions$core_network_release(), serializer);
            });
        }

        /**
         * Builds a new set of middlewares on each call, but every one of them writes to or reads
         * from the session's fixed repository fields. It reads authFacadeProvider and
         * payApiProvider, so it must not run before initialize has finished.
         */
        private Set<ScopeBinder> middlewares() {
            final BaseDependencies baseDependencies = sdkComponentImpl.baseDependencies;
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            // Raw Provider, so the config is cast back to BaseConfig; the CardsFlow middleware
            // needs it directly.
            final BaseConfig config = (BaseConfig) configProvider.get();
            final IAuthFacade auth = authFacadeProvider.get();
            final PayApiClient api = payApiProvider.get();
            // One settings use case shared by the cards-flow and contacts middlewares, both
            // reading the same settingsRepository.
            GetSettingsUseCase settings = new GetSettingsUseCase(
                    new GetSettingsStateFlowUseCase(dispatchers, settingsRepository), dispatchers);
            // Raw RequestResponseUseCase: Java sees the adapters' list and map results with wildcards.
            Set<ScopeBinder> middlewares = new LinkedHashSet<>();
            // A LinkedHashSet keeps the insertion order below: user, account settings, settings,
            // cards, cards flow, contacts token, contacts.
            middlewares.add(AuthTokenUserMiddlewareFactory.newInstance(auth, userRepository,
                    new UserProfileUseCase(new UserInfoUseCase(dispatchers, api,
                            new ImageLoader(baseDependencies.getContext(), dispatchers))),
                    baseDependencies.getMetricaUidProvider()));
            // Loads account settings into settingsRepository when the sign-in state changes.
            middlewares.add(AuthTokenSettingsMiddlewareFactory.newInstance(auth, settingsRepository,
                    new UserAccountUseCase(new UserSettingsUseCase(dispatchers, new SettingsConverter(), api))));
            // A second GetSettingsStateFlowUseCase over the same repository, paired with the use
            // case that sends user settings to the backend.
            middlewares.add(SettingsMiddlewareFactory.newInstance(
                    new GetSettingsStateFlowUseCase(dispatchers, settingsRepository),
                    new com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase(
                            new SetUserSettingsUseCase(dispatchers, api, new SettingsConverter()))));
            // This middleware and the next share cardsUpdateTrigger with the activity
            // subcomponent, so a trigger fired from a screen reaches the cards flow built here.
            middlewares.add(CardsMiddlewareFactory.newInstance(auth, cardsCache, cardsRepository, cardsUpdateTrigger));
            middlewares.add(CardsFlowMiddlewareFactory.newInstance(cardsUpdateTrigger, auth, cardsCache,
                    cardsRepository,
                    new CardsUpdateUseCase((RequestResponseUseCase) new UserCardsUseCase(dispatchers, new CardConverter3(
                            new CardTypeConverter(), new CardNetworkConverter(), new CardFlagsConverter()), api)),
                    new CardsFetchUseCase((RequestResponseUseCase) new BankLogosUseCase(dispatchers, new CardLogoConverter(), api)),
                    settings, new CardConverter(), config));
            // Contacts are fetched through the pay client and kept in contactsCache, the same
            // cache the activity subcomponent receives.
            middlewares.add(AuthTokenMiddlewareFactory.newInstance(auth, contactsCache,
                    new com.yandex.pay.base.core.usecases.contacts.GetContactsUseCase(dispatchers, contactsCache,
                            new ContactsDeleteUseCase((RequestResponseUseCase) new GetContactsUseCase(dispatchers, new ContactConverter(), api)))));
            // Validates contacts against the order's required fields and the current settings, and
            // writes results to contactsRepository.
            middlewares.add(ContactsMiddlewareFactory.newInstance(new ContactsStateUseCase(dispatchers, contactsCache),
                    new GetRequiredFieldsFlowUseCase(dispatchers, orderRepository), settings,
                    new ValidateContactsUseCase(dispatchers, new ValidatePhoneUseCase(dispatchers),
                            new ValidateEmailUseCase(dispatchers)),
                    contactsRepository));
            return middlewares;
        }

        @Override
        public SessionConfig getSessionConfig() {
            // The session config pairs the config with the cached session id. Whether the object
            // itself is cached depends on SessionConfigProvider, because this provider is not
            // wrapped in DoubleCheck.
            return (SessionConfig) sessionConfigProvider.get();
        }

        @Override
        public SessionListener getSessionLifecycleObserver() {
            return (SessionListener) sessionLifecycleObserverProvider.get();
        }

        @Override
        public AnalyticsReporter metrica() {
            // Returns the SDK-wide analytics reporter from base dependencies, not the session's
            // metrica reporter built from it.
            return (AnalyticsReporter) analyticsReporterProvider.get();
        }

        @Override
        public YPayIntentFactory getIntentFactory() {
            return (YPayIntentFactory) intentFactoryProvider.get();
        }

        /**
         * Each call returns a new factory lambda. Each button it creates gets its own cached
         * presenter over this session's shared client, facade and reporter.
         */
        @Override
        public ButtonComponent.Factory buttonComponentFactory() {
            return buttonScope -> new ButtonComponentImpl(this, buttonScope);
        }

        /**
         * The cached session values are passed as providers, not values, so the activity resolves
         * the same instances as this session. The config is read once here, and the repositories
         * and trigger are passed as the exact objects the middlewares fill.
         */
        @Override
        public ActivitySubcomponent.ActivitySubcomponentFactory activityComponentFactory() {
            return DaggerActivitySubcomponent.factory(sdkComponentImpl.baseDependencies,
                    (BaseConfig) configProvider.get(), sessionIdProvider, formIdHolderProvider,
                    boltTypeHolderProvider, metricaReporterProvider, authFacadeProvider, connectivityMonitorProvider,
                    payApiProvider, sdkComponentImpl.webViewFacadeProvider, userRepository, cardsCache, cardsRepository,
                    contactsRepository, orderRepository, cardsUpdateTrigger, contactsCache, settingsRepository);
        }
    }

    /**
     * The button's store (base's PayButtonPresenter) over the session's pay backend client: the
     * button's cash-back, the public data and the payment URL check.
     */
    private static final class ButtonComponentImpl implements ButtonComponent {
        private final Provider<PayButtonView> buttonStoreHostProvider;

        /**
         * The config is read now, but the presenter and its use cases are built only on the first
         * getButtonStoreHost call.
         */
        private ButtonComponentImpl(SessionComponentImpl session, CoroutineScope buttonScope) {
            final BaseDependencies baseDependencies = session.sdkComponentImpl.baseDependencies;
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            final BaseConfig config = (BaseConfig) session.configProvider.get();
            // Cached, so repeated calls return the same presenter. It runs in the button's own
            // coroutine scope, while the cashback repository uses the SDK's coroutine scopes.
            this.buttonStoreHostProvider = DoubleCheck.provider(() -> new PayButtonPresenter(buttonScope,
                    baseDependencies.getStoreConfig(), (AbstractMetricaReporter) session.metricaReporterProvider.get(),
                    new com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase(dispatchers,
                            new CashbackRepository(baseDependencies.getCoroutineScopes(), session.authFacadeProvider.get(),
                                    new CashbackFetchUseCase(new com.yandex.pay.base.network.usecases.cashback.ButtonCashbackUseCase(
                                            dispatchers, session.payApiProvider.get())),
                                    config.getMerchantData())),
                    new PaymentDataValidatorImpl(new BackendUrlUseCase(
                            new MerchantByUrlUseCase(dispatchers, session.payApiProvider.get())), config),
                    session.authFacadeProvider.get(),
                    new PublicDataProvider(config.getMerchantData(),
                            new GetPublicDataUseCase(new PublicDataUseCase(dispatchers, session.payApiProvider.get()))),
                    config.getMerchantData()));
        }

        @Override
        public PayButtonView getButtonStoreHost() {
            // The first call builds the presenter; later calls return the same instance.
            return buttonStoreHostProvider.get();
        }
    }
}
