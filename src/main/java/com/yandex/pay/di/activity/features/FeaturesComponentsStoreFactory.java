/*
 * Supplies the FeaturesComponentsStore built by FeaturesModule's companion, through one shared
 * factory object that holds no state.
 */
package com.yandex.pay.di.activity.features;

import com.yandex.pay.core.di.feature.FeaturesComponentsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class FeaturesComponentsStoreFactory implements Factory<FeaturesComponentsStore> {
  @Override
  public FeaturesComponentsStore get() {
    return provideFeaturesComponentsStore();
  }

  /**
   * Returns the holder's single instance, which is created when the holder class is first used;
   * any caller can share it because the factory has no fields.
   */
  public static FeaturesComponentsStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each get() comes here, so each call asks the module again; checkNotNullFromProvides throws if
   * the module returns null.
   */
  public static FeaturesComponentsStore provideFeaturesComponentsStore() {
    return Preconditions.checkNotNullFromProvides(FeaturesModule.Companion.provideFeaturesComponentsStore());
  }

  private abstract static class InstanceHolder {
    private static final FeaturesComponentsStoreFactory INSTANCE = new FeaturesComponentsStoreFactory();
  }
}
