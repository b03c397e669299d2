/*
 * Builds a CartRenderDetailsRepository on every get() from a RenderUseCase, a CartRepository and a
 * PaymentSheetRepository. Each input is pulled from its provider at call time and passed straight
 * to the constructor, with no module method or null check in between.
 */
package com.yandex.pay.domain.repositories.order.cart;

import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository;
import com.yandex.pay.base.core.usecases.network.render.RenderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CartRenderInteractorProvider implements Factory<CartRenderDetailsRepository> {
  private final Provider<RenderUseCase> renderUseCaseProvider;

  /**
   * A CartRepository keeps only the first RenderDetails saved into it, so repositories built here
   * see the same cart details only if this provider hands back one shared CartRepository.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PaymentSheetRepository> paymentSheetRepositoryProvider;

  public CartRenderInteractorProvider(Provider<RenderUseCase> renderUseCaseProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider) {
    this.renderUseCaseProvider = renderUseCaseProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
  }

  @Override
  public CartRenderDetailsRepository get() {
    // Providers are called in argument order: the render use case, then the cart repository, then
    // the payment sheet repository.
    return newInstance(renderUseCaseProvider.get(), cartRepositoryProvider.get(), paymentSheetRepositoryProvider.get());
  }

  public static CartRenderInteractorProvider create(
      Provider<RenderUseCase> renderUseCaseProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PaymentSheetRepository> paymentSheetRepositoryProvider) {
    return new CartRenderInteractorProvider(renderUseCaseProvider, cartRepositoryProvider, paymentSheetRepositoryProvider);
  }

  /**
   * Static path for building the repository directly, bypassing the providers.
   */
  public static CartRenderDetailsRepository newInstance(RenderUseCase renderUseCase,
      CartRepository cartRepository, PaymentSheetRepository paymentSheetRepository) {
    return new CartRenderDetailsRepository(renderUseCase, cartRepository, paymentSheetRepository);
  }
}
