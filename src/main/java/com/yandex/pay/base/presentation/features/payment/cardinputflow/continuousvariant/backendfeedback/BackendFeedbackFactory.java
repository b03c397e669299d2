/*
 * Builds a FeedBackViewModel entirely from four injected providers; no per-call arguments are
 * needed. The constructor and create() only store the providers. get() pulls one value from each
 * provider, casts it and passes them to newInstance(), which calls the view model constructor in
 * the same order. A provider that yields the wrong type throws ClassCastException in get(). When
 * the caller already holds the dependencies, newInstance() builds the view model without the
 * providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingUseCase;
import com.yandex.pay.base.presentation.navigation.PaymentFlowProvider;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

public final class BackendFeedbackFactory {
    /**
     * The fields are raw Provider types, so each expected type is fixed only by its cast in get().
     */
    private final Provider mviProvider;

    private final Provider bottomSheetNavigatorProvider;

    private final Provider cardBindingUseCaseProvider;

    private final Provider navigationProvider;

    public BackendFeedbackFactory(final Provider mviProvider,
                                  final Provider bottomSheetNavigatorProvider,
                                  final Provider cardBindingUseCaseProvider,
                                  final Provider navigationProvider) {
        super();
        this.mviProvider = mviProvider;
        this.bottomSheetNavigatorProvider = bottomSheetNavigatorProvider;
        this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
        this.navigationProvider = navigationProvider;
    }

    public static BackendFeedbackFactory create(final Provider mviProvider,
                                                final Provider bottomSheetNavigatorProvider,
                                                final Provider cardBindingUseCaseProvider,
                                                final Provider navigationProvider) {
        return new BackendFeedbackFactory(mviProvider, bottomSheetNavigatorProvider, cardBindingUseCaseProvider, navigationProvider);
    }

    /**
     * Argument order matters: it must match the FeedBackViewModel constructor exactly.
     */
    public static FeedBackViewModel newInstance(final IntentScopes mvi,
                                                final BottomSheetRouter bottomSheetNavigator,
                                                final CardBindingUseCase cardBindingUseCase,
                                                final PaymentFlowProvider navigation) {
        return new FeedBackViewModel(mvi, bottomSheetNavigator, cardBindingUseCase, navigation);
    }

    /**
     * Each call queries all four providers again and returns a new view model; sharing of
     * dependencies depends on each provider's scope.
     */
    public FeedBackViewModel get() {
        return newInstance((IntentScopes) mviProvider.get(), (BottomSheetRouter) bottomSheetNavigatorProvider.get(), (CardBindingUseCase) cardBindingUseCaseProvider.get(), (PaymentFlowProvider) navigationProvider.get());
    }
}
