/*
 * Dagger factory that builds a RenderDetailsConverter from a CompanyConverter and a
 * PhonesConverter, resolving the two providers on every get.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RenderDetailsConverterFactory implements Factory<RenderDetailsConverter> {
  private final Provider<CompanyConverter> firstProvider;

  private final Provider<PhonesConverter> secondProvider;

  public RenderDetailsConverterFactory(Provider<CompanyConverter> firstProvider,
      Provider<PhonesConverter> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RenderDetailsConverter get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static RenderDetailsConverterFactory create(Provider<CompanyConverter> firstProvider,
      Provider<PhonesConverter> secondProvider) {
    return new RenderDetailsConverterFactory(firstProvider, secondProvider);
  }

  /**
   * CompanyConverter serves as the transfer operator converter, matching its TransferOperator
   * mapping, and PhonesConverter as the payments operator converter, matching its
   * PaymentsOperatorDto mapping; the order is positional.
   */
  public static RenderDetailsConverter newInstance(CompanyConverter transferOperatorConverter,
      PhonesConverter paymentsOperatorConverter) {
    return new RenderDetailsConverter(transferOperatorConverter, paymentsOperatorConverter);
  }
}
