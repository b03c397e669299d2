package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.models.CashbackRequestDto;
import com.yandex.pay.core.network.models.CreateRequest;
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto;
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto;
import com.yandex.pay.core.network.models.RenderRequest;
import com.yandex.pay.core.network.models.SessionBindingRequest;
import com.yandex.pay.core.network.models.StartTrxRequestDto;
import com.yandex.pay.core.network.models.SyncUserCardRequestDto;
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto;
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest;
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest;
import com.yandex.pay.core.network.request.publicdata.PublicDataRequest;
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest;
import com.yandex.pay.core.network.request.user.CreateContactRequest;
import com.yandex.pay.core.network.request.user.DeleteContactRequest;
import com.yandex.pay.core.network.request.user.UpdateContactRequest;
import com.yandex.pay.core.network.request.user.UserCardsRequest;
import com.yandex.pay.core.network.request.user.UserContactsRequest;
import com.yandex.pay.core.network.request.user.UserInfoRequest;
import com.yandex.pay.core.network.request.user.UserSettingsRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.n;
import kotlin.q;

/**
 * Pay REST API interface.
 * This interface defines possible public API calls.
 */
public interface PayApi {

    /**
     * Create new transaction.
     *
     * @param data Data required for creating new transaction.
     * @return New transaction.
     */
    Object create_gIAlu_s(CreateRequest data, Continuation<? super q> cont);

    /**
     * Start specified transaction.
     *
     * @param transactionId Target transaction identifier.
     * @param data Data required to start specified transaction type.
     * @return Transaction state.
     */
    Object startTransaction_LeTAO58(String transactionId, StartTrxRequestDto data, Continuation<? super q> cont);

    /**
     * Bind payment session to user session.
     *
     * @param transactionId Target transaction identifier.
     * @param data User session data.
     */
    Object bindSession_LeTAO58(String transactionId, SessionBindingRequest data, Continuation<? super q> cont);

    /**
     * Check transaction state.
     *
     * @param transactionId Target transaction identifier.
     * @param callback Polling callback.
     */
    Object checkTransaction_xehiaaw(String transactionId, n callback, Continuation<? super q> cont);

    /**
     * Get order data by it's URL.
     *
     * @param data Data required for getting order.
     * @return Order data.
     */
    Object getOrderByUrl_gIAlu_s(GetOrderByUrlRequestDto data, Continuation<? super q> cont);

    /**
     * Get available profile's payment methods info for specified transaction.
     *
     * @param data Data required for getting profile's payment methods.
     */
    Object render_gIAlu_s(RenderRequest data, Continuation<? super q> cont);

    /**
     * Get split pay plans.
     *
     * @param data Data required for getting split pay plans.
     */
    Object getSplitPlans_gIAlu_s(SplitPlansRequestDto data, Continuation<? super q> cont);

    /**
     * Get merchant ID by it's URL.
     *
     * @param data Data required for getting merchant ID.
     */
    Object getMerchantIdByUrl_gIAlu_s(GetMerchantIdByUrlRequestDto data, Continuation<? super q> cont);

    /**
     * Get split merchant data.
     *
     * @param data Data required for getting merchant data.
     * @return Merchant data.
     */
    Object getSplitMerchantData_gIAlu_s(GetSplitMerchantDataRequest data, Continuation<? super q> cont);

    /**
     * Get cashback.
     *
     * @param data Data required for getting cashback.
     * @return Cashback info.
     */
    Object getCashback_gIAlu_s(CashbackRequestDto data, Continuation<? super q> cont);

    /**
     * Synchronize user's card bindings.
     *
     * @param data Data required for synchronizing card bindings.
     */
    Object syncCard_gIAlu_s(SyncUserCardRequestDto data, Continuation<? super q> cont);

    /**
     * Get user info.
     *
     * @param data Data required for requesting user account information.
     */
    Object getUserInfo_gIAlu_s(UserInfoRequest data, Continuation<? super q> cont);

    /**
     * Get user's cards.
     *
     * @param data Data required for requesting user cards.
     */
    Object getUserCards_gIAlu_s(UserCardsRequest data, Continuation<? super q> cont);

    /**
     * Get user's contacts.
     *
     * @param data Data required for requesting user contacts.
     */
    Object getUserContacts_gIAlu_s(UserContactsRequest data, Continuation<? super q> cont);

    /**
     * Get available bank logos.
     */
    Object getBankLogos_IoAF18A(Continuation<? super q> cont);

    /**
     * Update specified user contact.
     *
     * @param data Data required for updating user contact.
     */
    Object updateContact_gIAlu_s(UpdateContactRequest data, Continuation<? super q> cont);

    /**
     * Creates new user's contact.
     *
     * @param data Data required for creating new user contact.
     */
    Object createContact_gIAlu_s(CreateContactRequest data, Continuation<? super q> cont);

    /**
     * Deletes specified user's contact.
     *
     * @param data Data required for deleting user contact.
     */
    Object deleteContact_gIAlu_s(DeleteContactRequest data, Continuation<? super q> cont);

    /**
     * Get public data.
     *
     * @param data Data required for requesting public data.
     */
    Object getPublicData_gIAlu_s(PublicDataRequest data, Continuation<? super q> cont);

    /**
     * Requests user settings.
     *
     * @param data Data required for requesting user settings.
     */
    Object getUserSettings_gIAlu_s(UserSettingsRequest data, Continuation<? super q> cont);

    /**
     * Sets specified settings for user.
     *
     * @param data Data required to process set requests.
     */
    Object setUserSettings_gIAlu_s(SetUserSettingsRequest data, Continuation<? super q> cont);

    /**
     * Get cashback for button.
     *
     * @param data Data required to request button cashback.
     */
    Object getButtonCashback_gIAlu_s(ButtonCashbackRequest data, Continuation<? super q> cont);
}
