/*
 * Runs the billing contacts view models built by DaggerBillingContactsFlowComponent against the
 * backend, through the real use cases, the contacts middleware and both routers. Before each test,
 * wire builds the api, a NavHostController with a navigator that creates no fragments, the
 * fullscreen and bottom-sheet routers, the middleware and the component. As wired, the middleware
 * reads the contacts cache, the required order fields, the settings and validation, and is handed
 * the billing repository, which the contact list reads. Suspend calls run off the main thread
 * while the test thread pumps the main looper until a condition holds, so work posted to the main
 * thread keeps running.
 */
package com.yandex.pay.base

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.ContactError
import com.yandex.pay.base.core.models.contacts.ContactType
import com.yandex.pay.base.core.models.contacts.FailedField
import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.contacts.ContactChangesErrorMapper
import com.yandex.pay.base.core.usecases.contacts.ContactsStateUseCase
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetPayContactsTypeUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper
import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.SetContactEmailUseCase
import com.yandex.pay.base.data.middleware.ContactsMiddleware
import com.yandex.pay.base.data.repositories.contacts.ContactsCacheRepository
import com.yandex.pay.base.data.repositories.contacts.ContactsDefaultRepository
import com.yandex.pay.base.data.repositories.order.DefaultOrderRepository
import com.yandex.pay.base.data.repositories.settings.SettingsRepositoryImpl
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.base.network.usecases.contact.ContactErrorMapper
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactListState
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsFlowComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.DaggerBillingContactsFlowComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.ContactEditBaseViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommands
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetFlowRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorBase
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter2
import com.yandex.pay.core.network.api.pay.PayApiClient
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopeProvider
import java.util.concurrent.CompletableFuture
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.yandex.pay.PayTestWiring
import com.yandex.pay.testMetrica

/**
 * The billing contacts flow as its component builds it: the contact list, the contact form with its removal, and the
 * form on the payment step, through the real use cases, the contacts middleware and the routers to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BillingContactsFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = DefaultCoroutineDispatchers()
    /**
     * A single scope provider shared by both routers and the store config, all on the same
     * dispatchers.
     */
    private val scopes = DefaultCoroutineScopeProvider(dispatchers)
    private val metrica = testMetrica()
    /**
     * The repositories are fields rather than being built inside the component. That lets the
     * tests seed order and settings, and read contacts and settings back.
     */
    private val contacts = ContactsCacheRepository()
    private val billing = ContactsDefaultRepository()
    private val order = DefaultOrderRepository()
    private val settings = SettingsRepositoryImpl()
    /**
     * Hosts the middleware's collection on the main thread; unbind cancels it after each test.
     */
    private val middlewareScope = MainScope()
    /**
     * Every command the bottom-sheet router sends is recorded here, in order.
     */
    private val sheetCommands = mutableListOf<BottomSheetCommand>()
    private lateinit var api: PayApiClient
    private lateinit var navController: NavHostController
    private lateinit var component: BillingContactsFlowComponent

    /**
     * Registered under the name "fragment", this navigator takes the graph's fragment
     * destinations. Navigation therefore changes the back stack without creating any fragment.
     */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * The lifecycle is RESUMED from construction, so observe delivers states and side effects at
     * once.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Runs up to 500 rounds, each idling the main looper, checking the condition and then sleeping
     * 10 ms. A condition therefore gets at least about five seconds before the test fails.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(500) {
            // Robolectric's main looper runs queued work only when idled, so without this nothing
            // posted to the main thread would make progress.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** A suspend call run off the main thread, which keeps running what the use cases post to the main looper. */
    private fun <T> offMain(block: suspend () -> T): T {
        // The block runs on the common pool through supplyAsync while this thread keeps idling the
        // main looper. A plain runBlocking here would block the very thread that must run the
        // posted work.
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        awaitUntil { result.isDone }
        // get rethrows a failed block wrapped in an ExecutionException, so the failure surfaces as
        // a test error.
        return result.get()
    }

    @Before
    fun wire() {
        // Only the wiring's api is kept; its requests carry the token "token-contacts".
        api = PayTestWiring(context, dispatchers, metrica, "token-contacts").api

        // NavHostController needs a ViewModelStore before a graph is set. The navigator is also
        // added before setGraph, so the graph's destinations can find it.
        navController = NavHostController(context).apply { setViewModelStore(ViewModelStore()) }
        navController.navigatorProvider.addNavigator(ScreenNavigator())
        navController.setGraph(NavGraphIds.ypay_billing_contacts_grpah)
        // The fullscreen router drives navController through this navigator. finish does nothing
        // and a cancel yields an empty Bundle, so leaving the flow has no effect here.
        val fullscreen = FullscreenRouter2(scopes, emptyMap())
        fullscreen.setNavigator(object : FullscreenNavigatorBase(FullscreenNavigatorSettings({ null }, navController)) {
            override fun finish(result: android.os.Parcelable) = Unit
            override fun getCancelResult(): android.os.Parcelable = android.os.Bundle()
        })
        val sheet = BottomSheetFlowRouter(scopes, emptyMap())
        // The bottom-sheet router's commands are recorded but never carried out.
        sheet.setNavigator(BottomSheetCommands { sheetCommands += it })

        // These network-level create, update and delete use cases are wrapped by the domain use
        // cases handed to the component below.
        val errors = ContactChangesErrorMapper(ContactsErrorMapper(ContactErrorMapper()))
        val network = com.yandex.pay.base.network.usecases.contact.CreateContactUseCase(dispatchers, ContactConverter(), api)
        val update = com.yandex.pay.base.network.usecases.contact.UpdateContactUseCase(dispatchers, ContactConverter(), api)
        val delete = com.yandex.pay.base.network.usecases.contact.DeleteContactUseCase(dispatchers, api)
        val validatePhone = ValidatePhoneUseCase(dispatchers)
        val validateEmail = ValidateEmailUseCase(dispatchers)
        // Settings start as Initial with every field null, so the settings flow has a value before
        // the middleware reads it.
        settings.reduce { UserSettingsState.Initial(UserSettings(null, null, null, null, null)) }
        // bindOnScope starts the middleware on middlewareScope, where it runs until unbind cancels
        // that scope.
        ContactsMiddleware(
            ContactsStateUseCase(dispatchers, contacts), GetRequiredFieldsFlowUseCase(dispatchers, order),
            GetSettingsUseCase(GetSettingsStateFlowUseCase(dispatchers, settings), dispatchers),
            ValidateContactsUseCase(dispatchers, validatePhone, validateEmail), billing,
        ).bindOnScope(middlewareScope)
        // Every Provider builds its use case on the same repositories the middleware uses, so
        // changes made by the view models reach the state the tests read. The router and metrica
        // Providers return the shared instances.
        component = DaggerBillingContactsFlowComponent.factory(
            Provider { DefaultStoreConfig(scopes, dispatchers) }, Provider { fullscreen }, Provider { sheet }, Provider { metrica },
            Provider { GetBillingContactsFlowUseCase(dispatchers, GetBillingContactsStateFlowUseCase(dispatchers, billing)) },
            Provider { IsOwnerServiceMatchUseCase(dispatchers, GetPayContactsTypeUseCase(dispatchers)) },
            Provider { SelectBillingContactUseCase(dispatchers, billing, SetContactEmailUseCase(dispatchers, settings)) },
            Provider { CreateContactUseCase(dispatchers, contacts, ContactsFetchUseCase(network), errors, metrica) },
            Provider { DeleteContactUseCase(dispatchers, ContactsSaveUseCase(delete), contacts, errors, metrica) },
            Provider { UpdateContactUseCase(dispatchers, ContactsSearchUseCase(update), contacts, errors, metrica) },
            Provider { GetRequiredFieldsUseCase(dispatchers, GetRequiredFieldsFlowUseCase(dispatchers, order)) },
            Provider { validateEmail }, Provider { validatePhone },
        ).create()
    }

    /**
     * Cancels the middleware's collectors, so none of them outlives this test.
     */
    @After
    fun unbind() = middlewareScope.cancel()

    /**
     * Fills the contacts cache from the backend through ContactsDeleteUseCase, which wraps the
     * network list use case.
     */
    private fun loadContacts() = offMain {
        val list = com.yandex.pay.base.network.usecases.contact.GetContactsUseCase(dispatchers, ContactConverter(), api)
        GetContactsUseCase(dispatchers, contacts, ContactsDeleteUseCase(list)).execute(Unit)
    }

    /**
     * Reads the backend directly, bypassing the cache, and keeps only the contacts with exactly
     * this name. A count of 0 or 1 then shows whether a save or removal reached the backend.
     */
    private fun backendContact(name: String) = offMain {
        com.yandex.pay.base.network.usecases.contact.GetContactsUseCase(dispatchers, ContactConverter(), api).execute(Unit)
    }.getOrThrow().filter { it.name == name }

    /**
     * Observing with a resumed owner starts delivery, and the idle lets the view model's initial
     * work run before the test continues.
     */
    private fun form(viewModel: ContactEditBaseViewModel, effects: MutableList<BillingContactEditContract>) = viewModel.also {
        it.observe(Owner(), onSideEffect = { effect -> effects += effect })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A null argument opens an empty form for a new contact, while a non-null one opens the form
     * in edit mode. The key contact_arg matches the one the navigation argument uses in the first
     * test.
     */
    private fun contactForm(arg: ContactArgument?, effects: MutableList<BillingContactEditContract>) = form(
        component.editBillingContactViewModelFactory.create(SavedStateHandle(mapOf("contact_arg" to arg))) as ContactEditBaseViewModel,
        effects,
    )

    /**
     * The three updates are handled asynchronously, so fill waits until the state holds all three
     * values before returning.
     */
    private fun ContactEditBaseViewModel.fill(name: String, phone: String, email: String) {
        onNameUpdated(name)
        onPhoneUpdated(phone)
        onEmailUpdated(email)
        awaitUntil { currentState.name == name && currentState.phone == phone && currentState.email == email }
    }

    private fun current() = navController.currentDestination?.id

    @Test
    fun `the contact list shows the backend's contacts, selects one and opens the form to edit one or add one`() {
        // Two contacts are created on the backend first, each with an empty id for the backend to
        // assign. They share an email and differ only by name.
        for (name in listOf("List A", "List B")) offMain {
            CreateContactUseCase(dispatchers, contacts, ContactsFetchUseCase(
                com.yandex.pay.base.network.usecases.contact.CreateContactUseCase(dispatchers, ContactConverter(), api)
            ), ContactChangesErrorMapper(ContactsErrorMapper(ContactErrorMapper())), metrica)
                .execute(BaseContact(ContactId(""), ContactOwnerService("pay"), name, "Lee", "list@mail.example", null))
        }
        // The list view model comes from the component with an empty SavedStateHandle, and every
        // state it emits is recorded.
        val list = component.billingContactListViewModelFactory.create(SavedStateHandle()) as ContactListViewModel
        val states = mutableListOf<ContactListState>()
        list.observe(Owner(), onState = { states += it })

        loadContacts()
        // Only Content states carry contacts, and any other state counts as none shown. The List
        // prefix excludes whatever else the backend account holds.
        fun shown() = (states.last() as? ContactListState.Content)?.billingContacts.orEmpty()
            .filter { it.billingContact.name!!.startsWith("List") }
        awaitUntil { shown().size == 2 }
        // Both contacts were created with owner service "pay", and each must be shown as mutable.
        assertTrue(shown().all { it.isMutable })
        val (a, b) = shown()
        // Clicking b must leave exactly one contact selected, and the check compares its id with
        // b's.
        list.onContactClick(b.billingContact)
        awaitUntil { shown().singleOrNull { it.billingContact.isSelected }?.billingContact?.id == b.billingContact.id }
        // The choice is kept in the user settings as well, after the list shows it.
        awaitUntil { (settings.stateFlow.value as? UserSettingsState.Updated)?.value?.billingContactId == b.billingContact.id }

        // Until now the list has not navigated away from its own destination.
        assertEquals(ViewIds.ypay_billingcontactlistfragment, current())
        // Editing navigates to the edit destination. The back stack entry's argument must carry
        // a's id and name.
        list.onEditContactClick(a.billingContact)
        awaitUntil { current() == ViewIds.ypay_editcontactfragment }
        val arg = navController.currentBackStackEntry!!.arguments!!.getParcelable<ContactArgument>("contact_arg")!!
        assertEquals(a.billingContact.id.value to "List A", arg.id to arg.name)
        // Completing the selection returns to the list destination, and adding a new contact opens
        // the edit destination again.
        list.onSelectionComplete()
        awaitUntil { current() == ViewIds.ypay_billingcontactlistfragment }
        list.onAddNewContact()
        awaitUntil { current() == ViewIds.ypay_editcontactfragment }

        // A refresh the backend refuses keeps the contacts already loaded.
        val loaded = contacts.stateFlow.value
        // A second wiring with the token "expired-contacts" gives a list use case whose requests
        // the backend refuses.
        val refused = com.yandex.pay.base.network.usecases.contact.GetContactsUseCase(
            dispatchers, ContactConverter(), PayTestWiring(context, dispatchers, metrica, "expired-contacts").api)
        offMain { GetContactsUseCase(dispatchers, contacts, ContactsDeleteUseCase(refused)).execute(Unit) }
        // Equality with the snapshot covers every cached contact, not just the two created in this
        // test.
        assertEquals(loaded, contacts.stateFlow.value)
    }

    @Test
    fun `a new contact is created, then edited, then removed after the dialog's confirmation`() {
        val effects = mutableListOf<BillingContactEditContract>()
        val create = contactForm(null, effects)
        assertTrue(!create.currentState.isEditMode)
        create.fill("Form Ann", "+7 999 123-45-67", "ann@mail.example")
        // Saving a valid new contact posts exactly one side effect, the "saved" announcement.
        create.onSaveClick()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(YpayStringIds.ypay_announcement_saved_new_contact, (effects.single() as BillingContactEditContract.ShowResource).resId)
        val created = backendContact("Form Ann").single()
        // The phone comes back without its spaces but keeps its dashes: "+7 999 123-45-67" is
        // stored as "+7999123-45-67".
        assertEquals("+7999123-45-67" to "ann@mail.example", created.phone to created.email)

        effects.clear()
        // Passing the created contact as the argument opens the form in edit mode.
        val edit = contactForm(ContactArgument.fromContact(created), effects)
        assertTrue(edit.currentState.isEditMode)
        edit.onSurnameUpdated("Lee")
        awaitUntil { edit.currentState.surname == "Lee" }
        // Saving in edit mode updates in place: the backend still holds a single Form Ann, now
        // with the surname Lee.
        edit.onSaveClick()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(YpayStringIds.ypay_announcement_existing_contact_updated, (effects.single() as BillingContactEditContract.ShowResource).resId)
        assertEquals("Lee", backendContact("Form Ann").single().surname)

        effects.clear()
        // onRemoveClick on its own only emits CloseEditor and deletes nothing, as the count of 1
        // shows. onRemoveAccept then deletes the contact and adds the "deleted" announcement as
        // the second effect.
        edit.onRemoveClick()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(BillingContactEditContract.CloseEditor.INSTANCE, effects.single())
        assertEquals(1, backendContact("Form Ann").size)
        edit.onRemoveAccept()
        awaitUntil { effects.size == 2 }
        assertEquals(YpayStringIds.ypay_announcement_deleted_contact, (effects.last() as BillingContactEditContract.ShowResource).resId)
        assertEquals(0, backendContact("Form Ann").size)
    }

    @Test
    fun `the form reports empty and malformed fields, the backend's refusals, and an unknown failure`() {
        // PHONE and EMAIL are both required, so the empty new form starts with both fields failing
        // as EMPTY.
        order.reduce { RequiredFields(billingFields = listOf(ContactType.PHONE, ContactType.EMAIL)) }
        val effects = mutableListOf<BillingContactEditContract>()
        val form = contactForm(null, effects)
        // Waiting on isPhoneRequired and the email failure makes sure the required fields from
        // order have reached the form.
        awaitUntil { form.currentState.isPhoneRequired && form.currentState.emailValidation is ValidationResult.Failure }
        assertEquals(ValidationResult.Failure(FailedField(ContactType.PHONE, ContactError.EMPTY)), form.currentState.phoneValidation)
        assertEquals(ValidationResult.Failure(FailedField(ContactType.EMAIL, ContactError.EMPTY)), form.currentState.emailValidation)

        // "bob@" has no domain, so the email is INVALID while the phone passes.
        form.fill("Check Bob", "+7 999 123-45-67", "bob@")
        assertEquals(ValidationResult.Valid, form.currentState.phoneValidation)
        assertEquals(ValidationResult.Failure(FailedField(ContactType.EMAIL, ContactError.INVALID)), form.currentState.emailValidation)
        // A save with an invalid field never reaches the backend. A single idle is enough to let
        // any save work run before the backend is checked.
        form.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, backendContact("Check Bob").size)

        // The phone passes the device's check but not the backend's.
        form.fill("Check Bob", "+1234567", "bob@mail.example")
        // The device check accepts "+1234567", so this save does reach the backend.
        assertEquals(ValidationResult.Valid, form.currentState.phoneValidation)
        form.onSaveClick()
        // The backend's refusal comes back as a PHONE INVALID failure on the form, saving returns
        // to Idle, and no contact is created.
        awaitUntil { form.currentState.phoneValidation is ValidationResult.Failure }
        assertEquals(ValidationResult.Failure(FailedField(ContactType.PHONE, ContactError.INVALID)), form.currentState.phoneValidation)
        assertEquals(EditContactUiState.SavingState.Idle, form.currentState.savingState)
        assertEquals(0, backendContact("Check Bob").size)

        // An edit form for contact-404, an id the backend does not know. The effects list is
        // shared with the form above, so single() also proves that the refused saves there posted
        // no effect.
        val unknown = contactForm(ContactArgument("contact-404", "pay", "Gone", "", "gone@mail.example", "+79991234567"), effects)
        unknown.onSaveClick()
        awaitUntil { effects.isNotEmpty() && unknown.currentState.savingState == EditContactUiState.SavingState.Idle }
        // The failed update for the unknown id is reported as the generic submit error message,
        // not as a field failure.
        assertEquals(YpayStringIds.ypay_edit_billing_contact_submit_error, (effects.single() as BillingContactEditContract.ShowError).errorMessage)
    }

    @Test
    fun `on the payment step a new contact is created and selected, and a passport contact is saved as a new one`() {
        // Only EMAIL is required here, and the contacts are loaded before the payment-step form
        // opens.
        order.reduce { RequiredFields(billingFields = listOf(ContactType.EMAIL)) }
        loadContacts()
        val effects = mutableListOf<BillingContactEditContract>()
        // The payment-step form comes from createBillingContactViewModelFactory rather than the
        // edit factory, but uses the same contact_arg key.
        fun stepForm(arg: ContactArgument?) = form(
            component.createBillingContactViewModelFactory.create(SavedStateHandle(mapOf("contact_arg" to arg))) as ContactEditBaseViewModel,
            effects,
        )
        val form = stepForm(null)
        awaitUntil { form.currentState.isEmailRequired }
        // Unlike the edit form in the previous test, this form starts with its empty required
        // email marked Valid.
        assertEquals(ValidationResult.Valid, form.currentState.emailValidation)
        form.onEmailUpdated("step@mail.example")
        form.onNameUpdated("Step Eve")
        awaitUntil { form.currentState.name == "Step Eve" }
        // On success the form emits ShowSuccess and the bottom-sheet router goes back once; the
        // wait on sheetCommands catches that command.
        form.onSaveClick()
        awaitUntil { sheetCommands.isNotEmpty() }
        assertEquals(listOf(BillingContactEditContract.ShowSuccess.INSTANCE), effects)
        assertEquals(listOf<BottomSheetCommand>(BottomSheetCommand.GoBack), sheetCommands)
        assertEquals("step@mail.example", backendContact("Step Eve").single().email)

        sheetCommands.clear()
        // A contact owned by "passport" with an id of its own. Saving it must create a new backend
        // contact whose id starts with contact-, rather than reusing passport-1.
        val passport = stepForm(ContactArgument("passport-1", "passport", "Step Passport", "", "pass@mail.example", ""))
        passport.onSaveClick()
        // sheetCommands was cleared beforehand, so any command now comes from this save.
        awaitUntil { sheetCommands.isNotEmpty() }
        assertTrue(backendContact("Step Passport").single().id.value.startsWith("contact-"))
    }
}
