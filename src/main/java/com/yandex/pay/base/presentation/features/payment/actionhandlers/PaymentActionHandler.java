/*
 * Callback contract for payment-screen actions. Because it extends CartActionHandler, implementers
 * must also handle the cart action. Most hooks take no arguments; the others carry the card
 * identifier, split plan or flag that the action concerns.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo;
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo;
import com.yandex.pay.feature.splitview.model.SplitPlan;

public interface PaymentActionHandler extends CartActionHandler {

    void onBillingContactCreated();

    void onOpenBottomSheet();

    void onAddCardClick();

    /**
     * This is the only hook that receives Android UI objects: an activity and a view group
     * supplied by the caller.
     */
    void onOpenPlusCardClick(FragmentActivity lifecycleOwner, ViewGroup container);

    void onSplitClick(SplitPlan plan);

    void onSplitEnableClick(boolean enable);

    void onSplitInfoClick();

    void onCardClick(UserCardInfo.CardId cardId);

    void onSelectPlusCardClick(PlusCardInfo.CardId plusCardId);

    void onRetrySyncCard(PlusCardInfo.CardId plusCardId);
}
