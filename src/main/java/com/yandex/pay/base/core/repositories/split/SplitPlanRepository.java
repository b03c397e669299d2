/*
 * Declares a string setter for the selected split plan and a string getter.
 */
package com.yandex.pay.base.core.repositories.split;

public interface SplitPlanRepository {
    String getSelectedSplitPlanConstructor();

    void setSelectedSplitPlan(String splitPlan);
}
