/*
 * Abstract StateRepository specialized to UserDetails; its constructor passes the starting
 * UserDetails value straight to the base class.
 */
package com.yandex.pay.base.core.repositories.user;

import com.yandex.pay.base.core.models.user.UserDetails;
import com.yandex.pay.base.core.repositories.base.StateRepository;

public abstract class UserRepository extends StateRepository<UserDetails> {
    public UserRepository(UserDetails userDetails) {
        super(userDetails);
    }
}
