package com.yandex.pay.core.auth.repository;

/**
 * Plain blocking calls, unlike the suspending ones on IAuthFacade.
 */
public interface TokenStore {
  String getAuthToken_Hz98peM();

  void saveToken_Sv2gkkM(String token);

  void invalidateToken();
}
