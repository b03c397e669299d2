/*
 * Lists the view model factories the return-variant card input flow exposes: card input, 3DS
 * confirmation, backend feedback and loading. Card input is offered in two forms: the no-argument
 * CardInputViewModel.Factory and the SavedStateHandle-taking
 * ReturnVariantCardInputViewModel.Component. The nested ComponentFactory narrows the inherited
 * create method to return this component type, so callers reach these getters without a cast.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di;

import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.ReturnVariantCardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.ReturnVariantConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;

public interface ReturnVariantComponent {
  CardInputViewModel.Factory getCardInputReturnVariantViewModelGraph();

  ReturnVariantConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory();

  ReturnVariantFeedBackViewModel.Factory getAddCardBackendFeedBackViewModel();

  ReturnVariantCardInputViewModel.Component getCardInputViewModelFactory();

  ReturnVariantLoadingViewModel.Factory getLoadingViewModel();

  interface ComponentFactory extends com.yandex.pay.core.di.components.abstrations.ComponentFactory {
    @Override
    ReturnVariantComponent create();
  }
}
