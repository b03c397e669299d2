/*
 * Supplies the JsonSerializer that the Pay and Trust clients and services consume, by passing a
 * KotlinJsonSerializer through CoreNetworkModule. These consumers see only the JsonSerializer
 * interface, so a change of implementation made in the module leaves them untouched.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.serializer.JsonSerializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinJsonSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerializerFactory implements Factory<JsonSerializer> {
  private final CoreNetworkModule module;

  private final Provider<KotlinJsonSerializer> kotlinSerializerProvider;

  public SerializerFactory(CoreNetworkModule module,
      Provider<KotlinJsonSerializer> kotlinSerializerProvider) {
    this.module = module;
    this.kotlinSerializerProvider = kotlinSerializerProvider;
  }

  @Override
  public JsonSerializer get() {
    // The Kotlin serializer is fetched on each call, and a null result from the module causes a
    // NullPointerException.
    return providesKotlinSerializer$core_network_release(module, kotlinSerializerProvider.get());
  }

  public static SerializerFactory create(CoreNetworkModule module,
      Provider<KotlinJsonSerializer> kotlinSerializerProvider) {
    return new SerializerFactory(module, kotlinSerializerProvider);
  }

  public static JsonSerializer providesKotlinSerializer$core_network_release(CoreNetworkModule instance,
      KotlinJsonSerializer kotlinSerializer) {
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinSerializer$core_network_release(kotlinSerializer));
  }
}
