/*
 * Builds PaymentLoadingViewModel instances. get() reads the IntentScopes, FullscreenRouter,
 * UserStateUseCase, PaymentTransactionUseCase and PaymentFinisher from their providers and passes
 * them through newInstance to the view model constructor in that order. LoadingFactoryProvider
 * calls get() once per create(). The static create and newInstance allow building the holder, or a
 * view model, directly.
 */
package com.yandex.pay.presentation.features.paymentflow.loading;

import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;

import javax.inject.Provider;

public final class LoadingViewModelProvider {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<UserStateUseCase> userProvider;

  private final Provider<PaymentTransactionUseCase> transactionInteractor;

  private final Provider<PaymentFinisher> paymentDependency;

  public LoadingViewModelProvider(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<UserStateUseCase> userProvider,
      Provider<PaymentTransactionUseCase> transactionInteractor,
      Provider<PaymentFinisher> paymentDependency) {
    this.mviComponent = mviComponent;
    this.fullscreenNavigator = fullscreenNavigator;
    this.userProvider = userProvider;
    this.transactionInteractor = transactionInteractor;
    this.paymentDependency = paymentDependency;
  }

  /**
   * Each call creates a separate view model and calls get() on all five providers. Whether this
   * view model shares its transaction use case or finisher with the confirmation and one-button
   * screens therefore depends only on how those types are scoped in the graph.
   */
  public PaymentLoadingViewModel get() {
    return newInstance(mviComponent.get(), fullscreenNavigator.get(), userProvider.get(), transactionInteractor.get(), paymentDependency.get());
  }

  public static LoadingViewModelProvider create(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<UserStateUseCase> userProvider,
      Provider<PaymentTransactionUseCase> transactionInteractor,
      Provider<PaymentFinisher> paymentDependency) {
    return new LoadingViewModelProvider(mviComponent, fullscreenNavigator, userProvider, transactionInteractor, paymentDependency);
  }

  public static PaymentLoadingViewModel newInstance(IntentScopes mviComponent,
      FullscreenRouter fullscreenNavigator, UserStateUseCase userProvider,
      PaymentTransactionUseCase transactionInteractor, PaymentFinisher paymentDependency) {
    return new PaymentLoadingViewModel(mviComponent, fullscreenNavigator, userProvider, transactionInteractor, paymentDependency);
  }
}
