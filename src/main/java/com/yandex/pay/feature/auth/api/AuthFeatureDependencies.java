/*
 * Lists the two objects an auth feature implementation can obtain: a FeaturesComponentsStore and
 * an IAuthFacade.
 */
package com.yandex.pay.feature.auth.api;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;

public interface AuthFeatureDependencies {
  FeaturesComponentsStore getFeaturesComponentsStore();

  IAuthFacade getAuthFacade();
}
