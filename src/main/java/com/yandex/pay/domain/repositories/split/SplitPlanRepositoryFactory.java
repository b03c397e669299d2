/*
 * Dagger factory for SplitPlanRepository: its one factory instance lives in a nested holder class
 * created on first use, and every get() returns a new repository with no plan selected.
 */
package com.yandex.pay.domain.repositories.split;

import dagger.internal.Factory;

public final class SplitPlanRepositoryFactory implements Factory<SplitPlanRepository> {
  @Override
  public SplitPlanRepository get() {
    return newInstance();
  }

  public static SplitPlanRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplitPlanRepository newInstance() {
    return new SplitPlanRepository();
  }

  private abstract static class InstanceHolder {
    private static final SplitPlanRepositoryFactory INSTANCE = new SplitPlanRepositoryFactory();
  }
}
