/*
 * Declares the auth feature entry point: startAuth returns a kotlinx Flow of AuthStateKind values
 * for callers to collect.
 */
package com.yandex.pay.feature.auth.api;

import com.yandex.pay.core.di.feature.Feature;

import com.yandex.pay.core.auth.model.AuthStateKind;

import kotlinx.coroutines.flow.Flow;

public interface AuthFeatureApi extends Feature {
  Flow<AuthStateKind> startAuth();
}
