/*
 * Dagger factory that assembles a CartConverter from five converters: cart items, cart total,
 * dimensions, coupon status items and discount items. create captures the providers, get resolves
 * each one, and newInstance forwards them positionally to the constructor, so provider order and
 * constructor order must stay aligned.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartConverterFactory implements Factory<CartConverter> {
  private final Provider<CartItemsConverter> firstProvider;

  private final Provider<CartTotalConverter> secondProvider;

  private final Provider<DimensionsConverter> thirdProvider;

  private final Provider<StatusItemConverter> fourthProvider;

  private final Provider<ItemConverter> fifthProvider;

  public CartConverterFactory(Provider<CartItemsConverter> firstProvider,
      Provider<CartTotalConverter> secondProvider, Provider<DimensionsConverter> thirdProvider,
      Provider<StatusItemConverter> fourthProvider, Provider<ItemConverter> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public CartConverter get() {
    // All five providers are resolved again on every get, in field order from first to fifth.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static CartConverterFactory create(Provider<CartItemsConverter> firstProvider,
      Provider<CartTotalConverter> secondProvider, Provider<DimensionsConverter> thirdProvider,
      Provider<StatusItemConverter> fourthProvider, Provider<ItemConverter> fifthProvider) {
    return new CartConverterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Parameter names differ from the type names: DimensionsConverter fills the measurements slot,
   * StatusItemConverter the coupons slot and ItemConverter the discounts slot, matching what those
   * converters map.
   */
  public static CartConverter newInstance(CartItemsConverter cartItemsConverter,
      CartTotalConverter cartTotalConverter, DimensionsConverter measurementsConverter,
      StatusItemConverter couponsConverter, ItemConverter discountsConverter) {
    return new CartConverter(cartItemsConverter, cartTotalConverter, measurementsConverter, couponsConverter, discountsConverter);
  }
}
