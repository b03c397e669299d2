/*
 * A stateless singleton factory that creates a new, empty CartRepository on each get(), so every
 * call yields a separate first-save-wins store.
 */
package com.yandex.pay.domain.repositories.order.cart;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class CartRepositoryProvider implements Factory<CartRepository> {
  @Override
  public CartRepository get() {
    return newInstance();
  }

  public static CartRepositoryProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartRepository newInstance() {
    return new CartRepository();
  }

  /**
   * The holder class defers creating the singleton until create() first touches it.
   */
  private abstract static class InstanceHolder {
    private static final CartRepositoryProvider INSTANCE = new CartRepositoryProvider();
  }
}
