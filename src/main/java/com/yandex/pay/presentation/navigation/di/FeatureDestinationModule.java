/*
 * Supplies a FeatureNavigator for injection: provideFeature builds a fresh
 * ChangeSplitCardDestination on each call and exposes it only through the FeatureNavigator type.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.destination.ChangeSplitCardDestination;

public final class FeatureDestinationModule {
  public final FeatureNavigator provideFeature() {
    return new ChangeSplitCardDestination();
  }
}
