/*
 * Concrete user repository that adds nothing to UserRepository except passing null to its
 * constructor.
 */
package com.yandex.pay.base.data.repositories.user;

import com.yandex.pay.base.core.repositories.user.UserRepository;

public final class UserRepositoryImpl extends UserRepository {
  public UserRepositoryImpl() {
    super(null);
  }
}
