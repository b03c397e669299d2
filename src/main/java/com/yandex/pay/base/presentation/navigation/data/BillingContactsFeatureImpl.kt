/*
 * Describes the billing contacts feature: a start route, a graph inflated from its resource on
 * each call, and a builder for the contact creation screen's route. createOnPayScreen wraps an
 * optional contact in a Parcelable argument and passes it to createFeatureScreen with a fixed
 * route.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import com.yandex.pay.base.NavGraphIds
import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.navigation.api.OnPayScreenApi
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal class BillingContactsFeatureImpl : OnPayScreenApi {
  override val startRoute: String
    get() = "yandex-pay://billing/contact"

  override fun provideFeaturesGraph(navController: NavController): NavGraph {
    return navController.navInflater.inflate(NavGraphIds.ypay_billing_contacts_grpah)
  }

  override fun createOnPayScreen(contact: OwnedContact?): ScreenRoute {

    val arguments = mutableMapOf<String, NavigationArg>()
    // A null contact leaves the argument map empty, so the creation screen opens without
    // "contact_arg".
    if (contact != null) {
      val argument = ContactArgument.fromContact(contact)
      arguments[CONTACT_ARG] = NavigationArg(
        NavType.ParcelableType(ContactArgument::class.java),
        argument,
      )
    }

    return createFeatureScreen(
      route = "yandex-pay://billing/contact/create",
      args = arguments,
    )
  }

  private companion object {
    const val CONTACT_ARG = "contact_arg"
  }
}
