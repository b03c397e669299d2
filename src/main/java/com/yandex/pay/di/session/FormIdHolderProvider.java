/*
 * Produces a FormIdHolder from a FormIdGenerator through SessionModule's singleton; the generator
 * is taken from its provider on each get() call.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FormIdHolderProvider implements Factory<FormIdHolder> {
  /**
   * Supplies the FormIdGenerator that provideFormIdHolder receives as its session argument.
   */
  private final Provider<FormIdGenerator> sessionProvider;

  public FormIdHolderProvider(Provider<FormIdGenerator> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FormIdHolder get() {
    return provideFormIdHolder(sessionProvider.get());
  }

  public static FormIdHolderProvider create(Provider<FormIdGenerator> sessionProvider) {
    return new FormIdHolderProvider(sessionProvider);
  }

  /**
   * Throws through checkNotNullFromProvides if the module returns null.
   */
  public static FormIdHolder provideFormIdHolder(FormIdGenerator session) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideFormIdHolder(session));
  }
}
