/*
 * Component contract that exposes the cashback view model factory, with a nested ComponentFactory
 * whose create() returns the component.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di;

import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface CashbackInfoComponent {
    CashbackViewModel.Factory getCashbackViewModelFactory();

    public interface CashbackInfoDependencies extends ComponentFactory {
        @Override
        CashbackInfoComponent create();
    }


}
