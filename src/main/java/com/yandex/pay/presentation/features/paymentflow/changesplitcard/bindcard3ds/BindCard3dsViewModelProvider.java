/*
 * Builds BindCard3dsViewModel instances from three injected providers. get() reads the current
 * IntentScopes, WebViewFacadeProvider and BottomSheetRouter and passes them to newInstance, which
 * calls the view model constructor in that order. The static create and newInstance let callers
 * build the holder, or a view model, without going through the injection graph.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds;

import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import javax.inject.Provider;

public final class BindCard3dsViewModelProvider {
  private final Provider<IntentScopes> mviComponent;

  private final Provider<WebViewFacadeProvider> webViewProvider;

  private final Provider<BottomSheetRouter> bottomSheetProvider;

  public BindCard3dsViewModelProvider(Provider<IntentScopes> mviComponent,
      Provider<WebViewFacadeProvider> webViewProvider, Provider<BottomSheetRouter> bottomSheetProvider) {
    this.mviComponent = mviComponent;
    this.webViewProvider = webViewProvider;
    this.bottomSheetProvider = bottomSheetProvider;
  }

  /**
   * Every call makes a new view model and calls get() on all three providers, so whether the
   * dependencies are shared with other screens depends only on how each binding is scoped.
   */
  public BindCard3dsViewModel get() {
    return newInstance(mviComponent.get(), webViewProvider.get(), bottomSheetProvider.get());
  }

  public static BindCard3dsViewModelProvider create(Provider<IntentScopes> mviComponent,
      Provider<WebViewFacadeProvider> webViewProvider, Provider<BottomSheetRouter> bottomSheetProvider) {
    return new BindCard3dsViewModelProvider(mviComponent, webViewProvider, bottomSheetProvider);
  }

  public static BindCard3dsViewModel newInstance(IntentScopes mviComponent,
      WebViewFacadeProvider webViewProvider, BottomSheetRouter bottomSheetProvider) {
    return new BindCard3dsViewModel(mviComponent, webViewProvider, bottomSheetProvider);
  }
}
