/*
 * Internal holder for the RequiredFields state, with the observable flow and the atomic reduce
 * behavior it inherits from StateRepository.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.base.StateRepository

internal abstract class OrderRepository(
    initialState: RequiredFields
) : StateRepository<RequiredFields>(initialState)
