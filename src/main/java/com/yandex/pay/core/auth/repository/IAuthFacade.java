package com.yandex.pay.core.auth.repository;

import com.yandex.pay.core.auth.model.AuthState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface IAuthFacade {
  AuthState getCurrentState();

  /**
   * These are suspending calls seen from Java. The Object result is either Unit or the coroutine
   * suspension marker, and callers must handle both.
   */
  Object authorize_XKmOafs(String token, Continuation<? super Unit> continuation);

  Object logout(Continuation<? super Unit> continuation);

  Flow<String> getTokenState();

  boolean isAuthorized();

  Flow<AuthState> getAuthEvents();
}
