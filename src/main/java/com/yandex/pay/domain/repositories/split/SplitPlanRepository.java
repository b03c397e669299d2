package com.yandex.pay.domain.repositories.split;

import com.yandex.pay.feature.splitview.model.ConstructorId;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitPlanRepository implements com.yandex.pay.base.core.repositories.split.SplitPlanRepository {
  /**
   * Null means no plan is selected; passing null to the setter clears the selection.
   */
  private final AtomicReference<ConstructorId> selectedSplitPlan = new AtomicReference<>(null);

  @Override
  public String getSelectedSplitPlanConstructor_O6a1Q94() {
    ConstructorId plan = this.selectedSplitPlan.get();
    // Unboxes to the plain constructor string, or returns null when nothing is selected.
    return plan == null ? null : plan.unbox_impl();
  }

  @Override
  public void setSelectedSplitPlan_5CIYGdg(String constructorId) {
    this.selectedSplitPlan.set(constructorId == null ? null : ConstructorId.box_impl(constructorId));
  }
}
