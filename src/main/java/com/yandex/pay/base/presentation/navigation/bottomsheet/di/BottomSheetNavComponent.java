/*
 * Exposes the bottom-sheet navigation view-model factory, plus a nested factory interface whose
 * create() is declared to return this component.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.di;

import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

/**
 * Dagger component for BottomSheet Navigation screen
 */
public interface BottomSheetNavComponent {

    /**
     * The returned factory needs a SavedStateHandle for each view model it creates.
     */
    BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory();

    /**
     * Factory of {@link BottomSheetNavComponent}
     */
    interface BottomSheetNavDependencies extends ComponentFactory {
        @Override
        BottomSheetNavComponent create();
    }
}
