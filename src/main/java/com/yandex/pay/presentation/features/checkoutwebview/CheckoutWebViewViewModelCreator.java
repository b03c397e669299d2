/*
 * Supplies fresh CheckoutWebViewViewModel instances for the checkout web view.
 * CheckoutWebViewViewModelCreatorProvider wraps one creator as the model's Factory, and each
 * create() there runs get() here, which resolves the providers and passes the values through
 * newInstance into the model's constructor. The public constructor and the static create() give
 * the same creator, while newInstance takes already resolved values. Nothing is cached, so two
 * get() calls yield two models built from whatever the providers return on each call.
 */
package com.yandex.pay.presentation.features.checkoutwebview;

import com.yandex.pay.checkout.domain.CheckoutUrlUseCase;
import com.yandex.pay.checkout.domain.WebMessagePortHolder;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.serializer.JsonSerializer;
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;
import com.yandex.pay.base.presentation.features.auth.AuthListener;

import javax.inject.Provider;

/**
 * Builds a new CheckoutWebViewViewModel on each get() from eleven providers. The providers are
 * resolved only when a model is requested, not when this creator is constructed, so no dependency
 * exists before the first get().
 */
public final class CheckoutWebViewViewModelCreator {
  /**
   * Supplies the IntentScopes, which goes first to the model.
   */
  private final Provider<IntentScopes> componentProvider;

  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<PayApiBaseUrl> payApiProvider;

  private final Provider<CheckoutUrlUseCase> checkoutProvider;

  /**
   * Supplies the WebMessagePortHolder, the fifth constructor argument, right after the
   * CheckoutUrlUseCase from checkoutProvider.
   */
  private final Provider<WebMessagePortHolder> checkoutUseCaseProvider;

  private final Provider<JsonSerializer> serializerProvider;

  private final Provider<PaymentResultRepository> paymentResultProvider;

  private final Provider<PaymentFinisher> paymentProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  private final Provider<AuthFeatureApi> authApiProvider;

  private final Provider<AuthListener> authProvider;

  /**
   * Only stores the providers and calls none of them; each must be non-null, since get() calls
   * every one and a null would throw a NullPointerException there.
   */
  public CheckoutWebViewViewModelCreator(Provider<IntentScopes> componentProvider,
      Provider<FullscreenRouter> navigatorProvider, Provider<PayApiBaseUrl> payApiProvider,
      Provider<CheckoutUrlUseCase> checkoutProvider, Provider<WebMessagePortHolder> checkoutUseCaseProvider,
      Provider<JsonSerializer> serializerProvider, Provider<PaymentResultRepository> paymentResultProvider,
      Provider<PaymentFinisher> paymentProvider, Provider<AbstractMetricaReporter> metricaProvider,
      Provider<AuthFeatureApi> authApiProvider, Provider<AuthListener> authProvider) {
    this.componentProvider = componentProvider;
    this.navigatorProvider = navigatorProvider;
    this.payApiProvider = payApiProvider;
    this.checkoutProvider = checkoutProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.serializerProvider = serializerProvider;
    this.paymentResultProvider = paymentResultProvider;
    this.paymentProvider = paymentProvider;
    this.metricaProvider = metricaProvider;
    this.authApiProvider = authApiProvider;
    this.authProvider = authProvider;
  }

  /**
   * Java evaluates the arguments left to right, so if one provider throws, the providers before it
   * have already run and no model is built.
   */
  public CheckoutWebViewViewModel get() {
    // All eleven providers are called on every get(). The argument order must follow
    // CheckoutWebViewViewModel's constructor and newInstance.
    return newInstance(componentProvider.get(), navigatorProvider.get(), payApiProvider.get(), checkoutProvider.get(), checkoutUseCaseProvider.get(), serializerProvider.get(), paymentResultProvider.get(), paymentProvider.get(), metricaProvider.get(), authApiProvider.get(), authProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eleven providers in the same order.
   */
  public static CheckoutWebViewViewModelCreator create(Provider<IntentScopes> componentProvider,
      Provider<FullscreenRouter> navigatorProvider, Provider<PayApiBaseUrl> payApiProvider,
      Provider<CheckoutUrlUseCase> checkoutProvider, Provider<WebMessagePortHolder> checkoutUseCaseProvider,
      Provider<JsonSerializer> serializerProvider, Provider<PaymentResultRepository> paymentResultProvider,
      Provider<PaymentFinisher> paymentProvider, Provider<AbstractMetricaReporter> metricaProvider,
      Provider<AuthFeatureApi> authApiProvider, Provider<AuthListener> authProvider) {
    return new CheckoutWebViewViewModelCreator(componentProvider, navigatorProvider, payApiProvider, checkoutProvider, checkoutUseCaseProvider, serializerProvider, paymentResultProvider, paymentProvider, metricaProvider, authApiProvider, authProvider);
  }

  /**
   * All eleven parameter types differ, so an argument placed in the wrong slot fails to compile
   * instead of wiring the wrong dependency.
   */
  public static CheckoutWebViewViewModel newInstance(IntentScopes component,
      FullscreenRouter navigator, PayApiBaseUrl payApi, CheckoutUrlUseCase checkout,
      WebMessagePortHolder checkoutUseCase, JsonSerializer serializer,
      PaymentResultRepository paymentResult, PaymentFinisher payment,
      AbstractMetricaReporter metrica, AuthFeatureApi authApi, AuthListener auth) {
    return new CheckoutWebViewViewModel(component, navigator, payApi, checkout, checkoutUseCase, serializer, paymentResult, payment, metrica, authApi, auth);
  }
}
