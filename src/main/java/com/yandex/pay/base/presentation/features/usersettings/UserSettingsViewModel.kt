/*
 * Builds the user settings screen as a list of rows and handles taps on those rows. When the view
 * model is created it sends a show-screen metric, then combines the required-fields flow with the
 * selected billing contact flow. Each combined emission rebuilds the list and reduces it into
 * state: a billing contact row appears only when billing fields are required, and an account row
 * is always added after it. Tapping the account row starts authorization and reports success or
 * cancellation. Tapping the billing row opens the pay screen flow.
 */
package com.yandex.pay.base.presentation.features.usersettings

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.ContactType.EMAIL
import com.yandex.pay.base.core.models.contacts.ContactType.PHONE
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingCancelledEvent
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingSuccessEvent
import com.yandex.pay.base.metrica.events.UserSettingsCloseScreenEvent
import com.yandex.pay.base.metrica.events.UserSettingsShowScreenEvent
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.base.presentation.navigation.api.OnPayScreenApi
import com.yandex.pay.base.presentation.features.usersettings.SettingsTextSpec.EmptyTextSpec
import com.yandex.pay.base.presentation.features.usersettings.SettingsTextSpec.PlainTextSpec
import com.yandex.pay.base.presentation.features.usersettings.SettingsTextSpec.ResTextSpec
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem.UserSettingsItemData
import com.yandex.pay.base.utils.phoneToUiStyle
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

/**
 * Row ids shared by the item builders and onListItemClick; a tapped row is routed only if its id
 * equals one of these strings exactly.
 */
private const val BILLING_CONTACT_ITEM = "BILLING_CONTACT_ITEM"
private const val ACCOUNT_ITEM = "ACCOUNT_ITEM"

internal class UserSettingsViewModel(
    router: FullscreenRouter,
    storeConfig: IntentScopes,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val getSelectedBillingContactFlowUseCase: SelectedBillingContactUseCase,
    private val metrica: AbstractMetricaReporter,
    private val authFeature: AuthFeatureApi,
    private val authSuccessLoginProcessor: AuthListener,
) : MviViewModel<UserSettingsState, Any>(UserSettingsState.EmptyState, storeConfig, router) {

    /**
     * Collection starts as soon as the view model is built, so the screen state is filled without
     * any call from the view.
     */
    init {
        subscribeToData()
    }

    private fun subscribeToData() {
        intent {
            metrica.send(UserSettingsShowScreenEvent.INSTANCE)
            // combine waits until both flows have emitted at least once, then recomputes on every
            // later emission from either flow using the latest value of the other.
            combine(
                getRequiredFieldsFlowUseCase.execute(),
                getSelectedBillingContactFlowUseCase.execute()
            ) { requiredFields, billingContact ->
                val items = buildList {
                    // For example, if the order requires no billing fields, the list holds only
                    // the account row.
                    if (requiredFields.billingFields.isNotEmpty()) {
                        add(billingContactItem(requiredFields, billingContact))
                    }

                    add(accountItem())
                }
                // The whole state is replaced with a fresh list on each emission, so a contact or
                // requirement change redraws both rows.
                reducer { UserSettingsState.UserSettingsList(items) }
            }
                .collect()
        }
    }

    private companion object

    /**
     * Fixed content: both texts come from string resources, and the subtitle uses the secondary
     * style.
     */
    private fun accountItem(): UserSettingsItem = UserSettingsItemData(
        itemId = ACCOUNT_ITEM,
        title = ResTextSpec(YpayStringIds.ypay_user_settings_account_title),
        subtitle = ResTextSpec(
            YpayStringIds.ypay_user_settings_account_subtitle,
            ButtonStyle.SECONDARY
        )
    )

    private fun billingContactItem(
        requiredFields: RequiredFields,
        billingContact: BillingContact?,
    ): UserSettingsItem {
        // The title is the same in every branch; only the subtitle and third title vary with which
        // contact types are required and whether the contact passed validation.
        return when (billingContact) {
            // only title
            null -> UserSettingsItemData(
                itemId = BILLING_CONTACT_ITEM,
                title = ResTextSpec(YpayStringIds.ypay_user_settings_billing_contact_title)
            )
            else ->
                UserSettingsItemData(
                    itemId = BILLING_CONTACT_ITEM,
                    title = ResTextSpec(YpayStringIds.ypay_user_settings_billing_contact_title),
                ).run {
                    // With both EMAIL and PHONE required and valid data, the phone goes in the
                    // subtitle and the email in the third title, each falling back to
                    // EmptyTextSpec when absent. On a validation error, only the phone error text
                    // is set, in the negative style.
                    if ((requiredFields.billingFields).containsAll(listOf(EMAIL, PHONE))) {
                        // isError is read from the contact's validation status, so the row
                        // reflects validation done elsewhere rather than checking the values here.
                        if (!billingContact.validationStatus.isError) {
                            copy(
                                subtitle = billingContact.phone?.let {
                                    PlainTextSpec(
                                        it.phoneToUiStyle(),
                                        ButtonStyle.SECONDARY
                                    )
                                } ?: EmptyTextSpec,
                                thirdTitle = billingContact.email?.let {
                                    PlainTextSpec(it, ButtonStyle.SECONDARY)
                                } ?: EmptyTextSpec,
                            )
                        } else {
                            copy(
                                subtitle = ResTextSpec(
                                    YpayStringIds.ypay_billing_contact_phone_field_in_error,
                                    ButtonStyle.NEGATIVE
                                ),
                            )
                        }
                    } else if (
                        (requiredFields.billingFields).containsAll(listOf(EMAIL))
                        && !(requiredFields.billingFields).containsAll(listOf(PHONE))
                    ) {
                        // Email-only case: a missing email is shown the same way as a validation
                        // error, using the negative email error text.
                        copy(
                            subtitle = if (!billingContact.validationStatus.isError) {
                                billingContact.email?.let {
                                    PlainTextSpec(it, ButtonStyle.SECONDARY)
                                } ?: ResTextSpec(
                                    YpayStringIds.ypay_billing_contact_email_field_in_error,
                                    ButtonStyle.NEGATIVE
                                )
                            } else {
                                ResTextSpec(
                                    YpayStringIds.ypay_billing_contact_email_field_in_error,
                                    ButtonStyle.NEGATIVE
                                )
                            },
                        )
                    } else if (
                        !(requiredFields.billingFields).containsAll(listOf(EMAIL))
                        && (requiredFields.billingFields).containsAll(listOf(PHONE))
                    ) {
                        // Phone-only case, mirroring the email branch: a missing phone or a
                        // validation error both show the negative phone error text.
                        copy(
                            subtitle = if (!billingContact.validationStatus.isError) {
                                billingContact.phone?.let {
                                    PlainTextSpec(
                                        it.phoneToUiStyle(),
                                        ButtonStyle.SECONDARY
                                    )
                                } ?: ResTextSpec(
                                    YpayStringIds.ypay_billing_contact_phone_field_in_error,
                                    ButtonStyle.NEGATIVE
                                )
                            } else {
                                ResTextSpec(
                                    YpayStringIds.ypay_billing_contact_phone_field_in_error,
                                    ButtonStyle.NEGATIVE
                                )
                            },
                        )
                    } else {
                        // Reached when billingFields is non-empty but holds neither EMAIL nor
                        // PHONE; the row keeps only its title.
                        this
                    }
                }
        }
    }

    /**
     * Runs inside an intent, so suspending while waiting for the first auth state does not block
     * the caller of onListItemClick.
     */
    private fun runAuth() {
        intent {
            // Only the first state from startAuth is read. A null result, meaning the flow ended
            // without emitting, is handled like Unauthorized. Any other state kind sends nothing.
            val startAuthState = authFeature.startAuth().firstOrNull()
            when {
                startAuthState is AuthStateKind.Authorized -> {
                    onAuthSuccess()
                }
                startAuthState is AuthStateKind.Unauthorized || startAuthState == null -> {
                    metrica.send(UnauthorizedOnboardingCancelledEvent.INSTANCE)
                }
            }
        }
    }

    /**
     * The auth listener is notified first, and the success metric is sent after it.
     */
    private fun onAuthSuccess() {
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(UnauthorizedOnboardingSuccessEvent.INSTANCE)
    }

    /**
     * The close metric is sent before the default back handling, so it goes out while the screen
     * is still active.
     */
    override fun onBackPressed() {
        metrica.send(UserSettingsCloseScreenEvent.INSTANCE)
        super.onBackPressed()
    }

    /**
     * Ids other than the two row constants are ignored.
     */
    fun onListItemClick(itemId: String) {
        if (itemId == ACCOUNT_ITEM) {
            runAuth()
        } else if (itemId == BILLING_CONTACT_ITEM) {
            // Only the target class is passed, so the pay screen flow gets no data about the
            // tapped row from here.
            router.navToFlow(OnPayScreenApi::class.java)
        }
    }

    /**
     * Creation goes through a no-argument factory, so the dependencies in the constructor are
     * supplied by the factory's implementation and not by the caller.
     */
    interface Factory : ViewModelCreator.NoArgFactory
}
