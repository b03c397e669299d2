/*
 * Assembles OneButtonPaymentStore from twelve injected providers. get() reads each provider and
 * passes the results to newInstance, which calls the store constructor in the same fixed order.
 * OneButtonPaymentStoreFactoryProvider wraps this class so that each of its create() calls yields
 * a new store. The static create builds the holder from providers, while newInstance lets code
 * build a store from objects that are already resolved.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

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
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;

import javax.inject.Provider;

public final class OneButtonPaymentStoreProvider {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<UserStateUseCase> userProvider;

  private final Provider<PaymentFlowProvider> presentationNavigation;

  private final Provider<AbstractMetricaReporter> metricaCounter;

  private final Provider<PaymentResultRepository> paymentResultRepository;

  private final Provider<MetadataRepository> metadataRepository;

  /**
   * The loading and 3DS confirmation view models also take a PaymentFinisher. Whether they get the
   * same instance as this store depends on that binding's scope.
   */
  private final Provider<PaymentFinisher> paymentDependency;

  private final Provider<IAuthFacade> authRepository;

  private final Provider<DefaultCardFlowUseCase> cardsUseCase;

  private final Provider<BasePaymentDetailsUseCase> paymentDetailsUseCase;

  private final Provider<PaymentTransactionUseCase> transactionInteractor;

  /**
   * The twelve providers are only stored here; none is called. Building this holder therefore
   * resolves nothing, and a failing binding surfaces only when get() runs.
   */
  public OneButtonPaymentStoreProvider(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<UserStateUseCase> userProvider,
      Provider<PaymentFlowProvider> presentationNavigation,
      Provider<AbstractMetricaReporter> metricaCounter,
      Provider<PaymentResultRepository> paymentResultRepository,
      Provider<MetadataRepository> metadataRepository, Provider<PaymentFinisher> paymentDependency,
      Provider<IAuthFacade> authRepository, Provider<DefaultCardFlowUseCase> cardsUseCase,
      Provider<BasePaymentDetailsUseCase> paymentDetailsUseCase,
      Provider<PaymentTransactionUseCase> transactionInteractor) {
    this.mviComponent = mviComponent;
    this.fullscreenNavigator = fullscreenNavigator;
    this.userProvider = userProvider;
    this.presentationNavigation = presentationNavigation;
    this.metricaCounter = metricaCounter;
    this.paymentResultRepository = paymentResultRepository;
    this.metadataRepository = metadataRepository;
    this.paymentDependency = paymentDependency;
    this.authRepository = authRepository;
    this.cardsUseCase = cardsUseCase;
    this.paymentDetailsUseCase = paymentDetailsUseCase;
    this.transactionInteractor = transactionInteractor;
  }

  /**
   * Resolves all twelve providers in argument order on every call, so each store is a new object.
   * The objects inside it are new or shared according to each binding's scope. An exception from
   * any provider's get() stops construction before the store is created.
   */
  public OneButtonPaymentStore get() {
    return newInstance(mviComponent.get(), fullscreenNavigator.get(), userProvider.get(), presentationNavigation.get(), metricaCounter.get(), paymentResultRepository.get(), metadataRepository.get(), paymentDependency.get(), authRepository.get(), cardsUseCase.get(), paymentDetailsUseCase.get(), transactionInteractor.get());
  }

  public static OneButtonPaymentStoreProvider create(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<UserStateUseCase> userProvider,
      Provider<PaymentFlowProvider> presentationNavigation,
      Provider<AbstractMetricaReporter> metricaCounter,
      Provider<PaymentResultRepository> paymentResultRepository,
      Provider<MetadataRepository> metadataRepository, Provider<PaymentFinisher> paymentDependency,
      Provider<IAuthFacade> authRepository, Provider<DefaultCardFlowUseCase> cardsUseCase,
      Provider<BasePaymentDetailsUseCase> paymentDetailsUseCase,
      Provider<PaymentTransactionUseCase> transactionInteractor) {
    return new OneButtonPaymentStoreProvider(mviComponent, fullscreenNavigator, userProvider, presentationNavigation, metricaCounter, paymentResultRepository, metadataRepository, paymentDependency, authRepository, cardsUseCase, paymentDetailsUseCase, transactionInteractor);
  }

  /**
   * Arguments go to the store constructor in the order declared here, with PaymentFinisher eighth
   * and PaymentTransactionUseCase last. Adding a dependency means adding a field, extending both
   * parameter lists and get(), and placing the new argument in this call at the same position.
   */
  public static OneButtonPaymentStore newInstance(IntentScopes mviComponent,
      FullscreenRouter fullscreenNavigator, UserStateUseCase userProvider,
      PaymentFlowProvider presentationNavigation, AbstractMetricaReporter metricaCounter,
      PaymentResultRepository paymentResultRepository, MetadataRepository metadataRepository,
      PaymentFinisher paymentDependency, IAuthFacade authRepository,
      DefaultCardFlowUseCase cardsUseCase, BasePaymentDetailsUseCase paymentDetailsUseCase,
      PaymentTransactionUseCase transactionInteractor) {
    return new OneButtonPaymentStore(mviComponent, fullscreenNavigator, userProvider, presentationNavigation, metricaCounter, paymentResultRepository, metadataRepository, paymentDependency, authRepository, cardsUseCase, paymentDetailsUseCase, transactionInteractor);
  }
}
