package ru.tinkoff.dolyame.sdk.internal.model;

import kotlinx.serialization.KSerializer;

public final class BaseModelCompanion {

    /**
     * Unchecked cast of the raw shared lazy; built on first call.
     */
    public final KSerializer<BaseModel> serializer() {
        return (KSerializer<BaseModel>) BaseModel.serializerLazy.getValue();
    }
}
