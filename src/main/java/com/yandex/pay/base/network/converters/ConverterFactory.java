/*
 * Dagger factory that builds a ReceiptConverter from three converter dependencies. get() resolves
 * each of the three providers once per call and hands the results to newInstance, which callers
 * that already hold the converters can also use directly.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConverterFactory implements Factory<ReceiptConverter> {
  private final Provider<RenderDetailsConverter3> converterProvider;

  private final Provider<RenderDetailsConverter> detailsProvider;

  /**
   * Supplies the FractionConverter, which is passed as the third constructor argument.
   */
  private final Provider<FractionConverter> helperProvider;

  public ConverterFactory(Provider<RenderDetailsConverter3> converterProvider,
      Provider<RenderDetailsConverter> detailsProvider, Provider<FractionConverter> helperProvider) {
    this.converterProvider = converterProvider;
    this.detailsProvider = detailsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ReceiptConverter get() {
    return newInstance(converterProvider.get(), detailsProvider.get(), helperProvider.get());
  }

  public static ConverterFactory create(Provider<RenderDetailsConverter3> converterProvider,
      Provider<RenderDetailsConverter> detailsProvider, Provider<FractionConverter> helperProvider) {
    return new ConverterFactory(converterProvider, detailsProvider, helperProvider);
  }

  /**
   * Argument order matches ReceiptConverter's constructor; the three parameter types differ, so
   * swapping two of them fails to compile rather than miswiring the converter.
   */
  public static ReceiptConverter newInstance(RenderDetailsConverter3 converter,
      RenderDetailsConverter detailsConverter, FractionConverter fractionConverter) {
    return new ReceiptConverter(converter, detailsConverter, fractionConverter);
  }
}
