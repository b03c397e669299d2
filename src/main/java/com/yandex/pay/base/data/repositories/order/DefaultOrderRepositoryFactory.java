/*
 * Each get yields a new DefaultOrderRepository; create returns one shared factory.
 */
package com.yandex.pay.base.data.repositories.order;

import dagger.internal.Factory;

public final class DefaultOrderRepositoryFactory implements Factory<DefaultOrderRepository> {
  @Override
  public DefaultOrderRepository get() {
    return newInstance();
  }

  public static DefaultOrderRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultOrderRepository newInstance() {
    return new DefaultOrderRepository();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on the first create call and keeps it.
   */
  private abstract static class InstanceHolder {
    private static final DefaultOrderRepositoryFactory INSTANCE = new DefaultOrderRepositoryFactory();
  }
}
