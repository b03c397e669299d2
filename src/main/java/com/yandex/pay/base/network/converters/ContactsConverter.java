/*
 * Translates the required-fields DTO into RequiredFields, which holds one list of contact types
 * for billing and one for shipping. Each side is checked for email first and then phone, so when
 * both are requested the list reads EMAIL, PHONE. A flag that is false or null, or a missing
 * fields object, leaves that check's contact type null.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.contacts.ContactType;
import com.yandex.pay.base.core.models.renderdetails.RequiredFields;
import com.yandex.pay.base.utils.CollectionUtilsKt;
import com.yandex.pay.core.network.models.BillingFieldsDto;
import com.yandex.pay.core.network.models.RequiredFieldsDto;
import com.yandex.pay.core.network.models.ShippingFieldsDto;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ContactsConverter {
  public RequiredFields convert(RequiredFieldsDto orderRequiredFieldsDto) {
    // A null DTO still yields an RequiredFields object, so this method never returns null.
    if (orderRequiredFieldsDto == null) {
      return new RequiredFields();
    }

    // Each requested field adds its contact type to the list
    List billingBuilder = CollectionsKt.createListBuilder();
    BillingFieldsDto billingFields = orderRequiredFieldsDto.getBillingFields();
    // Starts as null; it becomes EMAIL only when billing fields exist and their email flag is
    // true.
    ContactType contactType = null;
    if (billingFields != null) {
      Boolean email = billingFields.getEmail();
      if (email != null) {
        contactType = email.booleanValue() ? ContactType.EMAIL : null;
      }
    }

    CollectionUtilsKt.addIfNotNull(billingBuilder, contactType);
    billingFields = orderRequiredFieldsDto.getBillingFields();
    // Cleared before the phone check so that the EMAIL found above is not passed to the list a
    // second time.
    contactType = null;
    if (billingFields != null) {
      Boolean phone = billingFields.getPhone();
      if (phone != null) {
        contactType = phone.booleanValue() ? ContactType.PHONE : null;
      }
    }

    CollectionUtilsKt.addIfNotNull(billingBuilder, contactType);
    // build turns the builder into a read-only list; the same two checks then run for the shipping
    // fields.
    List billingContacts = CollectionsKt.build(billingBuilder);
    List shippingBuilder = CollectionsKt.createListBuilder();
    ShippingFieldsDto shippingFields = orderRequiredFieldsDto.getShippingFields();
    contactType = null;
    if (shippingFields != null) {
      Boolean email = shippingFields.getEmail();
      if (email != null) {
        contactType = email.booleanValue() ? ContactType.EMAIL : null;
      }
    }

    CollectionUtilsKt.addIfNotNull(shippingBuilder, contactType);
    shippingFields = orderRequiredFieldsDto.getShippingFields();
    // Cleared again so the shipping email result cannot carry over into the shipping phone check.
    contactType = null;
    if (shippingFields != null) {
      Boolean phone = shippingFields.getPhone();
      if (phone != null) {
        contactType = phone.booleanValue() ? ContactType.PHONE : null;
      }
    }

    CollectionUtilsKt.addIfNotNull(shippingBuilder, contactType);
    List shippingContacts = CollectionsKt.build(shippingBuilder);
    // Example: billing email true, billing phone null and no shipping fields gives billing [EMAIL]
    // and shipping [].
    return new RequiredFields(billingContacts, shippingContacts);
  }
}
