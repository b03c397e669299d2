/*
 * Builds a SplashViewModel from nine raw javax.inject.Provider fields. get resolves every provider
 * in turn, casts each value to the matching constructor parameter type and hands them to
 * newInstance, which constructs a fresh view model per call. create is a static alias for the
 * constructor. Providers map to parameters by position: userProvider yields a UserStateUseCase,
 * paymentDetailsProvider a BasePaymentDetailsUseCase, billingProvider a
 * GetBillingContactsFlowUseCase and authRepositoryProvider an IAuthFacade.
 */
package com.yandex.pay.presentation.features.splashflow.splash;

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;

public final class SplashPresenterFactory {

    /**
     * Untyped providers: the compiler cannot check what they return, so the casts in get are the
     * only type check.
     */
    private final javax.inject.Provider componentProvider;
    private final javax.inject.Provider navigatorProvider;
    private final javax.inject.Provider featureProvider;
    /**
     * cardsUseCaseProvider and cardsRepositoryProvider must yield different types, GetCardsUseCase
     * and CardsRepositoryBase; swapping them throws ClassCastException in get.
     */
    private final javax.inject.Provider cardsUseCaseProvider;
    private final javax.inject.Provider cardsRepositoryProvider;
    private final javax.inject.Provider userProvider;
    private final javax.inject.Provider paymentDetailsProvider;
    private final javax.inject.Provider billingProvider;
    private final javax.inject.Provider authRepositoryProvider;

    /**
     * Stores the nine providers without calling or null-checking them, so construction always
     * succeeds and any failure is deferred to get.
     */
    public SplashPresenterFactory(
            javax.inject.Provider componentProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider featureProvider,
            javax.inject.Provider cardsUseCaseProvider,
            javax.inject.Provider cardsRepositoryProvider,
            javax.inject.Provider userProvider,
            javax.inject.Provider paymentDetailsProvider,
            javax.inject.Provider billingProvider,
            javax.inject.Provider authRepositoryProvider
    ) {
        this.componentProvider = componentProvider;
        this.navigatorProvider = navigatorProvider;
        this.featureProvider = featureProvider;
        this.cardsUseCaseProvider = cardsUseCaseProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.userProvider = userProvider;
        this.paymentDetailsProvider = paymentDetailsProvider;
        this.billingProvider = billingProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    /**
     * Every call invokes all nine providers again, left to right in argument order; if any
     * provider throws, the build stops before the constructor runs and no view model is returned.
     */
    public SplashViewModel get() {
        return newInstance(
                (IntentScopes) componentProvider.get(),
                (FullscreenRouter) navigatorProvider.get(),
                (FeatureRegistry) featureProvider.get(),
                (GetCardsUseCase) cardsUseCaseProvider.get(),
                (CardsRepositoryBase) cardsRepositoryProvider.get(),
                (UserStateUseCase) userProvider.get(),
                (BasePaymentDetailsUseCase) paymentDetailsProvider.get(),
                (GetBillingContactsFlowUseCase) billingProvider.get(),
                (IAuthFacade) authRepositoryProvider.get()
        );
    }

    /**
     * Static factory method equivalent to the constructor, with no caching; every call returns a
     * new factory.
     */
    public static SplashPresenterFactory create(
            javax.inject.Provider componentProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider featureProvider,
            javax.inject.Provider cardsUseCaseProvider,
            javax.inject.Provider cardsRepositoryProvider,
            javax.inject.Provider userProvider,
            javax.inject.Provider paymentDetailsProvider,
            javax.inject.Provider billingProvider,
            javax.inject.Provider authRepositoryProvider
    ) {
        return new SplashPresenterFactory(
                componentProvider,
                navigatorProvider,
                featureProvider,
                cardsUseCaseProvider,
                cardsRepositoryProvider,
                userProvider,
                paymentDetailsProvider,
                billingProvider,
                authRepositoryProvider
        );
    }

    /**
     * Constructs the view model from already resolved dependencies, skipping the providers; the
     * arguments pass straight through in the same order.
     */
    public static SplashViewModel newInstance(
            IntentScopes intentScopes,
            FullscreenRouter fullscreenRouter,
            FeatureRegistry featureRegistry,
            GetCardsUseCase getCardsUseCase,
            CardsRepositoryBase cardsRepositoryBase,
            UserStateUseCase userStateUseCase,
            BasePaymentDetailsUseCase paymentDetailsUseCase,
            GetBillingContactsFlowUseCase getBillingContactsFlowUseCase,
            IAuthFacade authFacade
    ) {
        return new SplashViewModel(
                intentScopes,
                fullscreenRouter,
                featureRegistry,
                getCardsUseCase,
                cardsRepositoryBase,
                userStateUseCase,
                paymentDetailsUseCase,
                getBillingContactsFlowUseCase,
                authFacade
        );
    }
}
