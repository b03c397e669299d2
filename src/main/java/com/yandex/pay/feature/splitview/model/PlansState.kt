/*
 * Holds the plan containers and the id of the chosen constructor, and derives the selected plan
 * from them.
 */
package com.yandex.pay.feature.splitview.model

internal data class PlansState(
    val selectedConstructor: ConstructorId?,
    val planContainers: List<SplitPlanContainer>,
) {
    /**
     * Lists each container's root plan followed by its nested plans, in container order; the list
     * is rebuilt on every access.
     */
    val allPlans get() = planContainers.map {
        listOf(it.rootSplitPlan) + it.nestedPlans
    }.flatten()

    /**
     * Returns the first plan in allPlans order whose constructorId matches, or null if none does.
     */
    val selectedPlan get() = allPlans
        .firstOrNull { it.constructorId == selectedConstructor }
}
