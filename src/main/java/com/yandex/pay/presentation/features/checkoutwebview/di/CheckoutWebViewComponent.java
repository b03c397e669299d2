package com.yandex.pay.presentation.features.checkoutwebview.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewModel;

public interface CheckoutWebViewComponent {

  /**
   * Exposes the model's Factory rather than a model instance.
   */
  CheckoutWebViewModel.Factory getCheckoutWebViewViewModelFactory();

  public interface CheckoutWebViewDependencies extends ComponentFactory {
  }
}
