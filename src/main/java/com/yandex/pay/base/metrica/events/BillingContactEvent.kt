/*
 * Defines analytics events for the billing contact editing screen. The shown and cancelled events
 * are singletons with no parameters. The created, edited, requested and save-failed events are
 * classes that turn their arguments into a string map. Boolean flags are stored as "true" or
 * "false" under fixed keys, so a created contact with only the email filled yields
 * email_filled=true and the other three flags false. The save-failed event passes its reason
 * string through unchanged. The created and edited events take their four flags in different
 * positional orders, email first versus email last, so positional calls to them are not
 * interchangeable.
 */
package com.yandex.pay.base.metrica.events

/**
 * Passes identical values to its overrides and to the parent constructor. additionalParams
 * defaults to an empty map, which both singletons rely on.
 */
public abstract class BillingContactEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : MetricaEvent(name = name, additionalParams = additionalParams, description = description) {

    /**
     * Пользователь закрыл экран редактирования контакта
     */
    public object BillingContactScreenCancelledEvent : BillingContactEvent(
        name = "billing_contact_screen_cancelled",
        description = "Пользователь закрыл экран редактирования контакта"
    )

    /**
     * Пользователь открыл экран редактирования контакта
     */
    public object BillingContactScreenShownEvent : BillingContactEvent(
        name = "billing_contact_screen_shown",
        description = "Пользователь открыл экран редактирования контакта"
    )

    /**
     * Пользователь создал новый контакт
     */
    public class BillingContactCreatedEvent(isEmailFilled: Boolean, isNameFilled: Boolean, isSurnameFilled: Boolean, isPhoneFilled: Boolean) : BillingContactEvent(
        name = "billing_contact_created",
        description = "Пользователь создал новый контакт",
        additionalParams = mapOf("name_filled" to isNameFilled.toString(), "surname_filled" to isSurnameFilled.toString(), "phone_number_filled" to isPhoneFilled.toString(), "email_filled" to isEmailFilled.toString())
    )

    /**
     * Пользователь отредактировал контакт
     */
    public class BillingContactEditedEvent(isNameFilled: Boolean, isSurnameFilled: Boolean, isPhoneFilled: Boolean, isEmailFilled: Boolean) : BillingContactEvent(
        name = "billing_contact_edited",
        description = "Пользователь отредактировал контакт",
        additionalParams = mapOf("email_filled" to isEmailFilled.toString(), "name_filled" to isNameFilled.toString(), "surname_filled" to isSurnameFilled.toString(), "phone_number_filled" to isPhoneFilled.toString())
    )

    /**
     * Запрошены биллинг поля
     */
    public class BillingContactsRequestedEvent(isPhoneRequested: Boolean, isEmailRequested: Boolean) : BillingContactEvent(
        name = "billing_contacts_requested",
        description = "Запрошены биллинг поля",
        additionalParams = mapOf("phone_requested" to isPhoneRequested.toString(), "email_requested" to isEmailRequested.toString())
    )

    /**
     * Сохранение контактов вернуло ошибку
     */
    public class BillingContactSaveFailedEvent(reason: String) : BillingContactEvent(
        name = "biling_contact_save_failed",
        description = "Сохранение контактов вернуло ошибку",
        additionalParams = mapOf("reason" to reason)
    )
}
