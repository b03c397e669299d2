/*
 * Contract for a pay-button component: it is created with a coroutine scope and hands out the
 * PayButtonView.
 */
package com.yandex.pay.di.ypaybutton;

import com.yandex.pay.base.button.PayButtonView;

import kotlinx.coroutines.CoroutineScope;

public interface ButtonComponent {

    interface Factory {

        ButtonComponent create(
                CoroutineScope scopeScope
        );
    }

    PayButtonView getButtonStoreHost();
}
