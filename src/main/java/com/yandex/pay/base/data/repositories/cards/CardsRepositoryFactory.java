/*
 * Hands out a new CardsRepository per get, through one shared factory from create.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;

public final class CardsRepositoryFactory implements Factory<CardsRepository> {
  @Override
  public CardsRepository get() {
    return newInstance();
  }

  public static CardsRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardsRepository newInstance() {
    return new CardsRepository();
  }

  /**
   * Initialized on first access to INSTANCE, so exactly one factory exists once create is called.
   */
  private abstract static class InstanceHolder {
    private static final CardsRepositoryFactory INSTANCE = new CardsRepositoryFactory();
  }
}
