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
 * Provider functions that wrap each network-layer use case in a core-layer use case. The interface
 * declares nothing itself; every binding lives in its companion.
 */
internal interface UseCaseModule {

    /**
     * Each function builds a new wrapper on every call and keeps no state, so scoping is left to
     * whatever calls it.
     */
    companion object {
        /**
         * Binding goes by return type: whoever asks for MerchantFetchUseCase gets the
         * SplitMerchantUseCase backend.
         */
        internal fun provideGetSplitMerchantDataUseCase(backendUseCase: SplitMerchantUseCase): MerchantFetchUseCase =
            MerchantFetchUseCase(backendUseCase)

        internal fun provideGetOrderByUrlUseCase(backendUseCase: GetOrderUseCase): OrderFetchUseCase =
            OrderFetchUseCase(backendUseCase)

        /**
         * A consumer of CardBindingSuspendAdapter gets card-data encryption, since the backend
         * passed in is CardDataEncryptor.
         */
        internal fun providesEncryptCardDataUseCase(backendUseCase: CardDataEncryptor): CardBindingSuspendAdapter =
            CardBindingSuspendAdapter(backendUseCase)

        internal fun providesNewCardBindingUseCase(backendUseCase: NewCardBindingUseCase): CardBindingRequestUseCase =
            CardBindingRequestUseCase(backendUseCase)

        internal fun providesSyncCardUseCase(backendUseCase: CardBindingUseCase): CardBindingConfirmUseCase =
            CardBindingConfirmUseCase(backendUseCase)

        internal fun providesCheckCardBindingUseCase(backendUseCase: CheckCardBindingUseCase): CardBindingAdapter =
            CardBindingAdapter(backendUseCase)

        internal fun providesVerifyCardBindingUseCase(backendUseCase: CardBindingVerifyUseCase): CardBindingStatusUseCase =
            CardBindingStatusUseCase(backendUseCase)

        internal fun provideGetMerchantIdByUrlUseCase(backendUseCase: MerchantByUrlUseCase): BackendUrlUseCase =
            BackendUrlUseCase(backendUseCase)

        internal fun providesGetCashbackUseCase(backendUseCase: CashbackUseCase): CashbackApplyUseCase =
            CashbackApplyUseCase(backendUseCase)

        /**
         * Written fully qualified because the core and network SessionBindingUseCase share a
         * simple name, and the import resolves to the network one.
         */
        internal fun provideSessionBindingUseCase(backendUseCase: SessionBindingUseCase): com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase =
            com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase(backendUseCase)

        internal fun providesGetUserSettingsUseCase(backendUseCase: UserSettingsUseCase): UserAccountUseCase =
            UserAccountUseCase(backendUseCase)

        internal fun provideGetSplitPlans(backendUseCase: SplitPlansUseCase): SplitUseCase =
            SplitUseCase(backendUseCase)

        /**
         * Fully qualified for the same reason: the imported RenderUseCase is the network class.
         */
        internal fun providesGetRenderDetailsUseCase(backendUseCase: RenderUseCase): com.yandex.pay.base.core.usecases.network.render.RenderUseCase =
            com.yandex.pay.base.core.usecases.network.render.RenderUseCase(backendUseCase)

        internal fun providesGetUserDetailsUseCase(backendUseCase: UserInfoUseCase): UserProfileUseCase =
            UserProfileUseCase(backendUseCase)

        /**
         * The UserCardsUseCase parameter is the network class from the imports, wrapped as the
         * core CardsUpdateUseCase.
         */
        internal fun providesGetUserCardsUseCase(backendUseCase: UserCardsUseCase): CardsUpdateUseCase =
            CardsUpdateUseCase(backendUseCase)

        /**
         * The core user.UserCardsUseCase is spelled out because the simple name is taken by the
         * network import. It wraps SetUserSettingsUseCase.
         */
        internal fun providesUpdateUserSettingsUseCase(backendUseCase: SetUserSettingsUseCase): com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase =
            com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase(backendUseCase)

        /**
         * Polling backend goes into TransactionAdapter, while the start call below goes into
         * TransactionFetchUseCase.
         */
        internal fun providesCheckTrxUseCase(backendUseCase: TransactionPollingUseCase): TransactionAdapter =
            TransactionAdapter(backendUseCase)

        internal fun providesStartTrxUseCase(backendUseCase: StartTransactionUseCase): TransactionFetchUseCase =
            TransactionFetchUseCase(backendUseCase)

        internal fun provideGetPublicData(backendUseCase: PublicDataUseCase): GetPublicDataUseCase =
            GetPublicDataUseCase(backendUseCase)

        internal fun providesGetButtonCashbackUseCase(backendUseCase: ButtonCashbackUseCase): CashbackFetchUseCase =
            CashbackFetchUseCase(backendUseCase)

        internal fun providesGetBankLogosUseCase(backendUseCase: BankLogosUseCase): CardsFetchUseCase =
            CardsFetchUseCase(backendUseCase)

        /**
         * Pairing follows the parameter and return types: GetContactsUseCase is wrapped as
         * ContactsDeleteUseCase.
         */
        internal fun providesGetContactsUseCase(backendUseCase: GetContactsUseCase): ContactsDeleteUseCase =
            ContactsDeleteUseCase(backendUseCase)

        /**
         * CreateContactUseCase is wrapped as ContactsFetchUseCase.
         */
        internal fun providesCreateContactUseCase(backendUseCase: CreateContactUseCase): ContactsFetchUseCase =
            ContactsFetchUseCase(backendUseCase)

        /**
         * UpdateContactUseCase is wrapped as ContactsSearchUseCase.
         */
        internal fun providesUpdateContactUseCase(backendUseCase: UpdateContactUseCase): ContactsSearchUseCase =
            ContactsSearchUseCase(backendUseCase)

        /**
         * DeleteContactUseCase is wrapped as ContactsSaveUseCase.
         */
        internal fun providesDeleteContactUseCase(backendUseCase: DeleteContactUseCase): ContactsSaveUseCase =
            ContactsSaveUseCase(backendUseCase)

        /**
         * Contact-change error mapping reaches core as ContactsErrorMapper around the network
         * ContactErrorMapper.
         */
        internal fun providesMapRemoteContactChangesErrorUseCase(backendUseCase: ContactErrorMapper): ContactsErrorMapper =
            ContactsErrorMapper(backendUseCase)

        internal fun providesCreateOrderUseCase(backendUseCase: CreateOrderUseCase): OrderCreateUseCase =
            OrderCreateUseCase(backendUseCase)
    }
}
