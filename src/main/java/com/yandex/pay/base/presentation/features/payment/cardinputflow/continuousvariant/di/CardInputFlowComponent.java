/*
 * Declares what a component for the continuous card-input flow must expose: one factory for each
 * view model of the flow. This includes the CardInputFeatureFactory, whose create() takes a
 * SavedStateHandle. The nested builder narrows ComponentFactory.create() to return this component
 * type, so callers get it without a cast.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di;

import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputFeatureViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.Confirm3DSViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface CardInputFlowComponent {

  CardInputFeatureViewModel.CardInputFeatureFactory getCardInputViewModelFactory();

  CardInputViewModel.Factory getCardInputViewModelGraphFactory();

  Confirm3DSViewModel.Factory getCard3DSViewModelFactory();

  FeedBackViewModel.FeedBackViewModelFactory getFeedBackViewModel();

  interface CardInputFlowComponentBuilder extends ComponentFactory {
    @Override
    CardInputFlowComponent create();
  }
}
