/*
 * Builds a new CardsCacheRepository on every get, while create returns one shared factory.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;

public final class CardsCacheRepositoryFactory implements Factory<CardsCacheRepository> {
  @Override
  public CardsCacheRepository get() {
    return newInstance();
  }

  public static CardsCacheRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardsCacheRepository newInstance() {
    return new CardsCacheRepository();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
   * is made once, on demand.
   */
  private abstract static class InstanceHolder {
    private static final CardsCacheRepositoryFactory INSTANCE = new CardsCacheRepositoryFactory();
  }
}
