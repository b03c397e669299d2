/*
 * Wires the one-button payment graph. factory() null-checks fourteen providers and returns a
 * Factory whose create() composes four screen factory providers around a shared interactor and
 * finisher. OneButtonPaymentFragment calls create() inside scopedComponent for the graph's back
 * stack entry and reads the store and graph view model factories from the result.
 * OneButtonPaymentComponentImpl keeps the four providers and calls get() on one per getter,
 * casting the raw success one.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository;
import com.yandex.pay.base.core.usecases.cards.DefaultCardFlowUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCaseImpl;
import com.yandex.pay.domain.usecases.transaction.TransactionProcessor;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentStore;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentStoreFactoryProvider;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentStoreProvider;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.Confirm3dsViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.Confirm3dsViewModelFactoryImpl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.Confirm3dsViewModelProvider;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.SuccessPresenterFactory;
import com.yandex.pay.presentation.features.paymentflow.result.success.SuccessPresenterProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds OneButtonPaymentComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; the payment interactor comes
 * from PaymentInteractorModule and the payment finisher is built from the router, the reporter and the result
 * repository.
 */
public final class DaggerOneButtonPaymentComponent {

    private DaggerOneButtonPaymentComponent() {
    }

    public static OneButtonPaymentComponent.Factory factory(Provider<IntentScopes> storeConfigProvider,
            Provider<FullscreenRouter> routerProvider, Provider<UserStateUseCase> userStateUseCaseProvider,
            Provider<PaymentFlowProvider> paymentFlowProvider, Provider<AbstractMetricaReporter> metricaProvider,
            Provider<PaymentResultRepository> paymentResultRepositoryProvider,
            Provider<MetadataRepository> metadataRepositoryProvider, Provider<IAuthFacade> authFacadeProvider,
            Provider<DefaultCardFlowUseCase> defaultCardFlowUseCaseProvider,
            Provider<BasePaymentDetailsUseCase> paymentDetailsUseCaseProvider, Provider<PaymentData> paymentDataProvider,
            Provider<PaymentTransactionUseCaseImpl> urlFlowTransactionProvider,
            Provider<TransactionProcessor> cartFlowTransactionProvider, Provider<WebViewFacadeProvider> webViewFacadeProvider) {
        // Each check throws NullPointerException right here for a null provider, before any
        // component exists. The values the providers give are not checked.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(userStateUseCaseProvider);
        Preconditions.checkNotNull(paymentFlowProvider);
        Preconditions.checkNotNull(metricaProvider);
        Preconditions.checkNotNull(paymentResultRepositoryProvider);
        Preconditions.checkNotNull(metadataRepositoryProvider);
        Preconditions.checkNotNull(authFacadeProvider);
        Preconditions.checkNotNull(defaultCardFlowUseCaseProvider);
        Preconditions.checkNotNull(paymentDetailsUseCaseProvider);
        Preconditions.checkNotNull(paymentDataProvider);
        Preconditions.checkNotNull(urlFlowTransactionProvider);
        Preconditions.checkNotNull(cartFlowTransactionProvider);
        Preconditions.checkNotNull(webViewFacadeProvider);
        // These providers are built per create(), so the interactor and finisher providers below
        // are fresh for every component.
        return () -> {
            // The interactor provider is composed from the payment data and the URL and cart flow
            // transaction sources; all four screen factories receive this same provider object.
            Provider<PaymentTransactionUseCase> interactorProvider = PaymentInteractorProvider.create(
                    paymentDataProvider, urlFlowTransactionProvider, cartFlowTransactionProvider);
            // Each get() builds a new PaymentFinisher from the current router, reporter and result
            // repository. This lambda keeps no instance, so sharing one finisher is up to whoever
            // calls get(). It goes to the store, success and 3-DS factories, not to the graph view
            // model.
            Provider<PaymentFinisher> finisherProvider = () -> new PaymentFinisher(
                    routerProvider.get(), metricaProvider.get(), paymentResultRepositoryProvider.get());
            // Arguments follow the constructor's order: graph view model, store, success, 3-DS.
            // The success provider is raw, so the compiler would not catch it in a wrong position;
            // its getter's cast would.
            return new OneButtonPaymentComponentImpl(
                    OneButtonPaymentFactoryProvider.create(OneButtonPaymentViewModelProvider.create(routerProvider, interactorProvider)),
                    OneButtonPaymentStoreFactoryProvider.create(OneButtonPaymentStoreProvider.create(storeConfigProvider,
                            routerProvider, userStateUseCaseProvider, paymentFlowProvider, metricaProvider,
                            paymentResultRepositoryProvider, metadataRepositoryProvider, finisherProvider, authFacadeProvider,
                            defaultCardFlowUseCaseProvider, paymentDetailsUseCaseProvider, interactorProvider)),
                    SuccessPresenterProvider.create(SuccessPresenterFactory.create(storeConfigProvider, routerProvider,
                            interactorProvider, finisherProvider, metricaProvider, userStateUseCaseProvider)),
                    Confirm3dsViewModelFactoryImpl.create(Confirm3dsViewModelProvider.create(storeConfigProvider,
                            interactorProvider, webViewFacadeProvider, routerProvider, metricaProvider, finisherProvider)));
        };
    }

    private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
        /**
         * The graph view model factory, from router and interactor only. The fragment uses it for
         * the view model kept on the graph's back stack entry.
         */
        private final Provider<? extends OneButtonPaymentViewModel.PaymentViewModelFactory> graphViewModelFactoryProvider;

        /**
         * The store factory for the one-button screen, composed from store config, router, user
         * state, payment flow, reporter, result and metadata repositories, finisher, auth, default
         * card flow, payment details and interactor.
         */
        private final Provider<? extends OneButtonPaymentStore.Factory> storeFactoryProvider;

        /**
         * Kept raw. getPaymentResultSuccessViewModelFactory casts its value and throws
         * ClassCastException there if it is not a PaymentResultSuccessFactory.
         */
        private final Provider resultSuccessFactoryProvider;

        /**
         * Unlike the payment graph's 3-DS factory, this one also takes the reporter, besides store
         * config, interactor, web view facade, router and finisher.
         */
        private final Provider<Confirm3dsViewModel.Confirm3dsComponent> confirm3dsFactoryProvider;

        private OneButtonPaymentComponentImpl(
                Provider<? extends OneButtonPaymentViewModel.PaymentViewModelFactory> graphViewModelFactoryProvider,
                Provider<? extends OneButtonPaymentStore.Factory> storeFactoryProvider, Provider resultSuccessFactoryProvider,
                Provider<Confirm3dsViewModel.Confirm3dsComponent> confirm3dsFactoryProvider) {
            this.graphViewModelFactoryProvider = graphViewModelFactoryProvider;
            this.storeFactoryProvider = storeFactoryProvider;
            this.resultSuccessFactoryProvider = resultSuccessFactoryProvider;
            this.confirm3dsFactoryProvider = confirm3dsFactoryProvider;
        }

        @Override
        public OneButtonPaymentViewModel.PaymentViewModelFactory getOneButtonPaymentGraphViewModelFactory() {
            // OneButtonPaymentFragment reads this as oneButtonPaymentGraphViewModelFactory and
            // calls create() on it.
            return graphViewModelFactoryProvider.get();
        }

        @Override
        public OneButtonPaymentStore.Factory getOneButtonPaymentViewModelFactory() {
            // Despite ViewModel in its name, this returns the store factory; the fragment's
            // viewModel property is an OneButtonPaymentStore made from it.
            return storeFactoryProvider.get();
        }

        @Override
        public PaymentResultSuccessViewModel.PaymentResultSuccessFactory getPaymentResultSuccessViewModelFactory() {
            return (PaymentResultSuccessViewModel.PaymentResultSuccessFactory) resultSuccessFactoryProvider.get();
        }

        @Override
        public Confirm3dsViewModel.Confirm3dsComponent getPayment3DSViewModelFactory() {
            // Returns Confirm3dsComponent, this graph's 3-DS factory type, asked from the provider
            // on every call.
            return confirm3dsFactoryProvider.get();
        }
    }
}
