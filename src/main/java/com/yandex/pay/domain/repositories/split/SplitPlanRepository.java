/*
 * Holds the selected split plan constructor id in an AtomicReference, so a value written on one
 * thread is seen by reads on others. It starts out null.
 */
package com.yandex.pay.domain.repositories.split;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitPlanRepository implements com.yandex.pay.base.core.repositories.split.SplitPlanRepository {
  private final AtomicReference<String> selectedSplitPlan = new AtomicReference<>(null);

  @Override
  public String getSelectedSplitPlanConstructor() {
    // The plain constructor string, or null when nothing is selected.
    return this.selectedSplitPlan.get();
  }

  @Override
  public void setSelectedSplitPlan(String constructorId) {
    this.selectedSplitPlan.set(constructorId);
  }
}
