package com.yandex.pay.core.mvi.usecases.converter;

/**
 * Any Throwable maps to an untyped result that callers must cast.
 */
public interface ErrorMapper {
    Object map(Throwable e);
}
