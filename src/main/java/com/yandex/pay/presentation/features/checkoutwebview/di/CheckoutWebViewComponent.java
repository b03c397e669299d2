/*
 * Exposes the checkout web view model factory; the nested Factory narrows ComponentFactory's
 * create() to return this component.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel;

public interface CheckoutWebViewComponent {

  CheckoutWebViewViewModel.Factory getCheckoutWebViewViewModelFactory();

  public interface Factory extends ComponentFactory {
    @Override
    CheckoutWebViewComponent create();
  }
}
