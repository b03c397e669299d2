/*
 * Builds PaymentFlowPresenter from twenty-three dependency providers. The constructor and the
 * static create() only store the providers. get() resolves all of them from left to right and
 * passes the values to newInstance(), which calls the PaymentFlowPresenter constructor in the same
 * order. PaymentScreenViewModelFactoryImpl calls get() on each create(), so every create() yields
 * a new presenter, while the lifetime of each dependency is set by its own binding. To add or
 * remove a dependency, change the fields, the constructor, create(), get() and newInstance()
 * together and keep the argument positions aligned in all five.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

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
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;
import com.yandex.pay.domain.usecases.creditpayment.BankPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardBankSdkReporter;
import com.yandex.pay.domain.usecases.pluscard.PlusCardStateReporter;
import com.yandex.pay.domain.usecases.pluscard.PlusCardSyncUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;

import java.util.Map;

import javax.inject.Provider;

public final class PaymentScreenViewModelProvider {
  /**
   * IntentScopes comes first here, as it does in Confirm3dsViewModelProvider.
   */
  private final Provider<IntentScopes> mviComponent;

  /**
   * Every Provider class in this package takes a FullscreenRouter. Whether the presenter,
   * PaymentRestarter and PaymentFinisher receive the same router depends on its binding scope.
   */
  private final Provider<FullscreenRouter> fullscreenNavigator;

  private final Provider<AppLifecycleContract> coreContract;

  private final Provider<FeatureRegistry> featureDependencies;

  /**
   * Three card-related types are injected: SetDefaultCardUseCase here, DefaultCardFlowUseCase and
   * CardsStateUseCase further down. Their field names do not follow the type names, so match them
   * by type when you edit the argument lists.
   */
  private final Provider<SetDefaultCardUseCase> cardsSyncUseCase;

  /**
   * AbstractMetricaReporter is also requested by PaymentFlowViewModelProvider,
   * PaymentViewModelProvider and Confirm3dsViewModelProvider.
   */
  private final Provider<AbstractMetricaReporter> metricaReporter;

  private final Provider<IAuthFacade> authRepository;

  /**
   * Three plus-card types are injected: PlusCardStateReporter here, PlusCardBankSdkReporter next
   * and PlusCardSyncUseCase near the end. Go by their types rather than the field names when
   * reordering or replacing them.
   */
  private final Provider<PlusCardStateReporter> plusCardBindUseCase;

  private final Provider<PlusCardBankSdkReporter> plusCardLinkUseCase;

  private final Provider<NetworkConnection> connectivityMonitor;

  private final Provider<DefaultCardFlowUseCase> cardsLoadUseCase;

  private final Provider<UserStateUseCase> userProfileUseCase;

  private final Provider<BasePaymentDetailsUseCase> paymentDetailsUseCase;

  private final Provider<ResolveBillingContactUseCase> billingContactUseCase;

  private final Provider<BankPaymentDetailsUseCase> creditPaymentUseCase;

  private final Provider<MetadataRepository> metadataRepository;

  /**
   * PaymentResultRepository is also an input of PaymentFinisher and PaymentRestarter through their
   * factories. The presenter and those objects share one repository only if its binding is scoped.
   */
  private final Provider<PaymentResultRepository> paymentResultRepository;

  private final Provider<SplitPlanRepository> splitRepository;

  /**
   * PaymentTransactionUseCase is the type that PaymentInteractorProvider builds and null-checks.
   */
  private final Provider<PaymentTransactionUseCase> paymentInteractor;

  /**
   * Supplies a PaymentFinisher, the type PaymentViewModelProvider builds from a router, a reporter
   * and a PaymentResultRepository.
   */
  private final Provider<PaymentFinisher> paymentViewModel;

  /**
   * The map is keyed by the class object of a FeatureNavigator subtype, with a FeatureNavigator as
   * the value. The whole map is resolved in one get() and passed to the presenter as a single
   * argument.
   */
  private final Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationTargets;

  private final Provider<PlusCardSyncUseCase> plusCardUnlinkUseCase;

  private final Provider<CardsStateUseCase> cardsUpdateUseCase;

  /**
   * Only stores the providers; nothing is resolved here, so constructing this object never
   * triggers dependency creation.
   */
  public PaymentScreenViewModelProvider(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<AppLifecycleContract> coreContract,
      Provider<FeatureRegistry> featureDependencies,
      Provider<SetDefaultCardUseCase> cardsSyncUseCase,
      Provider<AbstractMetricaReporter> metricaReporter, Provider<IAuthFacade> authRepository,
      Provider<PlusCardStateReporter> plusCardBindUseCase,
      Provider<PlusCardBankSdkReporter> plusCardLinkUseCase,
      Provider<NetworkConnection> connectivityMonitor,
      Provider<DefaultCardFlowUseCase> cardsLoadUseCase,
      Provider<UserStateUseCase> userProfileUseCase,
      Provider<BasePaymentDetailsUseCase> paymentDetailsUseCase,
      Provider<ResolveBillingContactUseCase> billingContactUseCase,
      Provider<BankPaymentDetailsUseCase> creditPaymentUseCase,
      Provider<MetadataRepository> metadataRepository,
      Provider<PaymentResultRepository> paymentResultRepository,
      Provider<SplitPlanRepository> splitRepository,
      Provider<PaymentTransactionUseCase> paymentInteractor,
      Provider<PaymentFinisher> paymentViewModel,
      Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationTargets,
      Provider<PlusCardSyncUseCase> plusCardUnlinkUseCase,
      Provider<CardsStateUseCase> cardsUpdateUseCase) {
    this.mviComponent = mviComponent;
    this.fullscreenNavigator = fullscreenNavigator;
    this.coreContract = coreContract;
    this.featureDependencies = featureDependencies;
    this.cardsSyncUseCase = cardsSyncUseCase;
    this.metricaReporter = metricaReporter;
    this.authRepository = authRepository;
    this.plusCardBindUseCase = plusCardBindUseCase;
    this.plusCardLinkUseCase = plusCardLinkUseCase;
    this.connectivityMonitor = connectivityMonitor;
    this.cardsLoadUseCase = cardsLoadUseCase;
    this.userProfileUseCase = userProfileUseCase;
    this.paymentDetailsUseCase = paymentDetailsUseCase;
    this.billingContactUseCase = billingContactUseCase;
    this.creditPaymentUseCase = creditPaymentUseCase;
    this.metadataRepository = metadataRepository;
    this.paymentResultRepository = paymentResultRepository;
    this.splitRepository = splitRepository;
    this.paymentInteractor = paymentInteractor;
    this.paymentViewModel = paymentViewModel;
    this.navigationTargets = navigationTargets;
    this.plusCardUnlinkUseCase = plusCardUnlinkUseCase;
    this.cardsUpdateUseCase = cardsUpdateUseCase;
  }

  /**
   * Static counterpart of the constructor that takes the same twenty-three parameters in the same
   * order.
   */
  public static PaymentScreenViewModelProvider create(Provider<IntentScopes> mviComponent,
      Provider<FullscreenRouter> fullscreenNavigator, Provider<AppLifecycleContract> coreContract,
      Provider<FeatureRegistry> featureDependencies,
      Provider<SetDefaultCardUseCase> cardsSyncUseCase,
      Provider<AbstractMetricaReporter> metricaReporter, Provider<IAuthFacade> authRepository,
      Provider<PlusCardStateReporter> plusCardBindUseCase,
      Provider<PlusCardBankSdkReporter> plusCardLinkUseCase,
      Provider<NetworkConnection> connectivityMonitor,
      Provider<DefaultCardFlowUseCase> cardsLoadUseCase,
      Provider<UserStateUseCase> userProfileUseCase,
      Provider<BasePaymentDetailsUseCase> paymentDetailsUseCase,
      Provider<ResolveBillingContactUseCase> billingContactUseCase,
      Provider<BankPaymentDetailsUseCase> creditPaymentUseCase,
      Provider<MetadataRepository> metadataRepository,
      Provider<PaymentResultRepository> paymentResultRepository,
      Provider<SplitPlanRepository> splitRepository,
      Provider<PaymentTransactionUseCase> paymentInteractor,
      Provider<PaymentFinisher> paymentViewModel,
      Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> navigationTargets,
      Provider<PlusCardSyncUseCase> plusCardUnlinkUseCase,
      Provider<CardsStateUseCase> cardsUpdateUseCase) {
    return new PaymentScreenViewModelProvider(mviComponent, fullscreenNavigator, coreContract, featureDependencies, cardsSyncUseCase, metricaReporter, authRepository, plusCardBindUseCase, plusCardLinkUseCase, connectivityMonitor, cardsLoadUseCase, userProfileUseCase, paymentDetailsUseCase, billingContactUseCase, creditPaymentUseCase, metadataRepository, paymentResultRepository, splitRepository, paymentInteractor, paymentViewModel, navigationTargets, plusCardUnlinkUseCase, cardsUpdateUseCase);
  }

  /**
   * Each call resolves all twenty-three providers from left to right and returns a new
   * PaymentFlowPresenter. An exception thrown by any provider aborts the call before the
   * constructor runs.
   */
  public PaymentFlowPresenter get() {
    return newInstance(mviComponent.get(), fullscreenNavigator.get(), coreContract.get(), featureDependencies.get(), cardsSyncUseCase.get(), metricaReporter.get(), authRepository.get(), plusCardBindUseCase.get(), plusCardLinkUseCase.get(), connectivityMonitor.get(), cardsLoadUseCase.get(), userProfileUseCase.get(), paymentDetailsUseCase.get(), billingContactUseCase.get(), creditPaymentUseCase.get(), metadataRepository.get(), paymentResultRepository.get(), splitRepository.get(), paymentInteractor.get(), paymentViewModel.get(), navigationTargets.get(), plusCardUnlinkUseCase.get(), cardsUpdateUseCase.get());
  }

  /**
   * Shares the constructor call with get(). The parameter order mirrors the field order, which
   * must match the PaymentFlowPresenter constructor position for position.
   */
  public static PaymentFlowPresenter newInstance(IntentScopes mviComponent,
      FullscreenRouter fullscreenNavigator, AppLifecycleContract coreContract,
      FeatureRegistry featureDependencies, SetDefaultCardUseCase cardsSyncUseCase,
      AbstractMetricaReporter metricaReporter, IAuthFacade authRepository,
      PlusCardStateReporter plusCardBindUseCase, PlusCardBankSdkReporter plusCardLinkUseCase,
      NetworkConnection connectivityMonitor, DefaultCardFlowUseCase cardsLoadUseCase,
      UserStateUseCase userProfileUseCase, BasePaymentDetailsUseCase paymentDetailsUseCase,
      ResolveBillingContactUseCase billingContactUseCase,
      BankPaymentDetailsUseCase creditPaymentUseCase, MetadataRepository metadataRepository,
      PaymentResultRepository paymentResultRepository, SplitPlanRepository splitRepository,
      PaymentTransactionUseCase paymentInteractor, PaymentFinisher paymentViewModel,
      Map<Class<? extends FeatureNavigator>, FeatureNavigator> navigationTargets,
      PlusCardSyncUseCase plusCardUnlinkUseCase, CardsStateUseCase cardsUpdateUseCase) {
    return new PaymentFlowPresenter(mviComponent, fullscreenNavigator, coreContract, featureDependencies, cardsSyncUseCase, metricaReporter, authRepository, plusCardBindUseCase, plusCardLinkUseCase, connectivityMonitor, cardsLoadUseCase, userProfileUseCase, paymentDetailsUseCase, billingContactUseCase, creditPaymentUseCase, metadataRepository, paymentResultRepository, splitRepository, paymentInteractor, paymentViewModel, navigationTargets, plusCardUnlinkUseCase, cardsUpdateUseCase);
  }
}
