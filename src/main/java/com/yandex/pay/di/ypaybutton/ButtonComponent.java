package com.yandex.pay.di.ypaybutton;

import com.yandex.pay.base.button.PayButtonView;

import kotlinx.coroutines.j0;

public interface ButtonComponent {

    /**
     * Each button component is created with its own scopeScope argument.
     */
    interface Factory {

        ButtonComponent create(
                j0 scopeScope
        );
    }

    PayButtonView getButtonStoreHost();
}
