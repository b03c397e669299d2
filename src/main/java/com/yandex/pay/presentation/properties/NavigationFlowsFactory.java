/*
 * Dagger Factory for NavigationFlows that holds no state. create() returns one shared factory kept
 * in a nested holder class, which the JVM initializes once, on first use. get() and newInstance
 * still build a new NavigationFlows on every call.
 */
package com.yandex.pay.presentation.properties;

import dagger.internal.Factory;

public final class NavigationFlowsFactory implements Factory<NavigationFlows> {
  @Override
  public NavigationFlows get() {
    return newInstance();
  }

  public static NavigationFlowsFactory create() {
    return NavigationFlowsFactory.InstanceHolder.INSTANCE;
  }

  public static NavigationFlows newInstance() {
    return new NavigationFlows();
  }

  private abstract static class InstanceHolder {
    private static final NavigationFlowsFactory INSTANCE = new NavigationFlowsFactory();
  }
}
