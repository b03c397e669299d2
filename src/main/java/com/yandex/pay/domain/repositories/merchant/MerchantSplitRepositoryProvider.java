/*
 * Creates a fresh, empty SplitMerchantDataCache on each get(); the factory itself is a stateless
 * singleton kept in InstanceHolder.
 */
package com.yandex.pay.domain.repositories.merchant;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class MerchantSplitRepositoryProvider implements Factory<SplitMerchantDataCache> {
  @Override
  public SplitMerchantDataCache get() {
    return newInstance();
  }

  public static MerchantSplitRepositoryProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A new cache holds nothing, so its get() returns null until save is called.
   */
  public static SplitMerchantDataCache newInstance() {
    return new SplitMerchantDataCache();
  }

  private abstract static class InstanceHolder {
    private static final MerchantSplitRepositoryProvider INSTANCE = new MerchantSplitRepositoryProvider();
  }
}
