/*
 * Wires the activity-scoped object graph by hand. factory() captures the session's objects, and
 * each call of the factory it returns builds an ActivitySubcomponentImpl for one PaymentData. The
 * constructor stores its inputs and then calls initialize(), which fills the navigator map and nav
 * graph set, then assigns the Provider fields together with initialize2() to initialize4(). A
 * Provider wrapped in DoubleCheck builds its object on first get() and returns that same object
 * afterwards; a bare lambda builds a new object on every get(). The lambdas read the other fields
 * only when they run, and the screen component factories hand these Providers, or method
 * references to them, to each screen's component.
 */
package com.yandex.pay.di.activity;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.cards.CardsUpdateTrigger;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase;
import com.yandex.pay.base.core.usecases.network.merchant.MerchantFetchUseCase;
import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase;
import com.yandex.pay.base.core.usecases.network.split.SplitUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.base.data.contracts.perfomance.AppPerformanceTracker;
import com.yandex.pay.base.data.repositories.cards.CardsCacheRepository;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.base.data.repositories.cashback.EmptyCashbackRepository;
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository;
import com.yandex.pay.base.data.repositories.order.DefaultOrderRepository;
import com.yandex.pay.base.data.repositories.user.UserRepositoryImpl;
import com.yandex.pay.base.di.BaseDependencies;
import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.CartItemQuantityConverter;
import com.yandex.pay.base.network.converters.CartItemsConverter;
import com.yandex.pay.base.network.converters.CartTotalConverter;
import com.yandex.pay.base.network.converters.CashbackConverter;
import com.yandex.pay.base.network.converters.CompanyConverter;
import com.yandex.pay.base.network.converters.ContactsConverter;
import com.yandex.pay.base.network.converters.CurrencyConverter;
import com.yandex.pay.base.network.converters.DimensionsConverter;
import com.yandex.pay.base.network.converters.FractionConverter;
import com.yandex.pay.base.network.converters.ItemConverter;
import com.yandex.pay.base.network.converters.MetadataConverter;
import com.yandex.pay.base.network.converters.PaymentRequestConverter;
import com.yandex.pay.base.network.converters.PhonesConverter;
import com.yandex.pay.base.network.converters.ReceiptConverter;
import com.yandex.pay.base.network.converters.RenderDetailsConverter;
import com.yandex.pay.base.network.converters.RenderDetailsConverter3;
import com.yandex.pay.base.network.converters.SplitConverter;
import com.yandex.pay.base.network.converters.StatusItemConverter;
import com.yandex.pay.base.network.usecases.cashback.CashbackUseCase;
import com.yandex.pay.base.network.usecases.creditpayment.SplitMerchantUseCase;
import com.yandex.pay.base.network.usecases.order.GetOrderUseCase;
import com.yandex.pay.base.network.usecases.split.SplitPlansUseCase;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarStateFactory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarStateProviderFactory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsFlowComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingFlowComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent;
import com.yandex.pay.base.presentation.features.error.split.di.SplitErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.CardInputFlowComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.base.presentation.navigation.data.AddCardFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.BillingContactsFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.CardListFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.CartFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.CashbackFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.ErrorFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.SplitInfoFeatureImpl;
import com.yandex.pay.base.presentation.navigation.data.UserSettingsFeatureImpl;
import com.yandex.pay.core.auth.repository.AuthTokenFileCache;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache;
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl;
import com.yandex.pay.core.auth.repository.DefaultAuthRepository;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2;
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
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.di.session.SharedPreferencesProvider;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.repositories.order.url.OrderUrlHolder;
import com.yandex.pay.domain.repositories.order.url.UrlOrderRepository;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.PaymentDetailsUseCase;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;
import com.yandex.pay.feature.auth.impl.api.AuthFeatureFactory;
import com.yandex.pay.feature.auth.impl.internal.di.AuthNavProvider;
import com.yandex.pay.feature.nfc.api.NfcApi;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory;
import com.yandex.pay.feature.nfc.impl.internal.di.NfcNavGraphProvider;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.auth.AuthLoginHandler;
import com.yandex.pay.presentation.features.onboarding.OnboardingViewModelCreator;
import com.yandex.pay.presentation.features.onboarding.OnboardingViewModelFactoryProvider;
import com.yandex.pay.presentation.features.onboarding.di.OnboardingComponent;
import com.yandex.pay.di.features.auth.AuthFeatureModule;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.ChangeSplitCardComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.splashflow.di.SplashComponent;
import com.yandex.pay.presentation.features.splashflow.servererror.ServerErrorViewModel;
import com.yandex.pay.presentation.features.splashflow.splash.SplashPresenterFactory;
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel;
import com.yandex.pay.presentation.main.MainPresenterFactory;
import com.yandex.pay.presentation.main.MainViewModel;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi2;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi3;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi4;
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi5;
import com.yandex.pay.presentation.navigation.api.PaymentNavigationApi;
import com.yandex.pay.presentation.navigation.destination.AuthorizedPayDestination;
import com.yandex.pay.presentation.navigation.destination.ChangeSplitCardDestination;
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination;
import com.yandex.pay.presentation.navigation.destination.OneButtonPaymentDestination;
import com.yandex.pay.presentation.navigation.destination.PaymentDestination;
import com.yandex.pay.presentation.navigation.destination.SplashDestination;
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.di.DaggerCartComponent;
import com.yandex.pay.base.presentation.features.error.split.di.DaggerSplitErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.di.DaggerExternalLinkComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.DaggerSplitInfoComponent;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.DaggerBottomSheetNavComponent;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.di.DaggerChangeSplitCardComponent;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingSuspendAdapter;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingVerifyUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.CardDataEncryptor;
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase;
import com.yandex.pay.base.network.usecases.user.UserInfoUseCase;
import com.yandex.pay.core.network.tools.ImageLoader;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter3;
import com.yandex.pay.base.network.converters.CardTypeConverter;
import com.yandex.pay.base.network.converters.CardNetworkConverter;
import com.yandex.pay.base.network.converters.CardFlagsConverter;
import com.yandex.pay.base.network.converters.CardLogoConverter;
import com.yandex.pay.base.core.usecases.cards.SetCardUseCase;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputController;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputHelper;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.data.repositories.nfc.NfcSettingsStoreFactory;
import com.yandex.pay.base.data.repositories.nfc.NfcHintStorage;
import com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository;
import com.yandex.pay.base.core.usecases.cards.CardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.HasBillingFieldsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.network.order.OrderCreateUseCase;
import com.yandex.pay.base.core.usecases.network.render.RenderUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter;
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.settings.SetUserNameUseCase;
import com.yandex.pay.base.data.repositories.cards.CardsRepository;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetHolder;
import com.yandex.pay.base.network.converters.ClientInfoConverter;
import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.converters.ProductsListConverter;
import com.yandex.pay.base.network.converters.RenderDetailsConverter2;
import com.yandex.pay.base.network.usecases.order.CreateOrderUseCase;
import com.yandex.pay.base.network.usecases.transaction.StartTransactionUseCase;
import com.yandex.pay.base.network.usecases.transaction.TransactionPollingUseCase;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.domain.repositories.metadata.OrderMetadataRepository;
import com.yandex.pay.domain.repositories.metadata.PaymentSheetMetadataRepository;
import com.yandex.pay.domain.repositories.order.cart.CartRenderDetailsRepository;
import com.yandex.pay.domain.repositories.split.SplitPlanRepository;
import com.yandex.pay.domain.usecases.creditpayment.BankPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardStateReporter;
import com.yandex.pay.domain.usecases.pluscard.PlusCardSyncUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl;
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.presentation.features.paymentflow.di.DaggerPaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.DaggerOneButtonPaymentComponent;
import com.yandex.pay.presentation.properties.NavigationFlows;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.settings.SetContactEmailUseCase;
import com.yandex.pay.base.presentation.features.auth.AuthListener;
import com.yandex.pay.core.network.common.RequestExecutor;
import com.yandex.pay.core.network.api.trust.TrustApiService;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.trust.TrustApiClient;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentGatewayImpl;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.base.presentation.features.usersettings.di.DaggerUserSettingsComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.DaggerCashbackInfoComponent;
import com.yandex.pay.base.core.usecases.cashback.CashbackListProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.DaggerCardBindingFlowComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.DaggerBillingContactsFlowComponent;
import com.yandex.pay.base.core.usecases.contacts.ContactChangesErrorMapper;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper;
import com.yandex.pay.base.network.usecases.contact.ContactErrorMapper;
import com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetPayContactsTypeUseCase;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase;
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.DaggerCardListComponent;
import com.yandex.pay.base.core.usecases.cards.CardSizeProvider;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.DaggerCardInputFlowComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.DaggerReturnVariantComponent;
import com.yandex.pay.presentation.properties.PaymentProperties;
import com.yandex.pay.base.data.repositories.contacts.ContactsCacheRepository;
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl;
import okhttp3.OkHttpClient;
import com.yandex.pay.checkout.converters.CheckoutConvertersFactory;
import com.yandex.pay.checkout.domain.CheckoutInteractorFactory;
import com.yandex.pay.checkout.domain.CheckoutStateFactory;
import com.yandex.pay.domain.repositories.order.cart.CartRenderInteractorProvider;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModelCreator;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModelCreatorProvider;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutAuthorityFactory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;


/**
 * Builds ActivitySubcomponent, written in the style of a generated Dagger component (no annotation
 * processor here). The session component hands over its own bindings; the activity scope adds the
 * routers over the features' navigators, the pay backend's client, the repositories and use cases
 * the first screens read, and the feature registry (NFC and sign-in). The screens whose components
 * are not wired yet throw when asked for them, saying so.
 */
public final class DaggerActivitySubcomponent {

    /**
     * Cannot be instantiated; factory() is the way in.
     */
    private DaggerActivitySubcomponent() {
    }

    /**
     * Returns a factory that needs only the PaymentData. Everything else is captured now, so every
     * subcomponent built by one factory shares the same repository objects and session providers.
     * Each subcomponent still gets its own DoubleCheck singletons, navigator map, nav graph set
     * and FeaturesComponentsStore.
     */
    public static ActivitySubcomponent.ActivitySubcomponentFactory factory(
            BaseDependencies baseDependencies, BaseConfig config, Provider<SessionIdBox> sessionIdProvider,
            Provider<FormIdHolder> formIdHolderProvider, Provider<BoltTypeHolder> boltTypeHolderProvider,
            Provider<? extends AbstractMetricaReporter> metricaProvider,
            Provider<IAuthFacade> authFacadeProvider, Provider<NetworkConnectivityMonitor> connectivityMonitorProvider,
            Provider<PayApiClient> payApiProvider, WebViewFacadeProvider webViewFacadeProvider,
            UserRepositoryImpl userRepository, CardsCacheRepository cardsCache, CardsRepositoryBase cardsRepository,
            ContactsDefaultRepository contactsRepository, DefaultOrderRepository orderRepository,
            CardsUpdateTrigger cardsUpdateTrigger, ContactsCacheRepository contactsCache,
            SettingsRepositoryImpl settingsRepository) {
        // baseDependencies and config are checked here, when the factory is made, and throw
        // NullPointerException if null. The Provider arguments and webViewFacadeProvider pass
        // through unchecked, so a null one fails only once something calls it.
        Preconditions.checkNotNull(baseDependencies);
        Preconditions.checkNotNull(config);
        // paymentData is null-checked on each call of the factory. InstanceFactory wraps each
        // repository in a Provider that always returns that same object, so these Providers never
        // build anything. InstanceFactory.create rejects null, so a null repository fails when a
        // subcomponent is built, not when the factory is made.
        return paymentData -> new ActivitySubcomponentImpl(Preconditions.checkNotNull(paymentData), baseDependencies,
                config, sessionIdProvider, formIdHolderProvider, boltTypeHolderProvider, metricaProvider,
                authFacadeProvider, connectivityMonitorProvider, payApiProvider, webViewFacadeProvider,
                InstanceFactory.create(userRepository), InstanceFactory.create(cardsCache),
                InstanceFactory.create(cardsRepository), InstanceFactory.create(contactsRepository),
                InstanceFactory.create(orderRepository), InstanceFactory.create(cardsUpdateTrigger),
                InstanceFactory.create(contactsCache), InstanceFactory.create(settingsRepository));
    }

    /**
     * Holds one activity's graph. It is filled in two phases: the final fields are set by the
     * constructor, and the Provider fields are assigned by initialize() through initialize4(). The
     * field declarations sit next to the initializer that assigns them, not all at the top.
     */
    private static final class ActivitySubcomponentImpl extends ActivitySubcomponent {
        /**
         * The data the activity started with. It decides between the URL flow and the cart flow in
         * paymentDetailsUseCaseProvider, and the payment sheet repository's supplier casts it to
         * CartFlowData.
         */
        private final PaymentData paymentData;
        private final BaseDependencies baseDependencies;
        private final BaseConfig config;
        private final Provider<SessionIdBox> sessionIdProvider;
        private final Provider<FormIdHolder> formIdHolderProvider;
        private final Provider<BoltTypeHolder> boltTypeHolderProvider;
        private final Provider<? extends AbstractMetricaReporter> metricaProvider;
        private final WebViewFacadeProvider webViewFacadeProvider;
        /**
         * Created together with the subcomponent and returned as-is by
         * getFeaturesComponentsStore(), so all callers share one store per activity.
         */
        private final FeaturesComponentsStore featuresComponentsStore = new FeaturesComponentsStore();
        /**
         * Maps each navigation API class to its navigator. LinkedHashMap keeps insertion order,
         * and a second put with an equal key would replace the first entry. This one map object is
         * given to both routers and returned by navigation().
         */
        private final Map<Class<? extends FeatureNavigator>, FeatureNavigator> navigators = new LinkedHashMap<>();
        /**
         * The nav graph providers. LinkedHashSet keeps them in the order added, and
         * featuresNavigation() returns this set object itself.
         */
        private final Set<FeatureNavGraphProvider> featureNavGraphs = new LinkedHashSet<>();

        /**
         * Not final, because it is assigned inside initialize() rather than directly in the
         * constructor. After that, DoubleCheck makes it return one FullscreenRouter2 for the life
         * of the subcomponent.
         */
        private Provider<FullscreenRouter2> fullscreenRouterProvider;
        /**
         * Memoized like the fullscreen router. The card binding flow, its continue variant, split
         * card change, billing contacts and bottom sheet navigation are given this router.
         */
        private Provider<BottomSheetFlowRouter> bottomSheetRouterProvider;
        /**
         * Comes from the session. It is read by the card binding NetworkRouter, the network snack
         * bar state and the payment component.
         */
        private final Provider<NetworkConnectivityMonitor> connectivityMonitorProvider;
        private final Provider<IAuthFacade> authFacadeProvider;
        /**
         * A memoized registry over two feature factories. PaymentDetailsUseCase, the URL flow
         * processor, the presenters and several screen components all receive this same registry,
         * so they look features up in one map.
         */
        private Provider<FeatureRegistry> featureRegistryProvider;
        /**
         * The session's backend client. Each use case that calls the backend takes it with get()
         * at the moment its own Provider runs.
         */
        private final Provider<PayApiClient> payApiProvider;
        private final Provider<CardsRepositoryBase> cardsRepositoryProvider;
        private final Provider<CardsCacheRepository> cardsCacheProvider;
        private final Provider<UserRepositoryImpl> userRepositoryProvider;
        private final Provider<ContactsDefaultRepository> contactsRepositoryProvider;
        /**
         * Memoized, so the cart screen and both payment details use cases work on one cart
         * repository per activity.
         */
        private Provider<CartRepository> cartRepositoryProvider;
        /**
         * Not memoized: each get() builds a new UserStateUseCase, and every one of them wraps the
         * same user repository object.
         */
        private Provider<UserStateUseCase> userStateUseCaseProvider;
        /**
         * Memoized, so the choice between the URL flow and the cart flow is made once, on the
         * first get(), from paymentData, which never changes.
         */
        private Provider<BasePaymentDetailsUseCase> paymentDetailsUseCaseProvider;
        /**
         * Memoized tracker over the metrica reporter. It is read by the main presenter and the
         * payment component.
         */
        private Provider<AppPerformanceTracker> performanceTrackerProvider;
        private final Provider<CardsUpdateTrigger> cardsUpdateTriggerProvider;
        private final Provider<DefaultOrderRepository> orderRepositoryProvider;

        private ActivitySubcomponentImpl(PaymentData paymentData, BaseDependencies baseDependencies,
                BaseConfig config, Provider<SessionIdBox> sessionIdProvider,
                Provider<FormIdHolder> formIdHolderProvider, Provider<BoltTypeHolder> boltTypeHolderProvider,
                Provider<? extends AbstractMetricaReporter> metricaProvider, Provider<IAuthFacade> authFacadeProvider,
                Provider<NetworkConnectivityMonitor> connectivityMonitorProvider, Provider<PayApiClient> payApiProvider,
                WebViewFacadeProvider webViewFacadeProvider, Provider<UserRepositoryImpl> userRepositoryProvider,
                Provider<CardsCacheRepository> cardsCacheProvider, Provider<CardsRepositoryBase> cardsRepositoryProvider,
                Provider<ContactsDefaultRepository> contactsRepositoryProvider,
                Provider<DefaultOrderRepository> orderRepositoryProvider,
                Provider<CardsUpdateTrigger> cardsUpdateTriggerProvider,
                Provider<ContactsCacheRepository> contactsCacheProvider,
                Provider<SettingsRepositoryImpl> settingsRepositoryProvider) {
            // paymentData is also captured by supplier lambdas of the form () -> paymentData,
            // which read this final field, so they always see the value set here.
            this.paymentData = paymentData;
            this.contactsCacheProvider = contactsCacheProvider;
            this.settingsRepositoryProvider = settingsRepositoryProvider;
            this.userRepositoryProvider = userRepositoryProvider;
            this.cardsCacheProvider = cardsCacheProvider;
            this.cardsRepositoryProvider = cardsRepositoryProvider;
            this.contactsRepositoryProvider = contactsRepositoryProvider;
            this.orderRepositoryProvider = orderRepositoryProvider;
            this.cardsUpdateTriggerProvider = cardsUpdateTriggerProvider;
            this.authFacadeProvider = authFacadeProvider;
            this.connectivityMonitorProvider = connectivityMonitorProvider;
            this.payApiProvider = payApiProvider;
            this.baseDependencies = baseDependencies;
            this.config = config;
            this.sessionIdProvider = sessionIdProvider;
            this.formIdHolderProvider = formIdHolderProvider;
            this.boltTypeHolderProvider = boltTypeHolderProvider;
            this.metricaProvider = metricaProvider;
            this.webViewFacadeProvider = webViewFacadeProvider;
            // This call must stay after the assignments. initialize() reads baseDependencies at
            // once for scopes, dispatchers and context, and would throw NullPointerException if it
            // ran before that field was set.
            initialize();
        }

        /**
         * Fills the navigation tables first, then assigns the routers, the registry and the
         * providers the first screens need. Some lambdas here name fields that are assigned only
         * in initialize2() and initialize4(). They work because they read those fields at get()
         * time, after all four initializers have run.
         */
        private void initialize() {
            // The activity's own flows, keyed by the navigation type each destination implements.
            navigators.put(FeatureScreenNavApi5.class, new SplashDestination());
            navigators.put(FeatureScreenNavApi.class, new AuthorizedPayDestination());
            navigators.put(FeatureScreenNavApi4.class, new PaymentDestination());
            navigators.put(FeatureScreenNavApi2.class, new CheckOutWebViewDestination());
            navigators.put(FeatureScreenNavApi3.class, new OneButtonPaymentDestination());
            // This key is the imported presentation PaymentNavigationApi. The fully qualified base
            // PaymentNavigationApi below is a different class, so it is a separate key and does
            // not replace this entry.
            navigators.put(PaymentNavigationApi.class, new ChangeSplitCardDestination());
            // base's screens (base/presentation/navigation/di's modules).
            navigators.put(com.yandex.pay.base.presentation.navigation.api.FeatureScreenApi.class, new AddCardFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.OnPayScreenApi.class, new BillingContactsFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.SettingsScreenApi.class, new BottomSheetNavFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.ContactsScreenApi.class, new CardBindingReturnFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.CardScreenApi.class, new CardListFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.PaymentNavigationApi.class, new CartFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.AddressScreenApi.class, new CashbackFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.CheckoutScreenApi.class, new ErrorFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.OrderScreenApi.class, new ExternalLinkFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.ProfileScreenApi.class, new SplitInfoFeatureImpl());
            navigators.put(com.yandex.pay.base.presentation.navigation.api.HistoryScreenApi.class, new UserSettingsFeatureImpl());
            // Auth first, then NFC; the LinkedHashSet keeps this order.
            featureNavGraphs.add(new AuthNavProvider());
            featureNavGraphs.add(new NfcNavGraphProvider());

            // Read once and captured by the router lambdas. The routers themselves are built only
            // on their first get().
            final CoroutineScopes scopes = baseDependencies.getCoroutineScopes();
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            final Context context = baseDependencies.getContext();
            // Memoized, so every presenter, screen component and getter receives this one
            // FullscreenRouter2, built over the shared navigator map.
            this.fullscreenRouterProvider = DoubleCheck.provider(() -> new FullscreenRouter2(scopes, navigators));
            // Memoized the same way, over the same navigator map.
            this.bottomSheetRouterProvider = DoubleCheck.provider(() -> new BottomSheetFlowRouter(scopes, navigators));
            // Built on first get(). Each feature factory gets () -> this, a supplier of this
            // subcomponent. Inside a lambda, this still means ActivitySubcomponentImpl, so a
            // feature reaches the activity's dependencies through that supplier only when it calls
            // it.
            this.featureRegistryProvider = DoubleCheck.provider(() -> {
                // Keyed by feature API class, NFC first and then auth; a lookup with any other
                // class finds no factory in this map.
                Map<Class<? extends Feature>, FeatureFactory> features = new LinkedHashMap<>();
                features.put(NfcApi.class, new NfcFeatureFactory(() -> this));
                features.put(AuthFeatureApi.class, new AuthFeatureFactory(() -> this));
                return new FeatureRegistry(features);
            });
            // One CartRepositoryImpl per activity, made with its no-argument constructor.
            this.cartRepositoryProvider = DoubleCheck.provider(CartRepositoryImpl::new);
            this.userStateUseCaseProvider = () -> new UserStateUseCase(dispatchers, userRepositoryProvider.get());
            // Picks the payment details source from paymentData. Any value other than
            // PaymentUrlFlowData, such as cart data, reuses the memoized cart use case from
            // initialize4(). URL flow data gets a PaymentDetailsUseCase built here.
            this.paymentDetailsUseCaseProvider = DoubleCheck.provider(() -> {
                // instanceof would also be false for null, but the factory has already
                // null-checked paymentData, so only its type decides the branch.
                if (!(paymentData instanceof PaymentData.PaymentUrlFlowData)) {
                    // Reads cartPaymentDetailsUseCaseProvider now, at get() time. It is assigned
                    // in initialize4(), so this line would throw NullPointerException if get() ran
                    // before initialize() returned.
                    return cartPaymentDetailsUseCaseProvider.get();
                }
                // One client and one CurrencyConverter are shared by the cashback and split use
                // cases built for this instance.
                PayApiClient api = payApiProvider.get();
                CurrencyConverter currency = new CurrencyConverter();
                // The split merchant repository gets its own new SplitMerchantDataCache here,
                // separate from the one built for BankPaymentDetailsUseCase in
                // paymentComponentFactory. The order repository is the memoized
                // UrlOrderRepository, which the URL flow processors share.
                return new PaymentDetailsUseCase(dispatchers, featureRegistryProvider.get(),
                        orderRepositoryProvider.get(), cashbackRepositoryProvider.get(),
                        transactionOrderRepositoryProvider.get(),
                        new CashbackApplyUseCase(new CashbackUseCase(dispatchers, api, new PaymentRequestConverter(),
                                new CashbackConverter(currency))),
                        new SplitMerchantDataRepository(new SplitMerchantDataCache(),
                                new MerchantFetchUseCase(new SplitMerchantUseCase(dispatchers, api)),
                                config.getMerchantData()),
                        config.getMerchantData(), cartRepositoryProvider.get(), metricaProvider.get(),
                        new SplitUseCase(new SplitPlansUseCase(dispatchers, api, currency, new SplitConverter())),
                        userStateUseCaseProvider.get());
            });
            // Memoized; it reads the metrica reporter once, on its first get().
            this.performanceTrackerProvider = DoubleCheck.provider(
                    () -> new AppPerformanceTracker(metricaProvider.get()));
            // initialize2() to initialize4() read only baseDependencies directly. Every other
            // field they name is read inside lambdas, when those lambdas run.
            initialize2();
            initialize3();
            initialize4();
        }

        /**
         * Final and assigned in the constructor, but declared here next to the providers that read
         * it.
         */
        private final Provider<ContactsCacheRepository> contactsCacheProvider;
        private final Provider<SettingsRepositoryImpl> settingsRepositoryProvider;
        /**
         * One EmptyCashbackRepository per activity. Both payment details use cases, the cashback
         * amount use cases, the cashback info screen and the card input variants all read it.
         */
        private Provider<EmptyCashbackRepository> cashbackRepositoryProvider;
        /**
         * Not memoized: each get() builds a GetCardsUseCase over the session's single cards cache.
         */
        private Provider<GetCardsUseCase> getCardsUseCaseProvider;
        private Provider<GetBillingContactsFlowUseCase> billingContactsFlowUseCaseProvider;
        private Provider<ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider;
        /**
         * Memoized, so both transaction flows, the checkout web view, its PaymentFinisher and the
         * payment screens share one result store.
         */
        private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryProvider;
        /**
         * Memoized order repository of the URL flow. PaymentDetailsUseCase, both URL flow
         * processors and the order metadata repository read this same one.
         */
        private Provider<UrlOrderRepository> transactionOrderRepositoryProvider;
        /**
         * Memoized payment sheet repository of the cart flow. The cart transaction, the cart
         * payment details, the checkout interactor and the payment sheet metadata repository share
         * it.
         */
        private Provider<com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepository> paymentSheetRepositoryProvider;
        private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;
        private Provider<com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase> cashbackAmountUseCaseProvider;
        private Provider<TransactionFetchUseCase> transactionFetchUseCaseProvider;
        private Provider<TransactionAdapter> transactionAdapterProvider;
        private Provider<PaymentTransactionUseCaseImpl> urlFlowTransactionProvider;
        /**
         * Memoized cart flow transaction. Like the URL flow's, it is handed as a Provider to the
         * payment and one-button components.
         */
        private Provider<TransactionProcessor> cartFlowTransactionProvider;
        private Provider<MetadataRepository> metadataRepositoryProvider;
        private Provider<SplitPlanRepository> splitPlanRepositoryProvider;
        private Provider<CardsRepository> plusCardsRepositoryProvider;

        /**
         * The payment graph and the one-button payment: the result kept for the activity, the two flows'
         * transactions (the URL flow's card and split processors, the cart flow's over the payment sheet),
         * each made once for the activity so that every screen of a graph follows the same transaction.
         */
        private void initialize2() {
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            this.cashbackRepositoryProvider = DoubleCheck.provider(EmptyCashbackRepository::new);
            this.getCardsUseCaseProvider = () -> new GetCardsUseCase(dispatchers,
                    new GetCardsStateUseCase(dispatchers, cardsCacheProvider.get()));
            this.billingContactsFlowUseCaseProvider = () -> new GetBillingContactsFlowUseCase(dispatchers,
                    new GetBillingContactsStateFlowUseCase(dispatchers, contactsRepositoryProvider.get()));
            // Built fresh on each get(). It combines the order's required fields, phone and e-mail
            // validation, the current and the selected billing contacts, and a select use case
            // that receives a SetContactEmailUseCase over the settings repository.
            // billingContactsFlowUseCaseProvider is not memoized, so its two get() calls give two
            // separate use cases over the same contacts repository.
            this.resolveBillingContactUseCaseProvider = () -> new ResolveBillingContactUseCase(dispatchers,
                    new GetRequiredFieldsUseCase(dispatchers, new GetRequiredFieldsFlowUseCase(dispatchers, orderRepositoryProvider.get())),
                    new ValidateContactsUseCase(dispatchers, new ValidatePhoneUseCase(dispatchers), new ValidateEmailUseCase(dispatchers)),
                    new GetCurrentBillingContactsUseCase(dispatchers, billingContactsFlowUseCaseProvider.get()),
                    new GetCurrentSelectedBillingContactUseCase(dispatchers,
                            new SelectedBillingContactUseCase(dispatchers, billingContactsFlowUseCaseProvider.get())),
                    new SelectBillingContactUseCase(dispatchers, contactsRepositoryProvider.get(),
                            new SetContactEmailUseCase(dispatchers, settingsRepositoryProvider.get())));
            this.paymentResultRepositoryProvider = DoubleCheck.provider(PaymentResultRepositoryImpl::new);
            // The fetch chain and the OrderUrlHolder are made once, because the Provider is
            // memoized. The supplier returns paymentData on each call, and GetOrderUseCase
            // receives its own CartConverter from cartConverter().
            this.transactionOrderRepositoryProvider = DoubleCheck.provider(() -> new UrlOrderRepository(
                    new OrderUrlHolder(), new OrderFetchUseCase(new GetOrderUseCase(dispatchers, payApiProvider.get(),
                            cartConverter(), new MetadataConverter(), new ContactsConverter(), new CurrencyConverter())),
                    () -> paymentData));
            // The cast to CartFlowData sits inside the supplier, so building the repository never
            // checks the type. The supplier throws ClassCastException only when it is invoked
            // while paymentData is not a CartFlowData.
            this.paymentSheetRepositoryProvider = DoubleCheck.provider(
                    () -> new com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepository(
                            () -> (PaymentData.CartFlowData) paymentData, new CreatePaymentSheetUseCase(dispatchers, config),
                            new PaymentSheetHolder()));
            // Not memoized: each get() builds a new default card use case over the same cards
            // repository. The two URL flow processors each call get(), so they hold separate
            // instances.
            this.getDefaultCardUseCaseProvider = () -> new GetDefaultCardUseCase(dispatchers,
                    new DefaultCardFlowUseCase(dispatchers, cardsRepositoryProvider.get()));
            this.cashbackAmountUseCaseProvider = () -> new com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase(
                    dispatchers, cashbackRepositoryProvider.get());
            // New per get(): StartTransactionUseCase with a client info converter and the backend
            // client.
            this.transactionFetchUseCaseProvider = () -> new TransactionFetchUseCase(
                    new StartTransactionUseCase(dispatchers, new ClientInfoConverter(), payApiProvider.get()));
            // New per get(): the polling use case, given the backend client and the metrica
            // reporter.
            this.transactionAdapterProvider = () -> new TransactionAdapter(
                    new TransactionPollingUseCase(dispatchers, payApiProvider.get(), metricaProvider.get()));
            // Memoized transaction use case of the URL flow. One SessionBindingUseCase is built
            // and passed to both processors. Each processor calls get() on the unmemoized
            // providers, so each gets its own cashback amount, default card, fetch and adapter
            // instances.
            this.urlFlowTransactionProvider = DoubleCheck.provider(() -> {
                SessionBindingUseCase sessionBinding = new SessionBindingUseCase(
                        new com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase(
                                dispatchers, payApiProvider.get()));
                // CardTransactionProcessor is the first processor argument. Only the second one,
                // the fully qualified processors TransactionProcessor, also receives the feature
                // registry and a JSON serializer.
                return new PaymentTransactionUseCaseImpl(dispatchers, authFacadeProvider.get(),
                        paymentResultRepositoryProvider.get(), metricaProvider.get(),
                        new CardTransactionProcessor(config, cashbackAmountUseCaseProvider.get(),
                                getDefaultCardUseCaseProvider.get(), transactionOrderRepositoryProvider.get(),
                                sessionBinding, transactionFetchUseCaseProvider.get(), transactionAdapterProvider.get(),
                                metricaProvider.get()),
                        new com.yandex.pay.domain.usecases.transaction.processors.TransactionProcessor(config,
                                cashbackAmountUseCaseProvider.get(), featureRegistryProvider.get(),
                                getDefaultCardUseCaseProvider.get(), transactionOrderRepositoryProvider.get(),
                                sessionBinding, transactionFetchUseCaseProvider.get(), transactionAdapterProvider.get(),
                                new KotlinJsonSerializer(), metricaProvider.get()));
            });
            // Memoized. It receives the payment sheet repository, a render repository, an order
            // creation use case, transaction start and polling, the selected contact and billing
            // field checks, the result store, auth and metrica. The CartRenderDetailsRepository
            // gets a new domain CartRepository, not the memoized CartRepositoryImpl.
            this.cartFlowTransactionProvider = DoubleCheck.provider(() -> {
                PayApiClient api = payApiProvider.get();
                CurrencyConverter currency = new CurrencyConverter();
                return new TransactionProcessor(dispatchers, paymentSheetRepositoryProvider.get(),
                        getDefaultCardUseCaseProvider.get(),
                        new CartRenderDetailsRepository(new RenderUseCase(
                                new com.yandex.pay.base.network.usecases.render.RenderUseCase(dispatchers, api,
                                        new PaymentCartConverter(new ProductsListConverter()),
                                        new RenderDetailsConverter2(cartConverter(), new ContactsConverter(), currency),
                                        currency)),
                                new com.yandex.pay.domain.repositories.order.cart.CartRepository(),
                                paymentSheetRepositoryProvider.get()),
                        new OrderCreateUseCase(new CreateOrderUseCase(dispatchers, api, cartConverter(),
                                new ContactConverter(), currency)),
                        transactionFetchUseCaseProvider.get(), transactionAdapterProvider.get(),
                        cashbackAmountUseCaseProvider.get(),
                        new GetCurrentSelectedBillingContactUseCase(dispatchers,
                                new SelectedBillingContactUseCase(dispatchers, billingContactsFlowUseCaseProvider.get())),
                        new HasBillingFieldsUseCase(dispatchers, new GetRequiredFieldsUseCase(dispatchers,
                                new GetRequiredFieldsFlowUseCase(dispatchers, orderRepositoryProvider.get()))),
                        paymentResultRepositoryProvider.get(), authFacadeProvider.get(), metricaProvider.get());
            });
            // Hands over paymentData and both metadata repositories as suppliers. The payment
            // sheet one wraps the cart flow's repository, and the order one wraps the URL flow's
            // order repository.
            this.metadataRepositoryProvider = MetadataRepositoryFactory.create(() -> paymentData,
                    () -> new PaymentSheetMetadataRepository(paymentSheetRepositoryProvider.get()),
                    () -> new OrderMetadataRepository(transactionOrderRepositoryProvider.get()));
            // One split plan repository and one plus cards repository per activity; the plus cards
            // one is given to CardsStateUseCase in the payment component.
            this.splitPlanRepositoryProvider = DoubleCheck.provider(SplitPlanRepository::new);
            this.plusCardsRepositoryProvider = DoubleCheck.provider(CardsRepository::new);
        }

        /**
         * Builds a new converter tree on every call, so each use case that calls it owns its own
         * CartConverter. DimensionsConverter is made twice: once for the items and once for the
         * cart.
         */
        private CartConverter cartConverter() {
            return new CartConverter(
                    new CartItemsConverter(new CartItemQuantityConverter(), new DimensionsConverter(),
                            new ReceiptConverter(new RenderDetailsConverter3(),
                                    new RenderDetailsConverter(new CompanyConverter(), new PhonesConverter()),
                                    new FractionConverter())),
                    new CartTotalConverter(), new DimensionsConverter(), new StatusItemConverter(), new ItemConverter());
        }

        private Provider<CardBindingUseCase> cardBindingUseCaseProvider;
        private Provider<CardInputController> cardInputControllerProvider;
        private Provider<CardNumberValidator> cardNumberValidatorProvider;
        private Provider<NfcHintStorage> nfcHintStorageProvider;
        private Provider<AuthFeatureApi> authFeatureApiProvider;
        private Provider<AuthListener> authListenerProvider;

        /**
         * base's screens: card binding (over the Trust and mobile payment services, which the session's
         * client does not reach), the card input helpers, the card list, billing contacts, user settings
         * and cash-back.
         */
        private void initialize3() {
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            final Context context = baseDependencies.getContext();
            // Memoized, so the OkHttpClient, the router and the Trust and mobile payment clients
            // below are built once per activity, on first get().
            this.cardBindingUseCaseProvider = DoubleCheck.provider(() -> {
                AbstractMetricaReporter metrica = metricaProvider.get();
                IAuthFacade auth = authFacadeProvider.get();
                // One NetworkApiModule supplies the SSL setup, the base URLs and the Trust
                // environment, each chosen from config.getEnvironment().
                NetworkApiModule module = new NetworkApiModule();
                // The interceptors take the SessionIdBox and FormIdHolder returned at this moment.
                // Because the use case is memoized, the client keeps those objects for the rest of
                // the activity.
                OkHttpClient client = module.provideAuthOkHttpClient$core_network_release(
                        module.provideSslContentCreator$core_network_release(config.getEnvironment()),
                        new AuthInterceptor(auth), new SessionIdInterceptor(sessionIdProvider.get()),
                        new FormIdInterceptor(formIdHolderProvider.get()), new ClientInfoInterceptor(context));
                KotlinJsonSerializer serializer = new KotlinJsonSerializer();
                // Both flag values map to the same client, so whichever key the services look up,
                // they send through this one client with its interceptors.
                Map<YesNoFlag, OkHttpClient> clients = new LinkedHashMap<>();
                clients.put(YesNoFlag.YES, client);
                clients.put(YesNoFlag.NO, client);
                // The router picks the executor by ServiceType. Only Trust and MobPayment are
                // registered in this map.
                Map<ServiceType, RequestExecutor> services = new LinkedHashMap<>();
                services.put(ServiceType.Trust, new TrustApiService(
                        module.provideTrustApiBaseUrl$core_network_release(config.getEnvironment()), clients, serializer));
                services.put(ServiceType.MobPayment, new MobilePaymentApi(
                        module.provideMobilePaymentApiBaseUrl$core_network_release(config.getEnvironment()), clients, serializer));
                // Receives the connectivity monitor and the auth facade alongside the service map.
                NetworkRouter router = new NetworkRouter(dispatchers, connectivityMonitorProvider.get(), services, auth);
                // One logger, reporting to the same metrica, is shared by the Trust client and the
                // mobile payment gateway.
                MetricaRequestLogger logger = new MetricaRequestLogger(metrica);
                // Only the Trust client receives polling options from the core network module.
                TrustApiClient trust = new TrustApiClient(router, logger, serializer,
                        CoreNetworkModule.Companion.providePollingOptions$core_network_release());
                MobilePaymentGatewayImpl mobPayment = new MobilePaymentGatewayImpl(router, logger, serializer);
                TrustEnvironment trustEnvironment = module.provideTrustEnvironment$core_network_release(config.getEnvironment());
                // The backend client feeds the user info use case and the card confirmation use
                // case.
                PayApiClient api = payApiProvider.get();
                // The arguments cover, in order: card data encryption, the new binding request,
                // verification with the user profile, the binding status check, confirmation
                // through the backend, and a SetCardUseCase given both the cards cache and the
                // cards repository.
                return new CardBindingUseCase(dispatchers,
                        new CardBindingSuspendAdapter(new CardDataEncryptor(context, trustEnvironment, dispatchers)),
                        new CardBindingRequestUseCase(new NewCardBindingUseCase(dispatchers, trust, auth, trustEnvironment)),
                        new CardBindingStatusUseCase(new CardBindingVerifyUseCase(dispatchers, mobPayment, auth,
                                new UserProfileUseCase(new UserInfoUseCase(dispatchers, api, new ImageLoader(context, dispatchers))),
                                trustEnvironment)),
                        new CardBindingAdapter(new CheckCardBindingUseCase(dispatchers, trust, auth, trustEnvironment, metrica)),
                        new CardBindingConfirmUseCase(new com.yandex.pay.base.network.usecases.cardbinding.CardBindingUseCase(
                                dispatchers, api, new CardConverter(), new CardConverter3(new CardTypeConverter(),
                                        new CardNetworkConverter(), new CardFlagsConverter()), new CardLogoConverter(), config)),
                        new SetCardUseCase(dispatchers, cardsCacheProvider.get(), cardsRepositoryProvider.get()), metrica);
            });
            // Memoized, so the validator, the network image provider and the input formatter all
            // wrap one CardInputController per activity.
            this.cardInputControllerProvider = DoubleCheck.provider(() -> new CardInputController(new CardInputHelper()));
            // New per get(): length, Luhn, non-empty expiry, expiry and CVV length validators,
            // passed in that order over the shared controller.
            this.cardNumberValidatorProvider = () -> new CardNumberValidator(cardInputControllerProvider.get(),
                    new CardNumberLengthValidator(), new LuhnValidator(), new ExpiryDateNonEmptyValidator(),
                    new ExpiryDateValidator(), new CvvLengthValidator());
            // Memoized. Its shared preferences are obtained from the context and the configured
            // environment.
            this.nfcHintStorageProvider = DoubleCheck.provider(() -> NfcSettingsStoreFactory.newInstance(
                    SharedPreferencesProvider.provideSharedPreferences(context, config.getEnvironment())));
            // Looks the auth feature up in the registry on every get().
            this.authFeatureApiProvider = () -> AuthFeatureModule.Companion.provideAuthFeature(featureRegistryProvider.get());
            // New per get(): an AuthLoginHandler over the fullscreen router and the pay flow that
            // ActivityModule derives from paymentData.
            this.authListenerProvider = () -> new AuthLoginHandler(fullscreenRouterProvider.get(),
                    ActivityModule.Companion.providesPayFlow(paymentData));
        }

        private Provider<GetPaymentDetailsUseCase> cartPaymentDetailsUseCaseProvider;
        private Provider<CheckoutWebViewViewModelCreator> checkoutWebViewViewModelCreatorProvider;

        /**
         * The cart flow's payment details (the payment sheet made from the cart the activity was given,
         * rendered by the backend) and the checkout web view's view model over the same payment sheet.
         */
        private void initialize4() {
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            // Memoized cart flow payment details. The render use case here and the one in the cart
            // transaction are separate instances with separate converters, while both reach the
            // same payment sheet repository.
            this.cartPaymentDetailsUseCaseProvider = DoubleCheck.provider(() -> {
                PayApiClient api = payApiProvider.get();
                CurrencyConverter currency = new CurrencyConverter();
                RenderUseCase render = new RenderUseCase(
                        new com.yandex.pay.base.network.usecases.render.RenderUseCase(dispatchers, api,
                                new PaymentCartConverter(new ProductsListConverter()),
                                new RenderDetailsConverter2(cartConverter(), new ContactsConverter(), currency), currency));
                // Used by paymentDetailsUseCaseProvider whenever paymentData is not
                // PaymentUrlFlowData.
                return new GetPaymentDetailsUseCase(dispatchers, paymentSheetRepositoryProvider.get(),
                        orderRepositoryProvider.get(), cashbackRepositoryProvider.get(),
                        CartRenderInteractorProvider.newInstance(render,
                                new com.yandex.pay.domain.repositories.order.cart.CartRepository(),
                                paymentSheetRepositoryProvider.get()),
                        new CashbackApplyUseCase(new CashbackUseCase(dispatchers, api, new PaymentRequestConverter(),
                                new CashbackConverter(currency))),
                        config.getMerchantData(), cartRepositoryProvider.get(), metricaProvider.get());
            });
            // Not memoized: each get() makes a new creator. The pay base URL is computed twice
            // from config, once for the creator and once inside the interactor supplier. The
            // interactor takes the session id box returned when that supplier runs.
            this.checkoutWebViewViewModelCreatorProvider = () -> CheckoutWebViewViewModelCreator.create(
                    this::storeConfig, fullscreenRouterProvider::get,
                    () -> new NetworkApiModule().providePayApiBaseUrl$core_network_release(config.getEnvironment()),
                    () -> CheckoutInteractorFactory.newInstance(dispatchers,
                            new NetworkApiModule().providePayApiBaseUrl$core_network_release(config.getEnvironment()),
                            CheckoutAuthorityFactory.provideAuthority$bolt_prodRelease(config.getEnvironment()),
                            authFacadeProvider.get(), new KotlinJsonSerializer(), sessionIdProvider.get(),
                            paymentSheetRepositoryProvider.get(), CheckoutConvertersFactory.newInstance()),
                    CheckoutStateFactory.create(), KotlinJsonSerializer::new, paymentResultRepositoryProvider::get,
                    () -> new PaymentFinisher(fullscreenRouterProvider.get(), metricaProvider.get(),
                            paymentResultRepositoryProvider.get()),
                    metricaProvider::get, authFeatureApiProvider, authListenerProvider);
        }

        /**
         * Reads the store configuration from baseDependencies on every call. Components receive it
         * as this::storeConfig, so each of them asks for it when it needs it.
         */
        private IntentScopes storeConfig() {
            return baseDependencies.getStoreConfig();
        }

        /**
         * Returns the map object itself, the same one the routers were given.
         */
        @Override
        public Map<Class<? extends FeatureNavigator>, FeatureNavigator> navigation() {
            return navigators;
        }

        /**
         * Returns the set object itself, filled in initialize().
         */
        @Override
        public Set<FeatureNavGraphProvider> featuresNavigation() {
            return featureNavGraphs;
        }

        /**
         * Each call returns a new factory lambda, and each view model it makes gets the activity's
         * shared router, registry, tracker and auth. The fullscreen router is passed twice, so
         * both slots hold the same FullscreenRouter2.
         */
        @Override
        public MainViewModel.Factory getActivityViewModelFactory() {
            return handle -> MainPresenterFactory.newInstance(storeConfig(), handle,
                    ActivityModule.Companion.providesPayFlow(paymentData), boltTypeHolderProvider.get(),
                    formIdHolderProvider.get(), metricaProvider.get(), performanceTrackerProvider.get(),
                    featureRegistryProvider.get(), fullscreenRouterProvider.get(), fullscreenRouterProvider.get(),
                    authFacadeProvider.get(), cardsUpdateTriggerProvider.get());
        }

        /**
         * Builds the state provider and calls get() on it at once, so each call yields a new view
         * model factory. The connectivity monitor fills two slots with the same object.
         */
        @Override
        public NetworkSnackBarViewModel.Factory getNetworkSnackBarViewModelFactory() {
            return NetworkSnackBarStateProviderFactory.create(NetworkSnackBarStateFactory.create(
                    this::storeConfig, fullscreenRouterProvider::get, connectivityMonitorProvider::get,
                    connectivityMonitorProvider::get)).get();
        }

        @Override
        public SplashComponent.Factory splashComponentFactory() {
            // Each call yields a new anonymous SplashComponent.
            return () -> new SplashComponent() {
                @Override
                public SplashViewModel.SplashViewModelFactory getSplashViewModelFactory() {
                    // ActivitySubcomponentImpl.this::storeConfig is needed here, because inside
                    // the anonymous class a bare this would mean the SplashComponent. The other
                    // dependencies are passed as method references, and each call builds a new
                    // SplashPresenterFactory and takes its get().
                    return () -> new SplashPresenterFactory(ActivitySubcomponentImpl.this::storeConfig,
                            fullscreenRouterProvider::get, featureRegistryProvider::get,
                            getCardsUseCaseProvider::get,
                            cardsRepositoryProvider::get, userStateUseCaseProvider::get,
                            paymentDetailsUseCaseProvider::get,
                            billingContactsFlowUseCaseProvider::get, authFacadeProvider::get).get();
                }

                @Override
                public ServerErrorViewModel.ServerErrorViewModelFactory getServerErrorViewModel() {
                    // Takes values, not Providers: each view model gets the config, the session id
                    // box and the router as they are at that moment.
                    return () -> new ServerErrorViewModel(storeConfig(), sessionIdProvider.get(),
                            fullscreenRouterProvider.get());
                }
            };
        }

        @Override
        public OnboardingComponent.Factory loginOnBoardingComponentFactory() {
            // Two nested lambdas: the factory's method returns a component, and that component's
            // method returns the onboarding view model factory.
            return () -> () -> OnboardingViewModelFactoryProvider.create(OnboardingViewModelCreator.create(
                    this::storeConfig, fullscreenRouterProvider::get,
                    authFeatureApiProvider::get, metricaProvider::get, authListenerProvider::get)).get();
        }

        /**
         * Each call makes a new payment component factory. The () -> new ... arguments build a
         * fresh use case on every get(). The memoized providers, such as the two transaction
         * providers, the metadata repository and the result store, keep one instance for the
         * activity, so the payment screens share them.
         */
        @Override
        public PaymentComponent.Factory paymentComponentFactory() {
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            // BankPaymentDetailsUseCase builds its own SplitMerchantDataCache but wraps the shared
            // payment details use case. Both transaction providers are passed, so the choice
            // between them is not made here.
            return DaggerPaymentComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    performanceTrackerProvider::get, featureRegistryProvider::get,
                    () -> new SetDefaultCardUseCase(dispatchers, cardsRepositoryProvider.get(), cardsCacheProvider.get(),
                            new SetUserNameUseCase(dispatchers, settingsRepositoryProvider.get())),
                    metricaProvider::get, authFacadeProvider::get, connectivityMonitorProvider::get,
                    () -> new DefaultCardFlowUseCase(dispatchers, cardsRepositoryProvider.get()),
                    userStateUseCaseProvider::get, paymentDetailsUseCaseProvider::get,
                    resolveBillingContactUseCaseProvider,
                    () -> new BankPaymentDetailsUseCase(dispatchers, new SplitMerchantDataRepository(
                            new SplitMerchantDataCache(), new MerchantFetchUseCase(
                                    new SplitMerchantUseCase(dispatchers, payApiProvider.get())),
                            config.getMerchantData()), paymentDetailsUseCaseProvider.get()),
                    metadataRepositoryProvider, paymentResultRepositoryProvider::get, splitPlanRepositoryProvider::get,
                    this::navigation,
                    () -> new PlusCardSyncUseCase(dispatchers, new CardBindingConfirmUseCase(
                            new com.yandex.pay.base.network.usecases.cardbinding.CardBindingUseCase(dispatchers,
                                    payApiProvider.get(), new CardConverter(), new CardConverter3(new CardTypeConverter(),
                                            new CardNetworkConverter(), new CardFlagsConverter()),
                                    new CardLogoConverter(), config)),
                            new SetCardUseCase(dispatchers, cardsCacheProvider.get(), cardsRepositoryProvider.get()),
                            metricaProvider.get(), new PlusCardStateReporter(metricaProvider.get()),
                            featureRegistryProvider.get()),
                    () -> new CardsStateUseCase(dispatchers, metricaProvider.get(), getCardsUseCaseProvider.get(),
                            new DefaultCardFlowUseCase(dispatchers, cardsRepositoryProvider.get()),
                            new com.yandex.pay.base.core.usecases.cards.CashbackAmountUseCase(dispatchers,
                                    cashbackRepositoryProvider.get()), plusCardsRepositoryProvider.get()),
                    () -> paymentData, urlFlowTransactionProvider, cartFlowTransactionProvider,
                    () -> webViewFacadeProvider, formIdHolderProvider, sessionIdProvider);
        }

        /**
         * Gets the bottom sheet router, not the fullscreen one.
         */
        @Override
        public ChangeSplitCardComponent.Factory changeSplitCardComponentFactory() {
            return DaggerChangeSplitCardComponent.factory(this::storeConfig, featureRegistryProvider::get,
                    bottomSheetRouterProvider::get, getDefaultCardUseCaseProvider::get,
                    metricaProvider::get, () -> webViewFacadeProvider);
        }

        /**
         * Receives the same memoized transaction, result and metadata providers as the payment
         * component, so one-button payment shares those instances with it. NavigationFlows::new
         * makes a new object on each get().
         */
        @Override
        public OneButtonPaymentComponent.Factory oneButtonPaymentComponentFactory() {
            return DaggerOneButtonPaymentComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    userStateUseCaseProvider::get, NavigationFlows::new, metricaProvider::get,
                    paymentResultRepositoryProvider::get, metadataRepositoryProvider, authFacadeProvider::get,
                    () -> new DefaultCardFlowUseCase(baseDependencies.getCoroutineDispatchers(),
                            cardsRepositoryProvider.get()),
                    paymentDetailsUseCaseProvider::get, () -> paymentData, urlFlowTransactionProvider,
                    cartFlowTransactionProvider, () -> webViewFacadeProvider);
        }

        @Override
        public CheckoutWebViewComponent.Factory checkoutWebViewComponentFactory() {
            // Each request for a view model factory goes through the unmemoized provider and so
            // gets a new creator.
            return () -> () -> CheckoutWebViewViewModelCreatorProvider.create(
                    checkoutWebViewViewModelCreatorProvider.get()).get();
        }

        @Override
        public CartComponent.Factory cartComponentFactory() {
            // The cart screen gets the memoized cart repository that the payment details use cases
            // also read.
            return DaggerCartComponent.factory(fullscreenRouterProvider::get, this::storeConfig,
                    baseDependencies::getCoroutineDispatchers, cartRepositoryProvider::get, metricaProvider::get);
        }

        @Override
        public UserSettingsComponent.UserSettingsDependencies userSettingsComponentFactory() {
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            // Both suppliers build fresh use cases per get(), over the shared order and contacts
            // repositories.
            return DaggerUserSettingsComponent.factory(fullscreenRouterProvider::get, this::storeConfig,
                    () -> new GetRequiredFieldsFlowUseCase(dispatchers, orderRepositoryProvider.get()),
                    () -> new SelectedBillingContactUseCase(dispatchers, billingContactsFlowUseCaseProvider.get()),
                    metricaProvider::get, authFeatureApiProvider, authListenerProvider);
        }

        @Override
        public CashbackInfoComponent.CashbackInfoDependencies cashbackComponentFactory() {
            // CashbackListProvider wraps the memoized EmptyCashbackRepository.
            return DaggerCashbackInfoComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    () -> new CashbackListProvider(cashbackRepositoryProvider.get()), metricaProvider::get);
        }

        @Override
        public CardBindingFlowComponent.Factory cardBindingComponentFactory() {
            // Passes the memoized card binding use case and input controller, so every card input
            // screen of this activity shares one network chain and one controller.
            return DaggerCardBindingFlowComponent.factory(this::storeConfig, bottomSheetRouterProvider::get,
                    cardBindingUseCaseProvider, this::navigation, resolveBillingContactUseCaseProvider,
                    cardNumberValidatorProvider, () -> new CardNetworkImageProvider(cardInputControllerProvider.get()),
                    () -> new CardInputFormatter(cardInputControllerProvider.get()), CardNumberFormatter::new,
                    CardExpiryParser::new, getCardsUseCaseProvider, featureRegistryProvider::get, nfcHintStorageProvider,
                    metricaProvider::get, () -> webViewFacadeProvider, sessionIdProvider::get, userStateUseCaseProvider::get);
        }

        @Override
        public SplitErrorComponent.SplitErrorDependencies errorComponentFactory() {
            // Needs only the store config and the fullscreen router.
            return DaggerSplitErrorComponent.factory(this::storeConfig, fullscreenRouterProvider::get);
        }

        @Override
        public BillingContactsFlowComponent.BillingContactsFlowDependencies billingContactListComponentFactory() {
            final CoroutineDispatchers dispatchers = baseDependencies.getCoroutineDispatchers();
            // One mapper chain is built per call and handed to the create, delete and update use
            // cases made by the suppliers below.
            final ContactChangesErrorMapper errors = new ContactChangesErrorMapper(new ContactsErrorMapper(new ContactErrorMapper()));
            // Create, delete and update each wrap their network use case in a different adapter
            // (fetch, save, search), and each is given the same contacts cache and error mapper.
            return DaggerBillingContactsFlowComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    bottomSheetRouterProvider::get, metricaProvider::get, billingContactsFlowUseCaseProvider,
                    () -> new IsOwnerServiceMatchUseCase(dispatchers, new GetPayContactsTypeUseCase(dispatchers)),
                    () -> new SelectBillingContactUseCase(dispatchers, contactsRepositoryProvider.get(),
                            new SetContactEmailUseCase(dispatchers, settingsRepositoryProvider.get())),
                    () -> new CreateContactUseCase(dispatchers, contactsCacheProvider.get(), new ContactsFetchUseCase(
                            new com.yandex.pay.base.network.usecases.contact.CreateContactUseCase(dispatchers,
                                    new ContactConverter(), payApiProvider.get())), errors, metricaProvider.get()),
                    () -> new DeleteContactUseCase(dispatchers, new ContactsSaveUseCase(
                            new com.yandex.pay.base.network.usecases.contact.DeleteContactUseCase(dispatchers,
                                    payApiProvider.get())), contactsCacheProvider.get(), errors, metricaProvider.get()),
                    () -> new UpdateContactUseCase(dispatchers, new ContactsSearchUseCase(
                            new com.yandex.pay.base.network.usecases.contact.UpdateContactUseCase(dispatchers,
                                    new ContactConverter(), payApiProvider.get())), contactsCacheProvider.get(), errors,
                            metricaProvider.get()),
                    () -> new GetRequiredFieldsUseCase(dispatchers,
                            new GetRequiredFieldsFlowUseCase(dispatchers, orderRepositoryProvider.get())),
                    () -> new ValidateEmailUseCase(dispatchers), () -> new ValidatePhoneUseCase(dispatchers));
        }

        @Override
        public SplitInfoComponent.SplitInfoDependencies splitInfoComponentFactory() {
            // Needs only the fullscreen router and the store config.
            return DaggerSplitInfoComponent.factory(fullscreenRouterProvider::get, this::storeConfig);
        }

        @Override
        public CardListComponent.Factory cardListComponentFactory() {
            // SetDefaultCardUseCase and CardSizeProvider are built anew on each get(), over the
            // shared cards repository and cache.
            return DaggerCardListComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    getCardsUseCaseProvider,
                    () -> new SetDefaultCardUseCase(baseDependencies.getCoroutineDispatchers(), cardsRepositoryProvider.get(),
                            cardsCacheProvider.get(), new SetUserNameUseCase(baseDependencies.getCoroutineDispatchers(),
                                    settingsRepositoryProvider.get())),
                    () -> new CardSizeProvider(cardsCacheProvider.get()));
        }

        @Override
        public BottomSheetNavComponent.BottomSheetNavDependencies bottomSheetNavComponentFactory() {
            // The bottom sheet router fills two slots, next to the navigator map and the nav graph
            // set.
            return DaggerBottomSheetNavComponent.factory(bottomSheetRouterProvider::get, this::storeConfig,
                    bottomSheetRouterProvider::get, this::navigation, this::featuresNavigation);
        }

        @Override
        public ExternalLinkComponent.ExternalLinkDependencies externalLinkComponentFactory() {
            // Needs the store config, the fullscreen router and the web view facade.
            return DaggerExternalLinkComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    () -> webViewFacadeProvider);
        }

        @Override
        public CardInputFlowComponent.CardInputFlowComponentBuilder paymentCardBindingContinueVariantComponent() {
            // The continue variant uses the bottom sheet router and also receives
            // PaymentProperties::new and NavigationFlows::new, each making a new object per get().
            return DaggerCardInputFlowComponent.factory(this::storeConfig, bottomSheetRouterProvider::get,
                    cardBindingUseCaseProvider, cardNumberValidatorProvider,
                    () -> new CardNetworkImageProvider(cardInputControllerProvider.get()),
                    () -> new CardInputFormatter(cardInputControllerProvider.get()), CardNumberFormatter::new,
                    CardExpiryParser::new, getCardsUseCaseProvider, userStateUseCaseProvider::get,
                    featureRegistryProvider::get, nfcHintStorageProvider, cashbackRepositoryProvider::get,
                    metricaProvider::get, authListenerProvider, authFeatureApiProvider, () -> webViewFacadeProvider,
                    PaymentProperties::new, NavigationFlows::new);
        }

        @Override
        public ReturnVariantComponent.ComponentFactory paymentCardBindingReturnVariantComponent() {
            // The return variant uses the fullscreen router instead, and also receives the session
            // id box provider.
            return DaggerReturnVariantComponent.factory(this::storeConfig, fullscreenRouterProvider::get,
                    cardBindingUseCaseProvider, NavigationFlows::new, cardNumberValidatorProvider,
                    () -> new CardNetworkImageProvider(cardInputControllerProvider.get()),
                    () -> new CardInputFormatter(cardInputControllerProvider.get()), CardNumberFormatter::new,
                    CardExpiryParser::new, getCardsUseCaseProvider, userStateUseCaseProvider::get,
                    featureRegistryProvider::get, nfcHintStorageProvider, cashbackRepositoryProvider::get,
                    metricaProvider::get, authListenerProvider, authFeatureApiProvider, () -> webViewFacadeProvider,
                    sessionIdProvider::get);
        }

        private static UnsupportedOperationException notWired(String component) {
            return new UnsupportedOperationException(
                    "ActivitySubcomponent: " + component + " is not wired to the activity yet");
        }

        @Override
        public Context getApplicationContext() {
            return baseDependencies.getContext();
        }

        @Override
        public FeaturesComponentsStore getFeaturesComponentsStore() {
            return featuresComponentsStore;
        }

        /**
         * Goes through the provider on every call rather than keeping the reporter here.
         */
        @Override
        public AbstractMetricaReporter getMetrica() {
            return metricaProvider.get();
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            return baseDependencies.getCoroutineDispatchers();
        }

        /**
         * The memoized BottomSheetFlowRouter.
         */
        @Override
        public BottomSheetRouter getBottomSheetRouter() {
            return bottomSheetRouterProvider.get();
        }

        /**
         * getFullscreenRouter() and getRouter() both return the same memoized FullscreenRouter2.
         */
        @Override
        public FullscreenRouter getFullscreenRouter() {
            return fullscreenRouterProvider.get();
        }

        @Override
        public FullscreenRouter getRouter() {
            return fullscreenRouterProvider.get();
        }

        /**
         * Same as storeConfig(): read again from baseDependencies on each call.
         */
        @Override
        public IntentScopes getStoreConfig() {
            return storeConfig();
        }

        /**
         * Goes through the session's provider on each call.
         */
        @Override
        public IAuthFacade getAuthFacade() {
            return authFacadeProvider.get();
        }
    }
}
