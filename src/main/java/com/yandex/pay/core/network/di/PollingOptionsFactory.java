/*
 * Provides PollingOptions from CoreNetworkModule's companion with no inputs, so one shared factory
 * instance is enough.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.polling.PollingOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PollingOptionsFactory implements Factory<PollingOptions> {
  @Override
  public PollingOptions get() {
    return providePollingOptions$core_network_release();
  }

  public static PollingOptionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollingOptions providePollingOptions$core_network_release() {
    return Preconditions.checkNotNullFromProvides(CoreNetworkModule.Companion.providePollingOptions$core_network_release());
  }

  /**
   * Holder class: the JVM creates INSTANCE once, on the first create() call, even when several
   * threads make that call.
   */
  private abstract static class InstanceHolder {
    private static final PollingOptionsFactory INSTANCE = new PollingOptionsFactory();
  }
}
