/*
 * Hands out a new CardsRepositoryBase per get; create always returns the single shared factory.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;

public final class CardsRepositoryBaseFactory implements Factory<CardsRepositoryBase> {
  @Override
  public CardsRepositoryBase get() {
    return newInstance();
  }

  public static CardsRepositoryBaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardsRepositoryBase newInstance() {
    return new CardsRepositoryBase();
  }

  /**
   * Class initialization runs on the first read of INSTANCE, creating the shared factory lazily
   * and just once.
   */
  private abstract static class InstanceHolder {
    private static final CardsRepositoryBaseFactory INSTANCE = new CardsRepositoryBaseFactory();
  }
}
