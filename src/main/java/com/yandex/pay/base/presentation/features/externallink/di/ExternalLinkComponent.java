/*
 * Component contract exposing the external link view model factory, with a nested ComponentFactory
 * whose create() returns this component.
 */
package com.yandex.pay.base.presentation.features.externallink.di;

import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface ExternalLinkComponent {
    ExternalLinkViewModel.Factory getViewModelFactory();

    public interface ExternalLinkDependencies extends ComponentFactory {
        @Override
        ExternalLinkComponent create();
    }


}
