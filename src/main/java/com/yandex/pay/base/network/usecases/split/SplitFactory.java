/*
 * Builds SplitPlansUseCase for Dagger from four providers: dispatchers, the PayApi client, a
 * currency converter and a split plan converter. get() resolves them in field order and passes the
 * values to the static newInstance, which calls the constructor, so each call creates a separate
 * use case.
 */
package com.yandex.pay.base.network.usecases.split;

import com.yandex.pay.base.network.converters.CurrencyConverter;
import com.yandex.pay.base.network.converters.SplitConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplitFactory implements Factory<SplitPlansUseCase> {
  private final Provider dispatcherProvider;

  private final Provider payApiProvider;

  private final Provider currencyCodeConverterProvider;

  /**
   * This provider must yield a SplitConverter, which is passed as the last constructor argument.
   */
  private final Provider bnplSplitPlanConverterProvider;

  public SplitFactory(Provider dispatcherProvider, Provider payApiProvider,
      Provider currencyCodeConverterProvider, Provider bnplSplitPlanConverterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payApiProvider = payApiProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
    this.bnplSplitPlanConverterProvider = bnplSplitPlanConverterProvider;
  }

  @Override
  public SplitPlansUseCase get() {
    // A null provider is caught only here, as NullPointerException, and a wrongly typed one as
    // ClassCastException at its cast.
    return newInstance((CoroutineDispatchers) dispatcherProvider.get(), (PayApi) payApiProvider.get(), (CurrencyConverter) currencyCodeConverterProvider.get(), (SplitConverter) bnplSplitPlanConverterProvider.get());
  }

  public static SplitFactory create(Provider dispatcherProvider, Provider payApiProvider,
      Provider currencyCodeConverterProvider, Provider bnplSplitPlanConverterProvider) {
    return new SplitFactory(dispatcherProvider, payApiProvider, currencyCodeConverterProvider, bnplSplitPlanConverterProvider);
  }

  /**
   * The currency converter comes before the split plan converter, matching the SplitPlansUseCase
   * constructor. Swapping them would not compile, because the two have different types.
   */
  public static SplitPlansUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      PayApi payApi, CurrencyConverter currencyCodeConverter, SplitConverter bnplSplitPlanConverter) {
    return new SplitPlansUseCase(dispatcherProvider, payApi, currencyCodeConverter, bnplSplitPlanConverter);
  }
}
