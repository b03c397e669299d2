/*
 * Component contract exposing the error view model factory, with a nested ComponentFactory whose
 * create() returns this component.
 */
package com.yandex.pay.base.presentation.features.error.split.di;

import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface SplitErrorComponent {
    ErrorViewModel.Factory getErrorViewModelFactory();

    public interface SplitErrorDependencies extends ComponentFactory {
        @Override
        SplitErrorComponent create();
    }


}
