/*
 * Abstract class with no members, so subclasses share only this type.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter;

public abstract class ContactListItem2 {
}
