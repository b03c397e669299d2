/*
 * Builds a new ChangeSplitCardViewModel on each get() from a FeatureRegistry, BottomSheetRouter
 * and metrica reporter, all resolved from providers at call time.
 * ChangeSplitCardViewModelFactoryProvider exposes it as ChangeSplitCardViewModel.Factory. Unlike
 * the sheet creator, it takes no IntentScopes or card use case.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

public final class ChangeSplitCardViewModelCreator {
  private final Provider<FeatureRegistry> featureProvider;

  private final Provider<BottomSheetRouter> bottomSheetProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  public ChangeSplitCardViewModelCreator(Provider<FeatureRegistry> featureProvider,
      Provider<BottomSheetRouter> bottomSheetProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    this.featureProvider = featureProvider;
    this.bottomSheetProvider = bottomSheetProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Each provider is called once per get(), and the three values go to newInstance in constructor
   * order.
   */
  public ChangeSplitCardViewModel get() {
    return newInstance(featureProvider.get(), bottomSheetProvider.get(), metricaProvider.get());
  }

  public static ChangeSplitCardViewModelCreator create(Provider<FeatureRegistry> featureProvider,
      Provider<BottomSheetRouter> bottomSheetProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    return new ChangeSplitCardViewModelCreator(featureProvider, bottomSheetProvider, metricaProvider);
  }

  /**
   * Builds the model from already resolved values; get() delegates here.
   */
  public static ChangeSplitCardViewModel newInstance(FeatureRegistry featureRegistry,
      BottomSheetRouter bottomSheetRouter, AbstractMetricaReporter metricaReporter) {
    return new ChangeSplitCardViewModel(featureRegistry, bottomSheetRouter, metricaReporter);
  }
}
