/*
 * Assembles the card input flow's graph, which serves four view models, from nineteen providers
 * supplied by an enclosing graph. factory null-checks every provider and returns them in a
 * Factory. Each create builds a CardInputFlowComponentImpl whose initialize builds four
 * independent view model factory providers, each from its own subset of the inputs. The card
 * binding use case and the bottom sheet router providers go to all four, so the card input, card
 * input graph, 3DS confirmation and feedback view models all work from the same providers for
 * them. Nothing here calls get() on the inputs; they are resolved only when a view model factory
 * provider is asked for its value.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di;

import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.BackendFeedbackFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.BackendFeedbackFactoryImpl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputFeatureViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModelCreatorImpl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModelFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModelGraphCreatorImpl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModelGraphFactory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.Confirm3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.Confirm3dsViewModelCreatorImpl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.Confirm3dsViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds CardInputFlowComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here. The card input helpers come from the parent too.
 */
public final class DaggerCardInputFlowComponent {

    private DaggerCardInputFlowComponent() {
    }

    /**
     * Takes nineteen providers in a fixed order. Factory's constructor, the component's
     * constructor and initialize take the same order, so adding an input means extending all four
     * parameter lists and the calls between them. Within this class no two inputs share a type, so
     * a swapped pair of arguments does not compile.
     */
    public static CardInputFlowComponent.CardInputFlowComponentBuilder factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider,
            Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider,
            Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardFormatterProvider,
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
            Provider<com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig> threeDsStepsConfigProvider,
            Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider) {
        // Every input is checked before the Factory is built. checkNotNull throws
        // NullPointerException, so the first null in this order stops the remaining checks.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(bottomSheetRouterProvider);
        Preconditions.checkNotNull(cardBindingUseCaseProvider);
        Preconditions.checkNotNull(cardNumberValidatorProvider);
        Preconditions.checkNotNull(cardNetworkImageProvider);
        Preconditions.checkNotNull(cardFormatterProvider);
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
        // The web view facade and 3DS steps config reach only the 3DS factory, and the payment
        // flow only the feedback factory. All three are still required here, whichever screen of
        // the flow is opened.
        Preconditions.checkNotNull(webViewFacadeProvider);
        Preconditions.checkNotNull(threeDsStepsConfigProvider);
        Preconditions.checkNotNull(paymentFlowProvider);
        // The arguments follow Factory's constructor order, which matches this method's parameter
        // order.
        return new Factory(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider, webViewFacadeProvider, threeDsStepsConfigProvider, paymentFlowProvider);
    }

    /**
     * Holds the nineteen checked providers as final fields so each create can pass them on. The
     * Factory itself reads none of them.
     */
    private static final class Factory implements CardInputFlowComponent.CardInputFlowComponentBuilder {
        /**
         * Passed to the card input, 3DS and feedback view model factories; the card input graph
         * factory does not take it.
         */
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        /**
         * Goes to all four view model factories, as does the card binding use case provider below.
         */
        private final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider;

        /**
         * Shared by all four factories, so every screen of the flow works against the same
         * provider for the card binding use case.
         */
        private final Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider;

        /**
         * This validator and the four card input helpers after it are used by the card input view
         * model factory alone.
         */
        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardFormatterProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider;

        private final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider;

        /**
         * The cards, user state, feature registry, NFC hint, cashback and metrica providers from
         * here on feed the card input factory. Metrica also goes to the 3DS factory.
         */
        private final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider;

        private final Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider;

        private final Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider;

        private final Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider;

        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        /**
         * The auth listener and auth feature API go to the card input factory only.
         */
        private final Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider;

        private final Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider;

        /**
         * The web view facade and 3DS steps config are read only by the 3DS confirmation factory.
         */
        private final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider;

        private final Provider<com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig> threeDsStepsConfigProvider;

        /**
         * Read only by the feedback factory.
         */
        private final Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider;

        /**
         * Copies each provider into its field without checks. The class is private, and its one
         * caller runs the null checks first.
         */
        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider, Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider, Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, Provider<com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig> threeDsStepsConfigProvider, Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.bottomSheetRouterProvider = bottomSheetRouterProvider;
            this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
            this.cardNumberValidatorProvider = cardNumberValidatorProvider;
            this.cardNetworkImageProvider = cardNetworkImageProvider;
            this.cardFormatterProvider = cardFormatterProvider;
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
            this.threeDsStepsConfigProvider = threeDsStepsConfigProvider;
            this.paymentFlowProvider = paymentFlowProvider;
        }

        @Override
        public CardInputFlowComponent create() {
            // Each call builds a new component, and so four new view model factory providers, over
            // the same nineteen inputs.
            return new CardInputFlowComponentImpl(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider, webViewFacadeProvider, threeDsStepsConfigProvider, paymentFlowProvider);
        }
    }

    /**
     * Exposes four view model factories. Its fields are written once, in initialize, and never
     * reassigned, so none of the getters reads null.
     */
    private static final class CardInputFlowComponentImpl implements CardInputFlowComponent {
        /**
         * Raw provider of the card input feature factory, cast in getCardInputViewModelFactory.
         */
        private Provider cardInputViewModelFactoryProvider;

        /**
         * Raw provider for CardInputViewModel.Factory, built from only the card binding use case
         * and the bottom sheet router.
         */
        private Provider cardInputViewModelGraphFactoryProvider;

        /**
         * Raw provider for the 3DS confirmation view model factory, cast in
         * getCard3DSViewModelFactory.
         */
        private Provider card3DSViewModelFactoryProvider;

        /**
         * Holds a provider of FeedBackViewModelFactory. Its getter, getFeedBackViewModel, returns
         * that factory, not a view model.
         */
        private Provider feedBackViewModelProvider;

        private CardInputFlowComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider, Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider, Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, Provider<com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig> threeDsStepsConfigProvider, Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider) {
            // Forwards all nineteen inputs. The component keeps none of them as fields, only the
            // four providers built from them.
            initialize(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider, webViewFacadeProvider, threeDsStepsConfigProvider, paymentFlowProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, final Provider<com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase> cardBindingUseCaseProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CardNumberValidator> cardNumberValidatorProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImageProvider> cardNetworkImageProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardInputFormatter> cardFormatterProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter> cardNumberFormatterProvider, final Provider<com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardExpiryParser> cardExpiryParserProvider, final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.user.UserStateUseCase> userStateUseCaseProvider, final Provider<com.yandex.pay.core.di.feature.FeatureRegistry> featureRegistryProvider, final Provider<com.yandex.pay.base.data.repositories.nfc.NfcHintStorage> nfcHintStorageProvider, final Provider<com.yandex.pay.base.core.repositories.cashback.CashbackRepository> cashbackRepositoryProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, final Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider, final Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, final Provider<com.yandex.pay.feature.webview.api.WebViewFacadeProvider> webViewFacadeProvider, final Provider<com.yandex.pay.base.presentation.navigation.ThreeDsStepsConfig> threeDsStepsConfigProvider, final Provider<com.yandex.pay.base.presentation.navigation.PaymentFlowProvider> paymentFlowProvider) {
            // Takes the first sixteen inputs, from store config through the auth feature API, in
            // factory's parameter order; the web view facade, 3DS steps config and payment flow
            // are left out. CardInputViewModelFactory.create builds the inner provider and
            // CardInputViewModelCreatorImpl.create wraps it.
            this.cardInputViewModelFactoryProvider = CardInputViewModelCreatorImpl.create(CardInputViewModelFactory.create(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, cardNumberValidatorProvider, cardNetworkImageProvider, cardFormatterProvider, cardNumberFormatterProvider, cardExpiryParserProvider, getCardsUseCaseProvider, userStateUseCaseProvider, featureRegistryProvider, nfcHintStorageProvider, cashbackRepositoryProvider, metricaReporterProvider, authListenerProvider, authFeatureApiProvider));
            // Takes only the card binding use case and the bottom sheet router, passed in that
            // order, the reverse of factory's order for these two.
            // CardInputViewModelGraphCreatorImpl wraps the result.
            this.cardInputViewModelGraphFactoryProvider = CardInputViewModelGraphCreatorImpl.create(CardInputViewModelGraphFactory.create(cardBindingUseCaseProvider, bottomSheetRouterProvider));
            // Takes six inputs: store config, card binding use case, web view facade, 3DS steps
            // config, metrica reporter and bottom sheet router. Confirm3dsViewModelCreatorImpl
            // wraps the result, and getCard3DSViewModelFactory returns its value.
            this.card3DSViewModelFactoryProvider = Confirm3dsViewModelCreatorImpl.create(Confirm3dsViewModelFactory.create(storeConfigProvider, cardBindingUseCaseProvider, webViewFacadeProvider, threeDsStepsConfigProvider, metricaReporterProvider, bottomSheetRouterProvider));
            // The store config, bottom sheet router, card binding use case and payment flow build
            // the feedback factory. None of the four lines in initialize reads another's field, so
            // their order among themselves does not matter.
            this.feedBackViewModelProvider = BackendFeedbackFactoryImpl.create(BackendFeedbackFactory.create(storeConfigProvider, bottomSheetRouterProvider, cardBindingUseCaseProvider, paymentFlowProvider));
        }

        @Override
        public CardInputFeatureViewModel.CardInputFeatureFactory getCardInputViewModelFactory() {
            // Cast from the raw field; a provider of another type would fail here with
            // ClassCastException.
            return (CardInputFeatureViewModel.CardInputFeatureFactory) cardInputViewModelFactoryProvider.get();
        }

        @Override
        public CardInputViewModel.Factory getCardInputViewModelGraphFactory() {
            // Returns CardInputViewModel.Factory, a different type from the card input feature
            // factory returned above, though both come from the cardinput package.
            return (CardInputViewModel.Factory) cardInputViewModelGraphFactoryProvider.get();
        }

        @Override
        public Confirm3DSViewModel.Factory getCard3DSViewModelFactory() {
            // The getter is named for Card3DS, while the classes wired behind it are the
            // Confirm3ds creator and factory. The cast is checked only at this call.
            return (Confirm3DSViewModel.Factory) card3DSViewModelFactoryProvider.get();
        }

        @Override
        public FeedBackViewModel.FeedBackViewModelFactory getFeedBackViewModel() {
            // Reads the provider on every call, so whether callers share one factory instance
            // depends on that provider, not on this component.
            return (FeedBackViewModel.FeedBackViewModelFactory) feedBackViewModelProvider.get();
        }
    }
}
