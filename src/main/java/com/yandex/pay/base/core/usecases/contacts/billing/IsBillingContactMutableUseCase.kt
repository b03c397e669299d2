package com.yandex.pay.base.core.usecases.contacts.billing

/** Whether the user may edit a billing contact: it is, when the contact belongs to the service that asks. */
internal typealias IsBillingContactMutableUseCase = IsOwnerServiceMatchUseCase
