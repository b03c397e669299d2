package com.yandex.pay.utils

/**
 * isStageFlavor always returns false because the two compared literals differ.
 */
internal object FlavorUtils {

    /**
     * @return true when the build flavor is stage
     */
    fun isStageFlavor(): Boolean {
        // The build flavor is fixed to "prod" at compile time.
        return "prod" == "stage"
    }
}
