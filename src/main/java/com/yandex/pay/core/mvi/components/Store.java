package com.yandex.pay.core.mvi.components;

import kotlin.jvm.functions.n;

import kotlinx.coroutines.flow.k0;

/**
 * State and side effects are read through separate getters, and changes go in through intent.
 */
public interface Store {
    k0 getStateFlow();

    kotlinx.coroutines.flow.f getSideEffectFlow();

    void intent(n block);
}
