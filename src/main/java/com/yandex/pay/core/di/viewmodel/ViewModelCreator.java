package com.yandex.pay.core.di.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * The base declares no method, so callers tell the variants apart by which sub-interface is
 * implemented.
 */
public interface ViewModelCreator {

    interface NoArgFactory extends ViewModelCreator {
        ViewModel create();
    }

    interface SavedStateFactory extends ViewModelCreator {
        ViewModel create(SavedStateHandle handle);
    }
}
