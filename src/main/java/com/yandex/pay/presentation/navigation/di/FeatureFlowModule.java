/*
 * Supplies a FeatureNavigator for injection: provideFeature returns a new SplashDestination on
 * each call, seen by callers only as FeatureNavigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.presentation.navigation.destination.SplashDestination;

public final class FeatureFlowModule {
  public final FeatureNavigator provideFeature() {
    return new SplashDestination();
  }
}
