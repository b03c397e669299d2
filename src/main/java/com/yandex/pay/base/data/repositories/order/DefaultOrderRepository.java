package com.yandex.pay.base.data.repositories.order;

import com.yandex.pay.base.core.models.renderdetails.RequiredFields;
import com.yandex.pay.base.core.repositories.order.OrderRepository;

public final class DefaultOrderRepository extends OrderRepository {
  public DefaultOrderRepository() {
    // The initial required fields are the defaults: no billing and no shipping fields.
    super(new RequiredFields());
  }
}
