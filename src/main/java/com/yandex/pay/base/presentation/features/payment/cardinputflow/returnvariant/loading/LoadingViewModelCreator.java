/*
 * Builds ReturnVariantLoadingViewModel instances from providers of the MVI intent scopes, the user
 * state use case and the fullscreen router. The constructor and create only store the providers.
 * get resolves all three on each call and passes them through newInstance to the view model
 * constructor in that order, so each view model receives whatever instances the providers return
 * at that moment.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class LoadingViewModelCreator {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<UserStateUseCase> userUseCase;

  private final Provider<FullscreenRouter> fullscreenNavigator;

  public LoadingViewModelCreator(Provider<IntentScopes> mviComponent, Provider<UserStateUseCase> userUseCase,
      Provider<FullscreenRouter> fullscreenNavigator) {
    this.mviComponent = mviComponent;
    this.userUseCase = userUseCase;
    this.fullscreenNavigator = fullscreenNavigator;
  }

  public static LoadingViewModelCreator create(Provider<IntentScopes> mviComponent,
      Provider<UserStateUseCase> userUseCase, Provider<FullscreenRouter> fullscreenNavigator) {
    return new LoadingViewModelCreator(mviComponent, userUseCase, fullscreenNavigator);
  }

  public static ReturnVariantLoadingViewModel newInstance(IntentScopes mviComponent,
      UserStateUseCase userUseCase, FullscreenRouter fullscreenNavigator) {
    return new ReturnVariantLoadingViewModel(mviComponent, userUseCase, fullscreenNavigator);
  }

  /**
   * Each call creates a new view model; a null provider fails only here.
   */
  public ReturnVariantLoadingViewModel get() {
    return newInstance(mviComponent.get(), userUseCase.get(), fullscreenNavigator.get());
  }
}
