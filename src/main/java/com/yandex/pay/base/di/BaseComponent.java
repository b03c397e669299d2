/*
 * Component contract exposing every BaseDependencies getter, built by its nested Factory from a
 * Context and an Environment.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.pay.core.analytics.api.Environment;

public interface BaseComponent extends BaseDependencies {

    interface Factory {
        BaseComponent create(Context context, Environment environment);
    }
}
