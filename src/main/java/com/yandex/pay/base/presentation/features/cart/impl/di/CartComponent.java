/*
 * Injection entry point exposing the cart view-model factory, with a Factory that narrows create
 * to CartComponent.
 */
package com.yandex.pay.base.presentation.features.cart.impl.di;

import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface CartComponent {

    CartViewModel.Factory getCartViewModelFactory();

    interface Factory extends ComponentFactory {
        @Override
        CartComponent create();
    }
}
