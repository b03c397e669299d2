package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import android.content.Context;

import kotlinx.serialization.json.Json;

/**
 * Pairs the Context with the Json instance; both are stored unchecked.
 */
public final class ContextDependencies {
    public final Context context;
    public final Json json;
    public ContextDependencies(
        Context context,
        Json json
    ) {
        this.context = context;
        this.json = json;
    }
}
