package ru.tinkoff.dolyame.sdk.internal.model;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

/**
 * Abstract serializable base; every field comes through subclass accessors, and one shared
 * serializer serves all subclasses.
 */
@Serializable
public abstract class SdkModel {

    public static final SdkModelCompanion      companion = new SdkModelCompanion();
    public static final Lazy serializerLazy;

    public abstract boolean isActive();

    public abstract String getToken();

    public abstract String getCode();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getMessage();

    public abstract PartnersFlow getState();

    public abstract Set getTags();

    public abstract List getItems();

    public SdkModel(Object marker) {
        this();
    }

    public SdkModel() {}

    public SdkModel(int seenFields) {}

    static {
        // PUBLICATION lets racing first callers each build a serializer, but all receive the first
        // published one.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ConfigSerializerFactory.INSTANCE);
    }
}
