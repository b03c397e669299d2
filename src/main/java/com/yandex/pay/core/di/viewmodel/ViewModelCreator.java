/*
 * Limits ViewModel creators to two non-sealed shapes, one taking nothing and one taking a
 * SavedStateHandle, so callers can switch over them exhaustively.
 */
package com.yandex.pay.core.di.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public sealed interface ViewModelCreator permits ViewModelCreator.NoArgFactory, ViewModelCreator.SavedStateFactory {

    non-sealed interface NoArgFactory extends ViewModelCreator {
        ViewModel create();
    }

    non-sealed interface SavedStateFactory extends ViewModelCreator {
        ViewModel create(SavedStateHandle handle);
    }
}
