/*
 * Builds ReturnVariantFeedBackViewModel from three providers. get() resolves the intent scopes,
 * the fullscreen router and the session-id box, in that order. It passes them to newInstance,
 * which calls the view model's constructor in the same order. The providers are only stored, and
 * none is called until get().
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.models.session.SessionIdBox;

import javax.inject.Provider;

public final class BackendFeedbackViewModelFactory {
  private final Provider<IntentScopes> mviComponentProvider;

  private final Provider<FullscreenRouter> fullscreenNavigatorProvider;

  /**
   * Yields a SessionIdBox, the third view-model argument. get() asks for it on every call, so each
   * view model receives whatever box the provider returns at that time.
   */
  private final Provider<SessionIdBox> sessionProvider;

  public BackendFeedbackViewModelFactory(Provider<IntentScopes> mviComponentProvider,
      Provider<FullscreenRouter> fullscreenNavigatorProvider,
      Provider<SessionIdBox> sessionProvider) {
    this.mviComponentProvider = mviComponentProvider;
    this.fullscreenNavigatorProvider = fullscreenNavigatorProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BackendFeedbackViewModelFactory create(
      Provider<IntentScopes> mviComponentProvider,
      Provider<FullscreenRouter> fullscreenNavigatorProvider,
      Provider<SessionIdBox> sessionProvider) {
    return new BackendFeedbackViewModelFactory(mviComponentProvider, fullscreenNavigatorProvider, sessionProvider);
  }

  public static ReturnVariantFeedBackViewModel newInstance(IntentScopes mviComponent,
      FullscreenRouter fullscreenNavigator, SessionIdBox sessionProvider) {
    return new ReturnVariantFeedBackViewModel(mviComponent, fullscreenNavigator, sessionProvider);
  }

  public ReturnVariantFeedBackViewModel get() {
    return newInstance(mviComponentProvider.get(), fullscreenNavigatorProvider.get(), sessionProvider.get());
  }
}
