/*
 * Dagger factory wiring a CartItemsConverter from a quantity converter, a DimensionsConverter and
 * a receipt converter; get resolves the three providers in that order, and newInstance passes them
 * straight to the constructor.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemsConverterFactory implements Factory<CartItemsConverter> {
  private final Provider<CartItemQuantityConverter> firstProvider;

  private final Provider<DimensionsConverter> secondProvider;

  private final Provider<ReceiptConverter> thirdProvider;

  public CartItemsConverterFactory(Provider<CartItemQuantityConverter> firstProvider,
      Provider<DimensionsConverter> secondProvider, Provider<ReceiptConverter> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CartItemsConverter get() {
    // Every get resolves all three providers anew and builds a new CartItemsConverter from them.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static CartItemsConverterFactory create(Provider<CartItemQuantityConverter> firstProvider,
      Provider<DimensionsConverter> secondProvider, Provider<ReceiptConverter> thirdProvider) {
    return new CartItemsConverterFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * The DimensionsConverter fills the measurementsConverter parameter; the order is positional and
   * must match the constructor.
   */
  public static CartItemsConverter newInstance(CartItemQuantityConverter cartItemQuantityConverter,
      DimensionsConverter measurementsConverter, ReceiptConverter receiptConverter) {
    return new CartItemsConverter(cartItemQuantityConverter, measurementsConverter, receiptConverter);
  }
}
