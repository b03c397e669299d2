/*
 * Contacts repository whose parent starts from the BillingContactsState Empty singleton.
 */
package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.pay.base.core.models.contacts.BillingContactsState;
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;

public final class ContactsDefaultRepository extends ContactsRepository {
  public ContactsDefaultRepository() {
    super(BillingContactsState.Empty.INSTANCE);
  }
}
