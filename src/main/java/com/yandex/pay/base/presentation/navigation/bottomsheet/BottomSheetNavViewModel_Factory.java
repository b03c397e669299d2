/*
 * Builds BottomSheetNavViewModel from a SavedStateHandle supplied by the caller plus five
 * provider-backed dependencies. Among them are a map from navigator class to FeatureNavigator and
 * a set of FeatureNavGraphProvider. get() resolves every provider at call time, so the map and the
 * set are whatever the providers return at that moment. newInstance() takes values that are
 * already resolved, and create() is a static alias for the constructor.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.FeatureNavigator;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class BottomSheetNavViewModel_Factory {
  /**
   * Supplies the BottomSheetRouter, which the view model receives as its first argument.
   */
  private final Provider<BottomSheetRouter> bottomSheetNavigatorProvider;

  private final Provider<IntentScopes> componentProvider;

  /**
   * Despite the field name, this yields a NavigatorHolder; it becomes the constructor's router
   * argument.
   */
  private final Provider<NavigatorHolder> routerProvider;

  /**
   * Keyed by navigator class; the FeatureNavigator values reach the view model unchanged.
   */
  private final Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> flowsProvider;

  /**
   * The set of feature nav-graph providers; this factory passes it through without inspecting or
   * filtering it.
   */
  private final Provider<Set<FeatureNavGraphProvider>> featuresProvider;

  public BottomSheetNavViewModel_Factory(
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider,
      Provider<IntentScopes> componentProvider, Provider<NavigatorHolder> routerProvider,
      Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> flowsProvider,
      Provider<Set<FeatureNavGraphProvider>> featuresProvider) {
    this.bottomSheetNavigatorProvider = bottomSheetNavigatorProvider;
    this.componentProvider = componentProvider;
    this.routerProvider = routerProvider;
    this.flowsProvider = flowsProvider;
    this.featuresProvider = featuresProvider;
  }

  public BottomSheetNavViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes in third, between scopes and router, to match the constructor order rather
    // than the field order; the providers resolve left to right.
    return newInstance(bottomSheetNavigatorProvider.get(), componentProvider.get(), savedStateHandle, routerProvider.get(), flowsProvider.get(), featuresProvider.get());
  }

  public static BottomSheetNavViewModel_Factory create(
      Provider<BottomSheetRouter> bottomSheetNavigatorProvider,
      Provider<IntentScopes> componentProvider, Provider<NavigatorHolder> routerProvider,
      Provider<Map<Class<? extends FeatureNavigator>, FeatureNavigator>> flowsProvider,
      Provider<Set<FeatureNavGraphProvider>> featuresProvider) {
    return new BottomSheetNavViewModel_Factory(bottomSheetNavigatorProvider, componentProvider, routerProvider, flowsProvider, featuresProvider);
  }

  public static BottomSheetNavViewModel newInstance(BottomSheetRouter bottomSheetNavigator,
      IntentScopes componentScopes, SavedStateHandle savedStateHandle, NavigatorHolder router,
      Map<Class<? extends FeatureNavigator>, FeatureNavigator> flows,
      Set<FeatureNavGraphProvider> features) {
    // The argument order here is the one get() must keep.
    return new BottomSheetNavViewModel(bottomSheetNavigator, componentScopes, savedStateHandle, router, flows, features);
  }
}
