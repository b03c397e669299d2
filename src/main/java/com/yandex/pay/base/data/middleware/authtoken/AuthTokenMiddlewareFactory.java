/*
 * Supplies AuthTokenMiddleware objects to a Dagger graph from three providers: an auth facade, a
 * contact details repository and a contacts use case. Each get call resolves all three providers
 * and hands the results to newInstance. newInstance is the only place the middleware constructor
 * is called. create only wraps the providers, so nothing is resolved until get runs.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;
import com.yandex.pay.base.core.usecases.contacts.GetContactsUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthTokenMiddlewareFactory implements Factory<AuthTokenMiddleware> {
  private final Provider<IAuthFacade> authRepositoryProvider;

  private final Provider<ContactDetailsRepository> contactsRepositoryProvider;

  private final Provider<GetContactsUseCase> contactsUseCaseProvider;

  public AuthTokenMiddlewareFactory(Provider<IAuthFacade> authRepositoryProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<GetContactsUseCase> contactsUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
  }

  @Override
  public AuthTokenMiddleware get() {
    // The providers are resolved in constructor argument order. The middleware is always new, but
    // its dependencies may be shared, depending on how each provider is bound.
    return newInstance(authRepositoryProvider.get(), contactsRepositoryProvider.get(), contactsUseCaseProvider.get());
  }

  public static AuthTokenMiddlewareFactory create(Provider<IAuthFacade> authRepositoryProvider,
      Provider<ContactDetailsRepository> contactsRepositoryProvider,
      Provider<GetContactsUseCase> contactsUseCaseProvider) {
    return new AuthTokenMiddlewareFactory(authRepositoryProvider, contactsRepositoryProvider, contactsUseCaseProvider);
  }

  /**
   * Lets callers build the middleware from dependencies they already hold, bypassing providers;
   * get delegates here, so a constructor change is mirrored in one spot.
   */
  public static AuthTokenMiddleware newInstance(IAuthFacade authRepository,
      ContactDetailsRepository contactsRepository, GetContactsUseCase contactsUseCase) {
    return new AuthTokenMiddleware(authRepository, contactsRepository, contactsUseCase);
  }
}
