package com.yandex.pay.core.mvi.usecases;

/**
 * Input is untyped, so implementations cast it to what they accept.
 */
public interface FlowUseCase {
    kotlinx.coroutines.flow.f execute(Object input);
}
