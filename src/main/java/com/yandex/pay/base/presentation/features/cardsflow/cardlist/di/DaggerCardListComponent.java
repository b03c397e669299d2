/*
 * Assembles the card list screen's dependency graph from providers supplied by an enclosing graph.
 * factory checks that all five providers are non-null and keeps them in a Factory. Each
 * Factory.create call then builds a new CardListComponentImpl, which chains the providers into one
 * provider of the card list view model factory. Nothing here calls get() on the incoming
 * providers; they are only handed on, so the store config, router, use cases and size provider are
 * resolved later, when the view model factory is asked for.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.di;

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListFactoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds CardListComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerCardListComponent {

    private DaggerCardListComponent() {
    }

    /**
     * Entry point for callers. The five providers are checked here once, so Factory and the
     * component can treat their inputs as non-null. The returned Factory can be kept and create
     * called on it more than once.
     */
    public static CardListComponent.Factory factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase> setDefaultCardUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.cards.CardSizeProvider> cardSizeProvider) {
        // Preconditions.checkNotNull throws NullPointerException on a null argument, so a missing
        // binding fails at this call rather than when the screen first asks for its view model
        // factory.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(getCardsUseCaseProvider);
        Preconditions.checkNotNull(setDefaultCardUseCaseProvider);
        Preconditions.checkNotNull(cardSizeProvider);
        return new Factory(storeConfigProvider, routerProvider, getCardsUseCaseProvider, setDefaultCardUseCaseProvider, cardSizeProvider);
    }

    /**
     * Holds the checked providers in final fields; every component this Factory creates gets the
     * same provider objects.
     */
    private static final class Factory implements CardListComponent.Factory {
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase> setDefaultCardUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.cards.CardSizeProvider> cardSizeProvider;

        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase> setDefaultCardUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.cards.CardSizeProvider> cardSizeProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.routerProvider = routerProvider;
            this.getCardsUseCaseProvider = getCardsUseCaseProvider;
            this.setDefaultCardUseCaseProvider = setDefaultCardUseCaseProvider;
            this.cardSizeProvider = cardSizeProvider;
        }

        @Override
        public CardListComponent create() {
            // Each call builds a separate component with its own provider chain, while the five
            // providers passed in are the same objects each time.
            return new CardListComponentImpl(storeConfigProvider, routerProvider, getCardsUseCaseProvider, setDefaultCardUseCaseProvider, cardSizeProvider);
        }
    }

    /**
     * Exposes one binding, the view model factory. Its single field is written once, in
     * initialize, during construction, so the getter never reads it unset.
     */
    private static final class CardListComponentImpl implements CardListComponent {
        /**
         * Raw Provider, so the getter has to cast its value; what it holds is decided by the two
         * create calls in initialize.
         */
        private Provider cardListViewModelFactoryProvider;

        private CardListComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase> setDefaultCardUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.cards.CardSizeProvider> cardSizeProvider) {
            initialize(storeConfigProvider, routerProvider, getCardsUseCaseProvider, setDefaultCardUseCaseProvider, cardSizeProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.base.core.usecases.cards.GetCardsUseCase> getCardsUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase> setDefaultCardUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.cards.CardSizeProvider> cardSizeProvider) {
            // The five providers go to CardListViewModelProvider.create, and its result is wrapped
            // by CardListFactoryImpl.create. Only this outer provider is kept and read by the
            // getter.
            this.cardListViewModelFactoryProvider = CardListFactoryImpl.create(CardListViewModelProvider.create(storeConfigProvider, routerProvider, getCardsUseCaseProvider, setDefaultCardUseCaseProvider, cardSizeProvider));
        }

        @Override
        public CardListViewModel.CardListViewModelFactory getCardListViewModelFactory() {
            // The cast is unchecked until get() returns, so a provider of another type would fail
            // here with ClassCastException, not when the component is built.
            return (CardListViewModel.CardListViewModelFactory) cardListViewModelFactoryProvider.get();
        }
    }
}
