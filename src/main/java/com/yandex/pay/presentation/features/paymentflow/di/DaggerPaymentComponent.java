/*
 * Wires the payment graph's six screen factories from the providers its parent supplies. factory()
 * returns a Factory lambda. Each create() first builds the providers the screens share (the
 * payment interactor, the finisher, the restarter and two plus card reporters) and then hands them
 * to each screen's factory provider. PaymentComponentImpl only stores the six resulting providers
 * and calls get() on one per getter, casting two that are kept raw. Every create() builds its
 * shared providers anew, so separate components never share them.
 */
package com.yandex.pay.presentation.features.paymentflow.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.contracts.AppLifecycleContract;
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository;
import com.yandex.pay.base.core.repositories.split.SplitPlanRepository;
import com.yandex.pay.base.core.usecases.cards.CardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase;
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.models.session.SessionIdBox;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;
import com.yandex.pay.domain.usecases.creditpayment.BankPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardBankSdkReporter;
import com.yandex.pay.domain.usecases.pluscard.PlusCardStateReporter;
import com.yandex.pay.domain.usecases.pluscard.PlusCardSyncUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl;
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.Confirm3dsFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.Confirm3dsViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.LoadingFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.loading.LoadingViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFlowPresenter;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFlowViewModelFactoryImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFlowViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentRestarter;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentScreenViewModelFactoryImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentScreenViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentSessionStoreProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailPresenterFactory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailPresenterFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailResultPresenter;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.SuccessPresenterFactory;
import com.yandex.pay.presentation.features.paymentflow.result.success.SuccessPresenterProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds PaymentComponent (the payment graph's screens), written in the style of a generated Dagger
 * component (no annotation processor here). The parent (the activity component) hands over its
 * own bindings as providers; the payment interactor comes from PaymentInteractorModule, the plus
 * card reporters are built from the reporter, and the finisher and restarter from their providers.
 */
public final class DaggerPaymentComponent {

    private DaggerPaymentComponent() {
    }

    /**
     * The providers are captured by the lambda below without a null check, so a null one is first
     * touched only when create() runs or when a provider built from it is asked for a value.
     */
    public static PaymentComponent.Factory factory(Provider<IntentScopes> storeConfigProvider,
            Provider<FullscreenRouter> routerProvider, Provider<AppLifecycleContract> appLifecycleProvider,
            Provider<FeatureRegistry> featureRegistryProvider, Provider<SetDefaultCardUseCase> setDefaultCardProvider,
            Provider<AbstractMetricaReporter> metricaProvider, Provider<IAuthFacade> authFacadeProvider,
            Provider<NetworkConnection> networkConnectionProvider,
            Provider<DefaultCardFlowUseCase> defaultCardFlowProvider, Provider<UserStateUseCase> userStateProvider,
            Provider<BasePaymentDetailsUseCase> paymentDetailsProvider,
            Provider<ResolveBillingContactUseCase> billingContactProvider,
            Provider<BankPaymentDetailsUseCase> bankPaymentDetailsProvider,
            Provider<MetadataRepository> metadataProvider, Provider<PaymentResultRepository> paymentResultProvider,
            Provider<SplitPlanRepository> splitPlanProvider,
            Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigatorsProvider,
            Provider<PlusCardSyncUseCase> plusCardSyncProvider, Provider<CardsStateUseCase> cardsStateProvider,
            Provider<PaymentData> paymentDataProvider,
            Provider<PaymentTransactionUseCaseImpl> urlFlowTransactionProvider,
            Provider<TransactionProcessor> cartFlowTransactionProvider,
            Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<FormIdHolder> formIdHolderProvider,
            Provider<SessionIdBox> sessionIdBoxProvider) {
        // The lambda body is create(): it runs once per component, and factory() itself builds
        // nothing.
        return () -> {
            // The interactor provider is composed from the payment data and both transaction
            // sources, one for the URL flow and one for the cart flow. This one provider object is
            // given to all six screen factories below.
            Provider<PaymentTransactionUseCase> interactorProvider = PaymentInteractorProvider.create(
                    paymentDataProvider, urlFlowTransactionProvider, cartFlowTransactionProvider);
            // The finisher provider comes from PaymentViewModelProvider.create over router,
            // reporter and result repository. It goes to the 3-DS, loading, fail, success and main
            // screen factories, but not to the graph view model.
            Provider<PaymentFinisher> finisherProvider = PaymentViewModelProvider.create(
                    routerProvider, metricaProvider, paymentResultProvider);
            // The restarter provider, from PaymentSessionStoreProvider.create over router, result
            // repository and form id holder, goes only to the graph view model and the fail
            // screen.
            Provider<PaymentRestarter> restarterProvider = PaymentSessionStoreProvider.create(
                    routerProvider, paymentResultProvider, formIdHolderProvider);
            // Each get() on this lambda builds a new PlusCardStateReporter around the reporter
            // that metricaProvider gives at that moment; nothing here keeps the instance.
            Provider<PlusCardStateReporter> stateReporterProvider = () -> new PlusCardStateReporter(metricaProvider.get());
            // This reporter is built the same way; both plus card reporters go only to the main
            // payment screen factory.
            Provider<PlusCardBankSdkReporter> bankSdkReporterProvider =
                    () -> new PlusCardBankSdkReporter(metricaProvider.get());
            // Arguments are positional and must match PaymentComponentImpl's constructor: 3-DS,
            // graph view model, loading, fail, success, then the main payment screen. Fail and
            // success are raw providers, so passing them swapped would still compile and would
            // fail only in their getters' casts.
            return new PaymentComponentImpl(
                    Confirm3dsFactoryProvider.create(Confirm3dsViewModelProvider.create(storeConfigProvider,
                            interactorProvider, webViewFacadeProvider, routerProvider, finisherProvider)),
                    PaymentFlowViewModelFactoryImpl.create(PaymentFlowViewModelProvider.create(routerProvider,
                            interactorProvider, restarterProvider, metricaProvider)),
                    LoadingFactoryProvider.create(LoadingViewModelProvider.create(storeConfigProvider, routerProvider,
                            userStateProvider, interactorProvider, finisherProvider)),
                    FailPresenterFactoryProvider.create(FailPresenterFactory.create(storeConfigProvider, routerProvider,
                            interactorProvider, sessionIdBoxProvider, setDefaultCardProvider, finisherProvider,
                            metricaProvider, restarterProvider, cardsStateProvider)),
                    SuccessPresenterProvider.create(SuccessPresenterFactory.create(storeConfigProvider, routerProvider,
                            interactorProvider, finisherProvider, metricaProvider, userStateProvider)),
                    PaymentScreenViewModelFactoryImpl.create(PaymentScreenViewModelProvider.create(storeConfigProvider,
                            routerProvider, appLifecycleProvider, featureRegistryProvider, setDefaultCardProvider,
                            metricaProvider, authFacadeProvider, stateReporterProvider, bankSdkReporterProvider,
                            networkConnectionProvider, defaultCardFlowProvider, userStateProvider,
                            paymentDetailsProvider, billingContactProvider, bankPaymentDetailsProvider,
                            metadataProvider, paymentResultProvider, splitPlanProvider, interactorProvider,
                            finisherProvider, navigatorsProvider, plusCardSyncProvider, cardsStateProvider)));
        };
    }

    /**
     * Holds one provider per screen factory. It keeps no other state and never builds anything
     * itself.
     */
    private static final class PaymentComponentImpl implements PaymentComponent {
        private final Provider<? extends PaymentConfirm3DSViewModel.PaymentConfirm3DSViewModelFactory> confirm3dsProvider;

        /**
         * Fed by PaymentFlowViewModelFactoryImpl, which is built from router, interactor,
         * restarter and reporter.
         */
        private final Provider<PaymentViewModel.Factory> graphViewModelProvider;

        private final Provider<? extends PaymentLoadingViewModel.PaymentLoadingViewModelFactory> loadingProvider;

        /**
         * Kept raw. getPaymentResultFailViewModelFactory casts its value to
         * FailResultPresenter.FailResultComponent, which throws ClassCastException at that call if
         * the provider gives another type.
         */
        private final Provider failProvider;

        /**
         * Also raw; its getter casts the value to
         * PaymentResultSuccessViewModel.PaymentResultSuccessFactory.
         */
        private final Provider successProvider;

        /**
         * Fed by PaymentScreenViewModelFactoryImpl, the factory with the widest set of
         * dependencies, including both plus card reporters.
         */
        private final Provider<PaymentFlowPresenter.Factory> paymentProvider;

        /**
         * Stores the providers without calling them; values are only made when a getter runs.
         */
        private PaymentComponentImpl(
                Provider<? extends PaymentConfirm3DSViewModel.PaymentConfirm3DSViewModelFactory> confirm3dsProvider,
                Provider<PaymentViewModel.Factory> graphViewModelProvider,
                Provider<? extends PaymentLoadingViewModel.PaymentLoadingViewModelFactory> loadingProvider,
                Provider failProvider, Provider successProvider,
                Provider<PaymentFlowPresenter.Factory> paymentProvider) {
            this.confirm3dsProvider = confirm3dsProvider;
            this.graphViewModelProvider = graphViewModelProvider;
            this.loadingProvider = loadingProvider;
            this.failProvider = failProvider;
            this.successProvider = successProvider;
            this.paymentProvider = paymentProvider;
        }

        @Override
        public PaymentConfirm3DSViewModel.PaymentConfirm3DSViewModelFactory getPayment3DSViewModelFactory() {
            // Each call asks the provider again; whether the same factory comes back is up to
            // Confirm3dsFactoryProvider.
            return confirm3dsProvider.get();
        }

        @Override
        public PaymentViewModel.Factory getPaymentGraphViewModel() {
            // Returns the graph view model factory, not a view model.
            return graphViewModelProvider.get();
        }

        @Override
        public PaymentLoadingViewModel.PaymentLoadingViewModelFactory getPaymentLoadingViewModelFactory() {
            // The loading screen factory, made from store config, router, user state, interactor
            // and finisher.
            return loadingProvider.get();
        }

        @Override
        public FailResultPresenter.FailResultComponent getPaymentResultFailViewModelFactory() {
            return (FailResultPresenter.FailResultComponent) failProvider.get();
        }

        @Override
        public PaymentResultSuccessViewModel.PaymentResultSuccessFactory getPaymentResultSuccessViewModelFactory() {
            return (PaymentResultSuccessViewModel.PaymentResultSuccessFactory) successProvider.get();
        }

        /**
         * Despite the name, this returns PaymentFlowPresenter.Factory, the main payment screen's
         * factory held in paymentProvider.
         */
        @Override
        public PaymentFlowPresenter.Factory getPaymentViewModelFactory() {
            return paymentProvider.get();
        }
    }
}
