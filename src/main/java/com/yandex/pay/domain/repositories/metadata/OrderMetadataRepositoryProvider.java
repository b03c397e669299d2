/*
 * Creates a new OrderMetadataRepository that wraps an OrderUrlRepository on each get() call,
 * resolving the URL repository from its provider at that moment. The static create and newInstance
 * methods let callers build the factory or the repository without an existing instance.
 */
package com.yandex.pay.domain.repositories.metadata;

import com.yandex.pay.base.core.repositories.order.OrderUrlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderMetadataRepositoryProvider implements Factory<OrderMetadataRepository> {
  private final Provider<OrderUrlRepository> orderRepositoryProvider;

  public OrderMetadataRepositoryProvider(Provider<OrderUrlRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderMetadataRepository get() {
    // A new repository is made on every call; sharing one must come from scoping outside this
    // factory.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderMetadataRepositoryProvider create(
      Provider<OrderUrlRepository> orderRepositoryProvider) {
    return new OrderMetadataRepositoryProvider(orderRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so no null check is involved.
   */
  public static OrderMetadataRepository newInstance(OrderUrlRepository orderUrlRepository) {
    return new OrderMetadataRepository(orderUrlRepository);
  }
}
