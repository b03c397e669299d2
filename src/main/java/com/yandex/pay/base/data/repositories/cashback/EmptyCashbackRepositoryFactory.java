package com.yandex.pay.base.data.repositories.cashback;

import dagger.internal.Factory;

/**
 * Returns a new EmptyCashbackRepository on every get; create hands back one shared factory.
 */
public final class EmptyCashbackRepositoryFactory implements Factory<EmptyCashbackRepository> {
  @Override
  public EmptyCashbackRepository get() {
    return newInstance();
  }

  public static EmptyCashbackRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyCashbackRepository newInstance() {
    return new EmptyCashbackRepository();
  }

  /**
   * The JVM builds INSTANCE on the first create call, through lazy class initialization, and never
   * again.
   */
  private abstract static class InstanceHolder {
    private static final EmptyCashbackRepositoryFactory INSTANCE = new EmptyCashbackRepositoryFactory();
  }
}
