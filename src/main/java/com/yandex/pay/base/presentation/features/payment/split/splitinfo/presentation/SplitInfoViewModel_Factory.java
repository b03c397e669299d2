/*
 * Builds SplitInfoViewModel instances by pairing a SavedStateHandle from the caller with a router
 * and intent scopes taken from two providers. The fields hold providers rather than values, so
 * get() fetches both dependencies again on every call. newInstance is the direct constructor path
 * once the dependencies are already resolved, and create() is a static alias for the constructor.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class SplitInfoViewModel_Factory {
  private final Provider<FullscreenRouter> navigatorProvider;

  private final Provider<IntentScopes> componentProvider;

  public SplitInfoViewModel_Factory(Provider<FullscreenRouter> navigatorProvider,
      Provider<IntentScopes> componentProvider) {
    this.navigatorProvider = navigatorProvider;
    this.componentProvider = componentProvider;
  }

  public SplitInfoViewModel get(SavedStateHandle savedStateHandle) {
    // Providers resolve left to right, router first and scopes second; the handle comes from the
    // caller because neither provider supplies it.
    return newInstance(navigatorProvider.get(), componentProvider.get(), savedStateHandle);
  }

  public static SplitInfoViewModel_Factory create(
      Provider<FullscreenRouter> navigatorProvider, Provider<IntentScopes> componentProvider) {
    return new SplitInfoViewModel_Factory(navigatorProvider, componentProvider);
  }

  public static SplitInfoViewModel newInstance(FullscreenRouter navigator,
      IntentScopes componentScopes, SavedStateHandle savedStateHandle) {
    return new SplitInfoViewModel(navigator, componentScopes, savedStateHandle);
  }
}
