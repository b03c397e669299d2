/*
 * Provides OrderUrlHolder objects to Dagger: one factory instance is created on first use inside a
 * nested holder class, and every get() returns a new, empty holder.
 */
package com.yandex.pay.domain.repositories.order.url;

import dagger.internal.Factory;

public final class OrderUrlHolderFactory implements Factory<OrderUrlHolder> {
  @Override
  public OrderUrlHolder get() {
    return newInstance();
  }

  public static OrderUrlHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderUrlHolder newInstance() {
    return new OrderUrlHolder();
  }

  private abstract static class InstanceHolder {
    private static final OrderUrlHolderFactory INSTANCE = new OrderUrlHolderFactory();
  }
}
