/*
 * Builds BackendFeedBackViewModel instances from three injected providers for an IntentScopes
 * component, a SessionIdBox and a BottomSheetRouter. The providers are stored untouched and
 * resolved only when get runs. get passes their current values through newInstance to the
 * view-model constructor. newInstance can also be called directly with ready-made values,
 * bypassing the providers.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.models.session.SessionIdBox;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BackendFeedbackViewModelProvider {
  private final Provider<IntentScopes> componentProvider;

  private final Provider<SessionIdBox> sessionProvider;

  private final Provider<BottomSheetRouter> navigatorProvider;

  public BackendFeedbackViewModelProvider(Provider<IntentScopes> componentProvider,
      Provider<SessionIdBox> sessionProvider, Provider<BottomSheetRouter> navigatorProvider) {
    this.componentProvider = componentProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static BackendFeedbackViewModelProvider create(Provider<IntentScopes> componentProvider,
      Provider<SessionIdBox> sessionProvider, Provider<BottomSheetRouter> navigatorProvider) {
    return new BackendFeedbackViewModelProvider(componentProvider, sessionProvider, navigatorProvider);
  }

  public static BackendFeedBackViewModel newInstance(IntentScopes component,
      SessionIdBox sessionBox, BottomSheetRouter router) {
    return new BackendFeedBackViewModel(component, sessionBox, router);
  }

  public BackendFeedBackViewModel get() {
    // All three providers are resolved again on each call, and nothing is cached here, so each
    // result is a separate view model.
    return newInstance(componentProvider.get(), sessionProvider.get(), navigatorProvider.get());
  }
}
