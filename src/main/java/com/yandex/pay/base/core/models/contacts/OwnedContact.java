package com.yandex.pay.base.core.models.contacts;

/**
 * Extends ContactInfo, so implementers must also supply email, name, phone and surname.
 */
public interface OwnedContact extends ContactInfo {
    String getId_3YhfmYc();

    String getOwnerService_kt6qZHg();
}
