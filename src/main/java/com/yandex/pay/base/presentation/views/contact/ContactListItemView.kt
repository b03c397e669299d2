/*
 * Renders one billing contact row from a ContactState: a radio-style accessory, the contact's
 * name, up to two subtitle lines and an edit icon. update sets the root clickable and then applies
 * the accessory, the contact and the edit state in that order, so a Locked accessory turns clicks
 * off again. The subtitle logic picks the plain phone and email or error messages from the
 * contact's ValidationStatus. It sets the second line's colour in every displayed case because the
 * same view may be updated with different contacts.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.databinding.ContactItemBinding
import com.yandex.pay.base.utils.nullIfEmpty
import com.yandex.pay.base.utils.phoneToUiStyle
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.strings.YpayStringIds

/**
 * Contact item with logic of name/titles displays and click handling
 */
internal class ContactListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ContactItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both colours are resolved once against the context theme at construction and reused by every
     * update.
     */
    private val errorColor = ResourcesCompat.getColor(
        resources,
        ColorRes.ypay_text_negative,
        context.theme
    )
    private val secondaryColor = ResourcesCompat.getColor(
        resources,
        ColorRes.ypay_text_secondary,
        context.theme
    )

    /**
     * The row takes touch and focus from construction, before any update runs.
     */
    init {
        binding.root.isClickable = true
        binding.root.isFocusable = true
    }

    /**
     * Set edit icon click
     */
    fun setOnEditClick(onClick: (() -> Unit)?) {
        // The listener wraps a nullable lambda, so passing null leaves a click listener that does
        // nothing. View.setOnClickListener also makes editHandler clickable, so calling this after
        // an update with EditState.Locked re-enables clicks until the next update.
        binding.editHandler.setOnClickListener { onClick?.invoke() }
    }

    /**
     * Current State of an [ContactListItemView] element.
     */
    fun update(contact: ContactState) = binding.run {
        // updateAccessory then sets clickability again for each accessory type and turns it off
        // only for Locked.
        root.isClickable = true

        updateAccessory(contact.accessoryType)
        updateBillingContact(contact.billingContact)
        updateEditState(contact.editState)
    }

    private fun ContactItemBinding.updateBillingContact(billingContact: BillingContact) {
        // The error icon follows the status's isError on its own, whichever subtitle branch is
        // taken below.
        ypayErrorIndicatorImage.setVisible(billingContact.validationStatus.isError)
        updateContactName(billingContact)
        updateSubtitles(billingContact)
    }

    private fun ContactItemBinding.updateSubtitles(billingContact: BillingContact) {
        val contactValidation = billingContact.validationStatus
        when {
            // Example: failures on both phone and email give a size of 2. The first line is hidden
            // and the second shows one generic error message.
            contactValidation is ValidationStatus.FailedFields && contactValidation.failedFields.size > 1 -> {
                ypayFirstSubtitle.hide()
                ypaySecondSubtitle.show()
                ypaySecondSubtitle.setTextColor(errorColor)

                ypaySecondSubtitle.text = context.getString(
                    YpayStringIds.ypay_billing_contact_more_one_field_in_error
                )
            }
            // With exactly one failed field, the first line shows the other, valid value and the
            // second line shows the error for the failed one.
            contactValidation is ValidationStatus.FailedFields && contactValidation.failedFields.size == 1 -> {
                val error = contactValidation.failedFields.first()

                // A single failure of any other contact type leaves both subtitles untouched, so
                // they keep whatever an earlier update set.
                when (error.type) {
                    ContactType.EMAIL -> {
                        ypayFirstSubtitle.show()
                        ypayFirstSubtitle.setTextOrHide(
                            billingContact.phone
                                ?.nullIfEmpty()
                                ?.phoneToUiStyle()
                        )

                        ypaySecondSubtitle.show()
                        ypaySecondSubtitle.setTextColor(errorColor)
                        ypaySecondSubtitle.text = context.getString(
                            YpayStringIds.ypay_billing_contact_email_field_in_error
                        )
                    }
                    ContactType.PHONE -> {
                        ypayFirstSubtitle.show()
                        ypayFirstSubtitle.setTextOrHide(billingContact.email?.nullIfEmpty())

                        ypaySecondSubtitle.show()
                        ypaySecondSubtitle.setTextColor(errorColor)
                        ypaySecondSubtitle.text = context.getString(
                            YpayStringIds.ypay_billing_contact_phone_field_in_error
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                // Also reached for FailedFields with an empty list. Both lines are shown first,
                // and setTextOrHide then handles each value. The second line's colour is reset
                // because an earlier error branch may have left it in the error colour.
                ypayFirstSubtitle.show()
                ypaySecondSubtitle.show()

                ypayFirstSubtitle.setTextOrHide(
                    billingContact.phone
                        ?.nullIfEmpty()
                        ?.phoneToUiStyle()
                )

                ypaySecondSubtitle.setTextColor(secondaryColor)
                ypaySecondSubtitle.setTextOrHide(billingContact.email?.nullIfEmpty())
            }
        }
    }

    private fun updateContactName(billingContact: BillingContact) {
        // getFullName returns null when name and surname are both null or empty. It returns one of
        // them alone when only that one is set, and otherwise joins both through the name format
        // string. For example, name "Ann" with an empty surname gives "Ann".
        binding.contactName.setTextOrHide(billingContact.getFullName(context))
    }

    private fun updateAccessory(accessoryType: AccessoryType) = binding.run {
        when (accessoryType) {
            AccessoryType.Selected -> {
                contactItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_card_item_radio_checked,
                        context.theme
                    )
                )
                root.isClickable = true
            }
            AccessoryType.Locked -> {
                contactItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_card_item_radio_locked,
                        context.theme
                    )
                )
                // Only Locked makes the whole row unclickable; Selected and Unselected restore
                // clicks in case an earlier update locked it.
                root.isClickable = false
            }
            AccessoryType.Unselected -> {
                contactItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_card_item_radio_not_checked,
                        context.theme
                    )
                )
                root.isClickable = true
            }
        }
    }

    private fun updateEditState(editState: EditState) = binding.run {
        when (editState) {
            EditState.Mutable -> {
                // Mutable re-enables clicks that an earlier Locked update turned off, since the
                // same view may move between edit states.
                editHandler.isClickable = true
                accessoryImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_edit,
                        context.theme
                    )
                )
            }
            EditState.Locked -> {
                editHandler.isClickable = false
                accessoryImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ypay_ic_edit_locked,
                        context.theme
                    )
                )
            }
        }
    }

    // TYPES
    /**
     * Display type of item accessory
     */
    internal enum class AccessoryType { Unselected, Locked, Selected }

    /**
     * Edit state of the list item: [Mutable] allows editing, [Locked] does not.
     */
    internal enum class EditState { Mutable, Locked }

    /**
     * State of [ContactListItemView].
     * @param billingContact user's contact data to display in list item.
     */
    data class ContactState(
        val billingContact: BillingContact,
        val accessoryType: AccessoryType,
        val editState: EditState
    )
}
