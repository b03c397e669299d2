/*
 * Dagger factory for RenderDetailsConverter3, which needs no constructor arguments; get and
 * newInstance each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class RenderDetailsConverter3Factory implements Factory<RenderDetailsConverter3> {
  @Override
  public RenderDetailsConverter3 get() {
    return newInstance();
  }

  public static RenderDetailsConverter3Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenderDetailsConverter3 newInstance() {
    return new RenderDetailsConverter3();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once, even under concurrent calls.
   */
  private abstract static class InstanceHolder {
    private static final RenderDetailsConverter3Factory INSTANCE = new RenderDetailsConverter3Factory();
  }
}
