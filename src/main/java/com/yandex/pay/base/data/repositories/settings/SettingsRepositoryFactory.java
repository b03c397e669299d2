/*
 * Each get returns a new SettingsRepositoryImpl; create returns one shared factory.
 */
package com.yandex.pay.base.data.repositories.settings;

import dagger.internal.Factory;

public final class SettingsRepositoryFactory implements Factory<SettingsRepositoryImpl> {
  @Override
  public SettingsRepositoryImpl get() {
    return newInstance();
  }

  public static SettingsRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsRepositoryImpl newInstance() {
    return new SettingsRepositoryImpl();
  }

  /**
   * INSTANCE is created on the first create call by JVM class initialization and reused afterward.
   */
  private abstract static class InstanceHolder {
    private static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();
  }
}
