/*
 * Contract to save, read back and reset a payment's YPayResult.
 */
package com.yandex.pay.domain.repositories.paymentresult;

import com.yandex.pay.YPayResult;

public interface PaymentResultRepository {

    void save(YPayResult result);


    YPayResult get();


    void resetResult();

}
