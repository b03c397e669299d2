package ru.tinkoff.dolyame.sdk.internal.data.datasource;

import kotlin.coroutines.Continuation;

import ru.tinkoff.dolyame.sdk.internal.model.SdkModel;

public interface RemoteDataSource {
    /**
     * A suspending lookup: the continuation argument carries the coroutine result.
     */
    Object fetchByKey(String str, Continuation continuation);

    Object submit(SdkModel sdkModel);
}
