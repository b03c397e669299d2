/*
 * Exposes the split-info screen's view-model factory, plus a nested factory interface whose
 * create() is declared to return this component rather than a general one.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.di;

import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

/**
 * Dagger component for Split Info screen
 */

public interface SplitInfoComponent {

    /**
     * Callers get the factory here and pass it a SavedStateHandle for each view model they need.
     */
    SplitInfoViewModel.Factory getSplitInfoViewModelFactory();

    /**
     * Factory of {@link SplitInfoComponent}
     */
    interface SplitInfoDependencies extends ComponentFactory {
        @Override
        SplitInfoComponent create();
    }
}
