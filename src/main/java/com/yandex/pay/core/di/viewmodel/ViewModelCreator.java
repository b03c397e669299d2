package com.yandex.pay.core.di.viewmodel;

import androidx.lifecycle.a1;
import androidx.lifecycle.q0;

/**
 * The base declares no method, so callers tell the variants apart by which sub-interface is
 * implemented.
 */
public interface ViewModelCreator {

    interface NoArgFactory extends ViewModelCreator {
        a1 create();
    }

    interface SavedStateFactory extends ViewModelCreator {
        a1 create(q0 handle);
    }
}
