/*
 * Declares twelve abstract accessors, one per feature screen, each returning the type that
 * feature's component is created from. A concrete subclass must implement all of them. The return
 * types vary: some accessors return a Factory, several return a Dependencies interface, one
 * returns a builder and one returns a ComponentFactory, so callers must use whichever creation
 * style each feature defines.
 */
package com.yandex.pay.base.di;

import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsFlowComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingFlowComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent;
import com.yandex.pay.base.presentation.features.error.split.di.SplitErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.CardInputFlowComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;

public abstract class FeatureComponentFactories {

    public abstract CartComponent.Factory cartComponentFactory();

    /**
     * Returns UserSettingsComponent's dependencies type rather than a Factory; the same holds for
     * the other accessors below that return a Dependencies type.
     */
    public abstract UserSettingsComponent.UserSettingsDependencies userSettingsComponentFactory();

    public abstract CashbackInfoComponent.CashbackInfoDependencies cashbackComponentFactory();

    public abstract CardBindingFlowComponent.Factory cardBindingComponentFactory();

    /**
     * Despite its generic name, this accessor serves SplitErrorComponent.
     */
    public abstract SplitErrorComponent.SplitErrorDependencies errorComponentFactory();

    public abstract BillingContactsFlowComponent.BillingContactsFlowDependencies billingContactListComponentFactory();

    public abstract SplitInfoComponent.SplitInfoDependencies splitInfoComponentFactory();

    public abstract CardListComponent.Factory cardListComponentFactory();

    public abstract BottomSheetNavComponent.BottomSheetNavDependencies bottomSheetNavComponentFactory();

    public abstract ExternalLinkComponent.ExternalLinkDependencies externalLinkComponentFactory();

    /**
     * The two card-input variants are created differently: a builder for the continuous variant
     * and a ComponentFactory for the return variant below.
     */
    public abstract CardInputFlowComponent.CardInputFlowComponentBuilder paymentCardBindingContinueVariantComponent();

    public abstract ReturnVariantComponent.ComponentFactory paymentCardBindingReturnVariantComponent();
}
