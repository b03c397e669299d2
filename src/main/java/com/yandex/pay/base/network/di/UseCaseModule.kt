/*
 * Wires card binding, cards, cashback, contacts, merchant, order, split, transaction, URL, user,
 * render, session binding and public data by adapting network use cases from
 * com.yandex.pay.base.network.usecases into core types under com.yandex.pay.base.core.usecases.
 * Every provider takes exactly one backend use case and passes it straight to the constructor of
 * the core type it returns. The module therefore holds no state and needs no call order. Each call
 * builds a new instance, and any sharing or scoping is left to whatever invokes these functions.
 * Match pairs by each signature rather than by the function name.
 */
package com.yandex.pay.base.network.di

import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingSuspendAdapter
import com.yandex.pay.base.core.usecases.network.cards.CardsFetchUseCase
import com.yandex.pay.base.core.usecases.network.cards.CardsUpdateUseCase
import com.yandex.pay.base.core.usecases.network.cashback.CashbackApplyUseCase
import com.yandex.pay.base.core.usecases.network.cashback.CashbackFetchUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsDeleteUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsErrorMapper
import com.yandex.pay.base.core.usecases.network.contacts.ContactsFetchUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSaveUseCase
import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase
import com.yandex.pay.base.core.usecases.network.merchant.MerchantFetchUseCase
import com.yandex.pay.base.core.usecases.network.order.OrderCreateUseCase
import com.yandex.pay.base.core.usecases.network.order.OrderFetchUseCase
import com.yandex.pay.base.core.usecases.network.split.SplitUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.base.core.usecases.network.url.BackendUrlUseCase
import com.yandex.pay.base.core.usecases.network.user.UserAccountUseCase
import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase
import com.yandex.pay.base.core.usecases.publicdata.GetPublicDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.CardBindingVerifyUseCase
import com.yandex.pay.base.network.usecases.cardbinding.CardDataEncryptor
import com.yandex.pay.base.network.usecases.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cards.BankLogosUseCase
import com.yandex.pay.base.network.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.network.usecases.cashback.CashbackUseCase
import com.yandex.pay.base.network.usecases.contact.ContactErrorMapper
import com.yandex.pay.base.network.usecases.contact.CreateContactUseCase
import com.yandex.pay.base.network.usecases.contact.DeleteContactUseCase
import com.yandex.pay.base.network.usecases.contact.GetContactsUseCase
import com.yandex.pay.base.network.usecases.contact.UpdateContactUseCase
import com.yandex.pay.base.network.usecases.creditpayment.SplitMerchantUseCase
import com.yandex.pay.base.network.usecases.order.CreateOrderUseCase
import com.yandex.pay.base.network.usecases.order.GetOrderUseCase
import com.yandex.pay.base.network.usecases.publicdata.PublicDataUseCase
import com.yandex.pay.base.network.usecases.render.RenderUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.network.usecases.split.SplitPlansUseCase
import com.yandex.pay.base.network.usecases.transaction.StartTransactionUseCase
import com.yandex.pay.base.network.usecases.transaction.TransactionPollingUseCase
import com.yandex.pay.base.network.usecases.url.MerchantByUrlUseCase
import com.yandex.pay.base.network.usecases.user.SetUserSettingsUseCase
import com.yandex.pay.base.network.usecases.user.UserInfoUseCase
import com.yandex.pay.base.network.usecases.user.UserSettingsUseCase
import com.yandex.pay.base.network.usecases.cards.UserCardsUseCase

/**
 * Holds only the companion object; it declares no members of its own, so nothing implements it for
 * behaviour.
 */
internal interface UseCaseModule {

    /**
     * Putting the factories in the companion lets them be called as UseCaseModule.provideX without
     * an instance, while keeping them internal to the module.
     */
    companion object {
        @JvmName("provideGetSplitMerchantDataUseCase\$base_release")
        internal fun provideGetSplitMerchantDataUseCase(backendUseCase: SplitMerchantUseCase): MerchantFetchUseCase =
            MerchantFetchUseCase(backendUseCase)

        /**
         * Adapts the network GetOrderUseCase into the core OrderFetchUseCase.
         */
        @JvmName("provideGetOrderByUrlUseCase\$base_release")

        internal fun provideGetOrderByUrlUseCase(backendUseCase: GetOrderUseCase): OrderFetchUseCase =
            OrderFetchUseCase(backendUseCase)

        /**
         * CardDataEncryptor is wrapped in CardBindingSuspendAdapter; its EncryptedCardData output
         * is the same type that NewCardBindingUseCase takes as input.
         */
        @JvmName("providesEncryptCardDataUseCase\$base_release")
        internal fun providesEncryptCardDataUseCase(backendUseCase: CardDataEncryptor): CardBindingSuspendAdapter =
            CardBindingSuspendAdapter(backendUseCase)

        /**
         * NewCardBindingUseCase sends encrypted card data and yields a CardBindingId; here it
         * becomes the core CardBindingRequestUseCase.
         */
        @JvmName("providesNewCardBindingUseCase\$base_release")

        internal fun providesNewCardBindingUseCase(backendUseCase: NewCardBindingUseCase): CardBindingRequestUseCase =
            CardBindingRequestUseCase(backendUseCase)

        /**
         * Wraps CardBindingUseCase in CardBindingConfirmUseCase.
         */
        @JvmName("providesSyncCardUseCase\$base_release")

        internal fun providesSyncCardUseCase(backendUseCase: CardBindingUseCase): CardBindingConfirmUseCase =
            CardBindingConfirmUseCase(backendUseCase)

        /**
         * CheckCardBindingUseCase emits ThreeDSResult values as a Flow rather than returning a
         * single result; it is handed to CardBindingAdapter.
         */
        @JvmName("providesCheckCardBindingUseCase\$base_release")

        internal fun providesCheckCardBindingUseCase(backendUseCase: CheckCardBindingUseCase): CardBindingAdapter =
            CardBindingAdapter(backendUseCase)

        /**
         * Wraps CardBindingVerifyUseCase in CardBindingStatusUseCase.
         */
        @JvmName("providesVerifyCardBindingUseCase\$base_release")

        internal fun providesVerifyCardBindingUseCase(backendUseCase: CardBindingVerifyUseCase): CardBindingStatusUseCase =
            CardBindingStatusUseCase(backendUseCase)

        /**
         * Adapts MerchantByUrlUseCase into BackendUrlUseCase.
         */
        @JvmName("provideGetMerchantIdByUrlUseCase\$base_release")

        internal fun provideGetMerchantIdByUrlUseCase(backendUseCase: MerchantByUrlUseCase): BackendUrlUseCase =
            BackendUrlUseCase(backendUseCase)

        /**
         * Wraps CashbackUseCase in CashbackApplyUseCase; ButtonCashbackUseCase is wired separately
         * further down.
         */
        @JvmName("providesGetCashbackUseCase\$base_release")

        internal fun providesGetCashbackUseCase(backendUseCase: CashbackUseCase): CashbackApplyUseCase =
            CashbackApplyUseCase(backendUseCase)

        /**
         * The parameter and the return type are both named SessionBindingUseCase. The import
         * resolves to the network one, so the core return type is written with its full package.
         */
        @JvmName("provideSessionBindingUseCase\$base_release")
        internal fun provideSessionBindingUseCase(backendUseCase: SessionBindingUseCase): com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase =
            com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase(backendUseCase)

        /**
         * UserSettingsUseCase becomes UserAccountUseCase.
         */
        @JvmName("providesGetUserSettingsUseCase\$base_release")

        internal fun providesGetUserSettingsUseCase(backendUseCase: UserSettingsUseCase): UserAccountUseCase =
            UserAccountUseCase(backendUseCase)

        /**
         * Adapts SplitPlansUseCase into the core SplitUseCase.
         */
        @JvmName("provideGetSplitPlans\$base_release")

        internal fun provideGetSplitPlans(backendUseCase: SplitPlansUseCase): SplitUseCase =
            SplitUseCase(backendUseCase)

        /**
         * This has the same name clash as session binding: the unqualified RenderUseCase parameter
         * is the network class, and the returned core RenderUseCase is fully qualified.
         */
        @JvmName("providesGetRenderDetailsUseCase\$base_release")
        internal fun providesGetRenderDetailsUseCase(backendUseCase: RenderUseCase): com.yandex.pay.base.core.usecases.network.render.RenderUseCase =
            com.yandex.pay.base.core.usecases.network.render.RenderUseCase(backendUseCase)

        /**
         * UserInfoUseCase is wrapped as UserProfileUseCase.
         */
        @JvmName("providesGetUserDetailsUseCase\$base_release")

        internal fun providesGetUserDetailsUseCase(backendUseCase: UserInfoUseCase): UserProfileUseCase =
            UserProfileUseCase(backendUseCase)

        /**
         * The unqualified UserCardsUseCase here is the imported network class from the cards
         * package, and it is wrapped in CardsUpdateUseCase.
         */
        @JvmName("providesGetUserCardsUseCase\$base_release")
        internal fun providesGetUserCardsUseCase(backendUseCase: UserCardsUseCase): CardsUpdateUseCase =
            CardsUpdateUseCase(backendUseCase)

        /**
         * The returned UserCardsUseCase is the core one in the user package, a different class
         * from the network type of the same simple name used just above; it wraps
         * SetUserSettingsUseCase.
         */
        @JvmName("providesUpdateUserSettingsUseCase\$base_release")
        internal fun providesUpdateUserSettingsUseCase(backendUseCase: SetUserSettingsUseCase): com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase =
            com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase(backendUseCase)

        /**
         * TransactionPollingUseCase goes into TransactionAdapter, while StartTransactionUseCase
         * below becomes TransactionFetchUseCase.
         */
        @JvmName("providesCheckTrxUseCase\$base_release")
        internal fun providesCheckTrxUseCase(backendUseCase: TransactionPollingUseCase): TransactionAdapter =
            TransactionAdapter(backendUseCase)

        @JvmName("providesStartTrxUseCase\$base_release")

        internal fun providesStartTrxUseCase(backendUseCase: StartTransactionUseCase): TransactionFetchUseCase =
            TransactionFetchUseCase(backendUseCase)

        /**
         * GetPublicDataUseCase lives in the core publicdata package, outside core network, and
         * wraps the network PublicDataUseCase.
         */
        @JvmName("provideGetPublicData\$base_release")

        internal fun provideGetPublicData(backendUseCase: PublicDataUseCase): GetPublicDataUseCase =
            GetPublicDataUseCase(backendUseCase)

        /**
         * ButtonCashbackUseCase becomes CashbackFetchUseCase.
         */
        @JvmName("providesGetButtonCashbackUseCase\$base_release")

        internal fun providesGetButtonCashbackUseCase(backendUseCase: ButtonCashbackUseCase): CashbackFetchUseCase =
            CashbackFetchUseCase(backendUseCase)

        /**
         * BankLogosUseCase becomes CardsFetchUseCase.
         */
        @JvmName("providesGetBankLogosUseCase\$base_release")

        internal fun providesGetBankLogosUseCase(backendUseCase: BankLogosUseCase): CardsFetchUseCase =
            CardsFetchUseCase(backendUseCase)

        /**
         * The four contact providers pair the network get, create, update and delete use cases
         * with ContactsDeleteUseCase, ContactsFetchUseCase, ContactsSearchUseCase and
         * ContactsSaveUseCase, in that order.
         */
        @JvmName("providesGetContactsUseCase\$base_release")
        internal fun providesGetContactsUseCase(backendUseCase: GetContactsUseCase): ContactsDeleteUseCase =
            ContactsDeleteUseCase(backendUseCase)

        @JvmName("providesCreateContactUseCase\$base_release")
        internal fun providesCreateContactUseCase(backendUseCase: CreateContactUseCase): ContactsFetchUseCase =
            ContactsFetchUseCase(backendUseCase)

        @JvmName("providesUpdateContactUseCase\$base_release")
        internal fun providesUpdateContactUseCase(backendUseCase: UpdateContactUseCase): ContactsSearchUseCase =
            ContactsSearchUseCase(backendUseCase)

        @JvmName("providesDeleteContactUseCase\$base_release")
        internal fun providesDeleteContactUseCase(backendUseCase: DeleteContactUseCase): ContactsSaveUseCase =
            ContactsSaveUseCase(backendUseCase)

        /**
         * The network ContactErrorMapper backs the core ContactsErrorMapper.
         */
        @JvmName("providesMapRemoteContactChangesErrorUseCase\$base_release")
        internal fun providesMapRemoteContactChangesErrorUseCase(backendUseCase: ContactErrorMapper): ContactsErrorMapper =
            ContactsErrorMapper(backendUseCase)

        /**
         * CreateOrderUseCase becomes OrderCreateUseCase.
         */
        @JvmName("providesCreateOrderUseCase\$base_release")

        internal fun providesCreateOrderUseCase(backendUseCase: CreateOrderUseCase): OrderCreateUseCase =
            OrderCreateUseCase(backendUseCase)
    }
}
