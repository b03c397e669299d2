/*
 * Wraps and unwraps a phones value between the domain Phones and PaymentsOperatorDto; null maps to
 * null either way.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.Phones;
import com.yandex.pay.core.network.models.PaymentsOperatorDto;

public final class PhonesConverter {
  public PaymentsOperatorDto convert(Phones phones) {
    if (phones == null) {
      return null;
    }
    // The DTO is built from the phones value alone.
    return new PaymentsOperatorDto(phones.getPhones());
  }

  public Phones reverse(PaymentsOperatorDto paymentsOperator) {
    if (paymentsOperator == null) {
      return null;
    }
    return new Phones(paymentsOperator.getPhones());
  }
}
