/*
 * Builds AddCardLoadingViewModel instances from injected providers for IntentScopes,
 * UserStateUseCase and BottomSheetRouter. The constructor only stores the providers. get resolves
 * all three and passes the values through newInstance to the view-model constructor. newInstance
 * is static, so it can also build a view model from dependencies the caller already has.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LoadingViewModelProvider {
  private final Provider<IntentScopes> componentProvider;

  private final Provider<UserStateUseCase> useCaseProvider;

  private final Provider<BottomSheetRouter> navigatorProvider;

  public LoadingViewModelProvider(Provider<IntentScopes> componentProvider,
      Provider<UserStateUseCase> useCaseProvider, Provider<BottomSheetRouter> navigatorProvider) {
    this.componentProvider = componentProvider;
    this.useCaseProvider = useCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static LoadingViewModelProvider create(Provider<IntentScopes> componentProvider,
      Provider<UserStateUseCase> useCaseProvider, Provider<BottomSheetRouter> navigatorProvider) {
    return new LoadingViewModelProvider(componentProvider, useCaseProvider, navigatorProvider);
  }

  public static AddCardLoadingViewModel newInstance(IntentScopes component,
      UserStateUseCase userStateUseCase, BottomSheetRouter navigator) {
    return new AddCardLoadingViewModel(component, userStateUseCase, navigator);
  }

  public AddCardLoadingViewModel get() {
    // Providers are resolved on every call and nothing is cached, so each call returns a separate
    // view model.
    return newInstance(componentProvider.get(), useCaseProvider.get(), navigatorProvider.get());
  }
}
