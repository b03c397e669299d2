/*
 * Abstract StateRepository specialized to Cashback; its constructor passes the starting Cashback
 * value straight to the base class.
 */
package com.yandex.pay.base.core.repositories.cashback;

import com.yandex.pay.base.core.models.cashback.Cashback;
import com.yandex.pay.base.core.repositories.base.StateRepository;

public abstract class CashbackRepository extends StateRepository<Cashback> {
    public CashbackRepository(Cashback cashback) {
        super(cashback);
    }
}
