/*
 * Turns the parent's bindings, passed in as providers, into five view model factory objects for
 * the return-variant card flow. Callers first call the static factory method, which null-checks
 * every provider and keeps them in a Factory. Each create() on that Factory builds a new component
 * whose initialize step combines subsets of those providers into five composed providers. The
 * component's getters then call get() on a composed provider and cast the result to the interface
 * type the component declares. Components made from the same Factory get separate composed
 * providers, but the underlying parent providers are the same objects.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di;

import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.BackendFeedbackViewModelCreatorImpl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.BackendFeedbackViewModelFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputGraphFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputGraphProvider;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputViewModelCreator;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputViewModelFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.ReturnVariantCardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.Confirm3DSViewModelCreator;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.Confirm3DSViewModelFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.ReturnVariantConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.LoadingViewModelCreator;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.LoadingViewModelFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ReturnVariantComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here. The card input helpers come from the parent too.
 */
public final class DaggerReturnVariantComponent {

    /**
     * The constructor is private, so the class is never instantiated; the static factory method is
     * its only entry point.
     */
    private DaggerReturnVariantComponent() {
    }

    /**
     * Takes nineteen providers in a fixed order, and the nested Factory stores them in that same
     * order. Adding a dependency means adding a parameter here, a null check, a Factory field and
     * constructor argument, and an argument to the component constructor and initialize. Any
     * provider left out of that chain never reaches the view model creators.
     */
    public static ReturnVariantComponent.ComponentFactory factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider,
            Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> addCardHelperProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider,
            Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider,
            Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider,
            Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider,
            Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider,
            Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider,
            Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider,
            Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider,
            Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider,
            Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider) {
        // Preconditions.checkNotNull throws NullPointerException on a null argument. Because the
        // checks run before the Factory is built, a missing provider fails right here instead of
        // being stored in the Factory and passed on to a creator later.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(cardBindingUseCaseProvider);
        Preconditions.checkNotNull(paymentFlowProvider);
        Preconditions.checkNotNull(cardNumberValidatorProvider);
        Preconditions.checkNotNull(cardNetworkImageProvider);
        Preconditions.checkNotNull(addCardHelperProvider);
        Preconditions.checkNotNull(cardNumberFormatterProvider);
        Preconditions.checkNotNull(cardExpiryParserProvider);
        Preconditions.checkNotNull(getCardsUseCaseProvider);
        Preconditions.checkNotNull(userStateUseCaseProvider);
        Preconditions.checkNotNull(featureRegistryProvider);
        Preconditions.checkNotNull(nfcHintStorageProvider);
        Preconditions.checkNotNull(cashbackRepositoryProvider);
        Preconditions.checkNotNull(metricaReporterProvider);
        Preconditions.checkNotNull(authListenerProvider);
        Preconditions.checkNotNull(authFeatureApiProvider);
        Preconditions.checkNotNull(webViewFacadeProvider);
        Preconditions.checkNotNull(sessionIdBoxProvider);
        // Only the providers are handed over; none of them has get() called on it. Nothing from
        // the parent is resolved until a component is created and one of its getters runs.
        return new Factory(storeConfigProvider, routerProvider, cardBindingUseCaseProvider, paymentFlowProvider, cardNumberValidatorProvider, cardNetworkImageProvider, addCardHelperProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider, webViewFacadeProvider, sessionIdBoxProvider);
    }

    /**
     * Holds the validated providers between the factory call and create(). Nothing else reads
     * them, so this object is just the carrier that create() needs.
     */
    private static final class Factory implements ReturnVariantComponent.ComponentFactory {
        /**
         * The fields match the factory arguments one to one and are final. They are set once in
         * the constructor and read only by create().
         */
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider;

        private final Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> addCardHelperProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider;

        private final Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider;

        private final Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider;

        private final Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider;

        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        private final Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider;

        private final Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider;

        private final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider;

        private final Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider;

        /**
         * The constructor is private and only copies its arguments. Validation has already been
         * done by the static factory method, which is the only caller.
         */
        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> addCardHelperProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider, Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider, Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.routerProvider = routerProvider;
            this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
            this.paymentFlowProvider = paymentFlowProvider;
            this.cardNumberValidatorProvider = cardNumberValidatorProvider;
            this.cardNetworkImageProvider = cardNetworkImageProvider;
            this.addCardHelperProvider = addCardHelperProvider;
            this.cardNumberFormatterProvider = cardNumberFormatterProvider;
            this.cardExpiryParserProvider = cardExpiryParserProvider;
            this.getCardsUseCaseProvider = getCardsUseCaseProvider;
            this.userStateUseCaseProvider = userStateUseCaseProvider;
            this.featureRegistryProvider = featureRegistryProvider;
            this.nfcHintStorageProvider = nfcHintStorageProvider;
            this.cashbackRepositoryProvider = cashbackRepositoryProvider;
            this.metricaReporterProvider = metricaReporterProvider;
            this.authListenerProvider = authListenerProvider;
            this.authFeatureApiProvider = authFeatureApiProvider;
            this.webViewFacadeProvider = webViewFacadeProvider;
            this.sessionIdBoxProvider = sessionIdBoxProvider;
        }

        /**
         * No component is cached. Every call builds a new ReturnVariantComponentImpl and runs its
         * initialize step again, so view model factories from two calls come from separate
         * composed providers.
         */
        @Override
        public ReturnVariantComponent create() {
            return new ReturnVariantComponentImpl(storeConfigProvider, routerProvider, cardBindingUseCaseProvider, paymentFlowProvider, cardNumberValidatorProvider, cardNetworkImageProvider, addCardHelperProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider, webViewFacadeProvider, sessionIdBoxProvider);
        }
    }

    /**
     * Keeps five composed providers, assigned once in initialize and read only by the getters. The
     * parent providers are not kept as fields; they live on only inside these five.
     */
    private static final class ReturnVariantComponentImpl implements ReturnVariantComponent {
        /**
         * Serves CardInputViewModel.Factory. It is built from the card binding use case, the
         * router and the payment flow provider. These match CardInputViewModel's three constructor
         * parameters in type and order.
         */
        private Provider cardInputReturnVariantViewModelGraphProvider;

        /**
         * Serves the factory for ReturnVariantConfirm3DSViewModel, which the Challenge result of
         * card binding leads to.
         */
        private Provider addCard3DSViewModelFactoryProvider;

        /**
         * Serves the factory for ReturnVariantFeedBackViewModel.
         */
        private Provider addCardBackendFeedBackViewModelProvider;

        /**
         * Serves ReturnVariantCardInputViewModel.Component. It is separate from the
         * CardInputViewModel provider above and needs a much wider set of dependencies.
         */
        private Provider cardInputViewModelFactoryProvider;

        /**
         * Serves the factory for ReturnVariantLoadingViewModel.
         */
        private Provider loadingViewModelProvider;

        /**
         * All construction work is left to initialize. The constructor's only job is to pass all
         * nineteen providers to it.
         */
        private ReturnVariantComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> addCardHelperProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider, Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider, Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider) {
            initialize(storeConfigProvider, routerProvider, cardBindingUseCaseProvider, paymentFlowProvider, cardNumberValidatorProvider, cardNetworkImageProvider, addCardHelperProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider, webViewFacadeProvider, sessionIdBoxProvider);
        }

        /**
         * Each step wraps a creator built from a subset of parent providers inside a provider
         * object. Of the nineteen inputs, paymentFlowProvider is used only for the card input
         * graph, webViewFacadeProvider only for 3DS, and sessionIdBoxProvider only for feedback.
         * storeConfigProvider goes to every target except the card input graph. The steps do not
         * depend on each other, so their order does not matter.
         */
        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, final Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> addCardHelperProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider, final Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, final Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, final Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, final Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider, final Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, final Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider) {
            // The graph factory gets the three providers in CardInputViewModel's parameter order:
            // card binding, router, payment flow. CardInputGraphProvider then wraps that factory,
            // so the outer object is the one the getter reads.
            this.cardInputReturnVariantViewModelGraphProvider = CardInputGraphProvider.create(CardInputGraphFactory.create(cardBindingUseCaseProvider, routerProvider, paymentFlowProvider));
            // The 3DS creator receives store config, card binding, web view facade, metrics
            // reporter and router. Confirm3DSViewModelFactory wraps the creator.
            this.addCard3DSViewModelFactoryProvider = Confirm3DSViewModelFactory.create(Confirm3DSViewModelCreator.create(storeConfigProvider, cardBindingUseCaseProvider, webViewFacadeProvider, metricaReporterProvider, routerProvider));
            // Here the wrapping is the other way round from the 3DS step:
            // BackendFeedbackViewModelFactory is built from store config, router and session id
            // box, and BackendFeedbackViewModelCreatorImpl wraps it.
            this.addCardBackendFeedBackViewModelProvider = BackendFeedbackViewModelCreatorImpl.create(BackendFeedbackViewModelFactory.create(storeConfigProvider, routerProvider, sessionIdBoxProvider));
            // The card input view model creator takes sixteen of the nineteen providers:
            // everything except payment flow, web view facade and session id box. The argument
            // order must match what CardInputViewModelCreator.create expects.
            this.cardInputViewModelFactoryProvider = CardInputViewModelFactory.create(CardInputViewModelCreator.create(storeConfigProvider, routerProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, addCardHelperProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider));
            // The loading creator needs only store config, user state and router.
            // LoadingViewModelFactory wraps it.
            this.loadingViewModelProvider = LoadingViewModelFactory.create(LoadingViewModelCreator.create(storeConfigProvider, userStateUseCaseProvider, routerProvider));
        }

        /**
         * Returns the factory for CardInputViewModel, the view model that runs card binding and
         * navigates on ThreeDSResult. The field is a raw Provider, so this cast decides the return
         * type; if get() returned another type, it would fail here with ClassCastException.
         */
        @Override
        public CardInputViewModel.Factory getCardInputReturnVariantViewModelGraph() {
            return (CardInputViewModel.Factory) cardInputReturnVariantViewModelGraphProvider.get();
        }

        /**
         * Calls get() on the 3DS provider on every call and casts the result to
         * ReturnVariantConfirm3DSViewModel.Factory.
         */
        @Override
        public ReturnVariantConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory() {
            return (ReturnVariantConfirm3DSViewModel.Factory) addCard3DSViewModelFactoryProvider.get();
        }

        /**
         * Calls get() on the feedback provider on every call and casts the result to
         * ReturnVariantFeedBackViewModel.Factory.
         */
        @Override
        public ReturnVariantFeedBackViewModel.Factory getAddCardBackendFeedBackViewModel() {
            return (ReturnVariantFeedBackViewModel.Factory) addCardBackendFeedBackViewModelProvider.get();
        }

        /**
         * Returns ReturnVariantCardInputViewModel.Component, not the CardInputViewModel factory
         * served by getCardInputReturnVariantViewModelGraph. The two card input getters reach
         * different view models.
         */
        @Override
        public ReturnVariantCardInputViewModel.Component getCardInputViewModelFactory() {
            return (ReturnVariantCardInputViewModel.Component) cardInputViewModelFactoryProvider.get();
        }

        /**
         * Calls get() on the loading provider on every call and casts the result to
         * ReturnVariantLoadingViewModel.Factory.
         */
        @Override
        public ReturnVariantLoadingViewModel.Factory getLoadingViewModel() {
            return (ReturnVariantLoadingViewModel.Factory) loadingViewModelProvider.get();
        }
    }
}
