package ru.tinkoff.dolyame.sdk.internal.model;

import kotlinx.serialization.KSerializer;

public final class SdkModelCompanion {

    /**
     * First call builds the shared serializer; later calls return that one.
     */
    public final KSerializer<SdkModel> serializer() {
        return (KSerializer<SdkModel>) SdkModel.serializerLazy.getValue();
    }
}
