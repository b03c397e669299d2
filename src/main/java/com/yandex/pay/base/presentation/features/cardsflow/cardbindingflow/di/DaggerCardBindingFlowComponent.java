/*
 * Turns seventeen providers from the enclosing graph into a CardBindingFlowComponent in three
 * steps. factory() rejects null providers and stores the set in Factory. Factory.create() passes
 * that set to a fresh CardBindingFlowComponentImpl, whose initialize() wraps each view model
 * provider in its factory implementation. Each of the five getters then calls get() on one wrapper
 * and casts the result to the type the interface declares. Providers travel by position in one
 * fixed order through factory(), both constructors and initialize(), so a new dependency has to be
 * added to all four lists.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di;

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFlowViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFlowViewModelFactoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFlowViewModelProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelFactoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BackendFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BackendFeedbackFactoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BackendFeedbackViewModelProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.Confirm3DSFactoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.Confirm3DSViewModelProvider;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.LoadingFactoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.LoadingViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds CardBindingFlowComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here. The card input helpers (validator, formatters, parser, network images) come from the parent too.
 */
public final class DaggerCardBindingFlowComponent {

    /**
     * Private and never called, so the class serves only to hold the static factory() method.
     */
    private DaggerCardBindingFlowComponent() {
    }

    /**
     * Each parameter has a distinct type argument, so passing two providers in swapped order is a
     * compile error rather than a silent mix-up; the same holds for the constructors below.
     */
    public static CardBindingFlowComponent.Factory factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider,
            Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider,
            Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardInputFormatterProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider,
            Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider,
            Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider,
            Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider,
            Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider,
            Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider,
            Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider,
            Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider) {
        // Each check throws NullPointerException at once for a null provider, so a missing binding
        // fails here rather than on a later get() inside a view model chain. Only the Provider
        // objects are checked, not the values their get() returns.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(bottomSheetRouterProvider);
        Preconditions.checkNotNull(cardBindingUseCaseProvider);
        Preconditions.checkNotNull(navigationProvider);
        Preconditions.checkNotNull(resolveBillingContactUseCaseProvider);
        Preconditions.checkNotNull(cardNumberValidatorProvider);
        Preconditions.checkNotNull(cardNetworkImageProvider);
        Preconditions.checkNotNull(cardInputFormatterProvider);
        Preconditions.checkNotNull(cardNumberFormatterProvider);
        Preconditions.checkNotNull(cardExpiryParserProvider);
        Preconditions.checkNotNull(getCardsUseCaseProvider);
        Preconditions.checkNotNull(featureRegistryProvider);
        Preconditions.checkNotNull(nfcHintStorageProvider);
        Preconditions.checkNotNull(metricaReporterProvider);
        Preconditions.checkNotNull(webViewFacadeProvider);
        Preconditions.checkNotNull(sessionIdBoxProvider);
        Preconditions.checkNotNull(userStateUseCaseProvider);
        // Hands the checked providers on unchanged; factory() itself calls no get().
        return new Factory(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, navigationProvider, resolveBillingContactUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardInputFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, metricaReporterProvider, webViewFacadeProvider, sessionIdBoxProvider, userStateUseCaseProvider);
    }

    /**
     * Keeps the checked providers so that create() can be called any number of times; it holds no
     * other state.
     */
    private static final class Factory implements CardBindingFlowComponent.Factory {
        /**
         * Read by four chains: the add-card screen, backend feedback, 3DS confirmation and loading
         * providers. Only AddCardFlowViewModelProvider is built without it.
         */
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        /**
         * The one dependency that all five chains in initialize() take.
         */
        private final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider;

        /**
         * Used by three chains: the add-card flow, the add-card screen and the 3DS confirmation.
         */
        private final Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider;

        /**
         * A map keyed by navigator class; only the add-card flow chain receives it.
         */
        private final Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider;

        /**
         * Only the add-card flow chain receives it.
         */
        private final Provider<com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider;

        /**
         * This provider and the next eight feed only AddCardViewModelProvider, the widest of the
         * five chains.
         */
        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider;

        /**
         * Supplies the formatter that caps the typed digits by the matched network's lengths.
         */
        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardInputFormatterProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider;

        private final Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider;

        private final Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider;

        /**
         * Reaches only the add-card screen chain; the other four chains get no reporter.
         */
        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        /**
         * Only the 3DS confirmation chain receives it.
         */
        private final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider;

        /**
         * Only the backend feedback chain receives it.
         */
        private final Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider;

        /**
         * Only the loading chain receives it.
         */
        private final Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider;

        /**
         * Private and reached only through factory() after the null checks, which is why nothing
         * is checked again here.
         */
        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardInputFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider, Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider) {
            // Plain assignments in parameter order; no provider is resolved while the factory is
            // built.
            this.storeConfigProvider = storeConfigProvider;
            this.bottomSheetRouterProvider = bottomSheetRouterProvider;
            this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
            this.navigationProvider = navigationProvider;
            this.resolveBillingContactUseCaseProvider = resolveBillingContactUseCaseProvider;
            this.cardNumberValidatorProvider = cardNumberValidatorProvider;
            this.cardNetworkImageProvider = cardNetworkImageProvider;
            this.cardInputFormatterProvider = cardInputFormatterProvider;
            this.cardNumberFormatterProvider = cardNumberFormatterProvider;
            this.cardExpiryParserProvider = cardExpiryParserProvider;
            this.getCardsUseCaseProvider = getCardsUseCaseProvider;
            this.featureRegistryProvider = featureRegistryProvider;
            this.nfcHintStorageProvider = nfcHintStorageProvider;
            this.metricaReporterProvider = metricaReporterProvider;
            this.webViewFacadeProvider = webViewFacadeProvider;
            this.sessionIdBoxProvider = sessionIdBoxProvider;
            this.userStateUseCaseProvider = userStateUseCaseProvider;
        }

        /**
         * Each call builds a new component over the same providers. Two components share whatever
         * the providers share, but each builds its own five factory chains.
         */
        @Override
        public CardBindingFlowComponent create() {
            return new CardBindingFlowComponentImpl(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, navigationProvider, resolveBillingContactUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardInputFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, metricaReporterProvider, webViewFacadeProvider, sessionIdBoxProvider, userStateUseCaseProvider);
        }
    }

    /**
     * Holds one wrapped provider per getter. The fields are set once by initialize() during
     * construction and only read afterwards.
     */
    private static final class CardBindingFlowComponentImpl implements CardBindingFlowComponent {
        /**
         * Raw Provider type, so each getter casts what get() returns, and a chain yielding another
         * type would fail there with ClassCastException. This field backs
         * getAddCardViewModelGraph().
         */
        private Provider addCardViewModelGraphProvider;

        /**
         * Backs getAddCardViewModelFactory().
         */
        private Provider addCardViewModelFactoryProvider;

        /**
         * Backs getBackendFeedBackViewModel(), which casts to BackendFeedBackViewModelFactory.
         */
        private Provider backendFeedBackViewModelProvider;

        /**
         * Filled from Confirm3DSFactoryImpl and read by getAddCard3DSViewModelFactory().
         */
        private Provider addCard3DSViewModelFactoryProvider;

        /**
         * Backs getAddCardLoadingViewModel(), which casts to AddCardLoadingViewModelFactory.
         */
        private Provider addCardLoadingViewModelProvider;

        /**
         * The parent providers are not kept as fields; they live on only inside the chains that
         * initialize() builds from them.
         */
        private CardBindingFlowComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardInputFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider, Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider) {
            initialize(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, navigationProvider, resolveBillingContactUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardInputFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, metricaReporterProvider, webViewFacadeProvider, sessionIdBoxProvider, userStateUseCaseProvider);
        }

        /**
         * Each assignment uses only the parent providers and none reads another field, so the five
         * lines can run in any order.
         */
        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, final Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, final Provider<java.util.Map<Class<? extends com.yandex.pay.core.navigation.FeatureNavigator>, com.yandex.pay.core.navigation.FeatureNavigator>> navigationProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.billing.ResolveBillingContactUseCase> resolveBillingContactUseCaseProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardInputFormatterProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, final Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, final Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, final Provider<com.yandex.pay.core.network.models.session.SessionIdBox> sessionIdBoxProvider, final Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider) {
            // Add-card flow chain: router, card binding, navigator map and billing contact
            // resolver, with no store config.
            this.addCardViewModelGraphProvider = AddCardFlowViewModelFactoryImpl.create(AddCardFlowViewModelProvider.create(bottomSheetRouterProvider, cardBindingUseCaseProvider, navigationProvider, resolveBillingContactUseCaseProvider));
            // Add-card screen chain, taking twelve providers: store config, router, card binding
            // and the nine card input, card list, feature, NFC hint and metrica providers.
            this.addCardViewModelFactoryProvider = AddCardViewModelFactoryImpl.create(AddCardViewModelProvider.create(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardInputFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, metricaReporterProvider));
            // Backend feedback chain: store config, session id box and router.
            this.backendFeedBackViewModelProvider = BackendFeedbackFactoryImpl.create(BackendFeedbackViewModelProvider.create(storeConfigProvider, sessionIdBoxProvider, bottomSheetRouterProvider));
            // 3DS confirmation chain: store config, card binding, web view facade and router.
            this.addCard3DSViewModelFactoryProvider = Confirm3DSFactoryImpl.create(Confirm3DSViewModelProvider.create(storeConfigProvider, cardBindingUseCaseProvider, webViewFacadeProvider, bottomSheetRouterProvider));
            // Loading chain: store config, user state and router.
            this.addCardLoadingViewModelProvider = LoadingFactoryImpl.create(LoadingViewModelProvider.create(storeConfigProvider, userStateUseCaseProvider, bottomSheetRouterProvider));
        }

        /**
         * Every getter calls get() on each request, and this class caches nothing.
         */
        @Override
        public AddCardFlowViewModel.Factory getAddCardViewModelGraph() {
            return (AddCardFlowViewModel.Factory) addCardViewModelGraphProvider.get();
        }

        @Override
        public AddCardViewModel.Factory getAddCardViewModelFactory() {
            return (AddCardViewModel.Factory) addCardViewModelFactoryProvider.get();
        }

        @Override
        public BackendFeedBackViewModel.BackendFeedBackViewModelFactory getBackendFeedBackViewModel() {
            return (BackendFeedBackViewModel.BackendFeedBackViewModelFactory) backendFeedBackViewModelProvider.get();
        }

        /**
         * The cast target is the factory nested in AddCardConfirm3DSViewModel.
         */
        @Override
        public AddCardConfirm3DSViewModel.AddCardViewModelFactory getAddCard3DSViewModelFactory() {
            return (AddCardConfirm3DSViewModel.AddCardViewModelFactory) addCard3DSViewModelFactoryProvider.get();
        }

        @Override
        public AddCardLoadingViewModel.AddCardLoadingViewModelFactory getAddCardLoadingViewModel() {
            return (AddCardLoadingViewModel.AddCardLoadingViewModelFactory) addCardLoadingViewModelProvider.get();
        }
    }
}
