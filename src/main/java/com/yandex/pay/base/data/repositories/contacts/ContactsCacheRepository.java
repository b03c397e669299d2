/*
 * Contact details repository whose parent starts from the BaseContactsState Empty singleton.
 */
package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.pay.base.core.models.contacts.BaseContactsState;
import com.yandex.pay.base.core.repositories.contacts.ContactDetailsRepository;

public final class ContactsCacheRepository extends ContactDetailsRepository {
  public ContactsCacheRepository() {
    super(BaseContactsState.Empty.INSTANCE);
  }
}
