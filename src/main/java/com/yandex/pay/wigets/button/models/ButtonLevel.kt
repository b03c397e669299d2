package com.yandex.pay.wigets.button.models

import com.yandex.pay.widgets.button.PayButtonStrings

/**
 * How much text the pay button's width allows: the texts of each personalization, null where the
 * line is hidden. MIN shows the logo only.
 */
enum class ButtonLevel(
    val cashbackAndSplitSubtitle: Int?,
    val cashbackAndSplitTitle: Int?,
    val cashbackOnlySubtitle: Int?,
    val cashbackOnlyTitle: Int?,
    val splitOnlySubtitle: Int?,
    val splitOnlyTitle: Int?,
) {
    MIN(null, null, null, null, null, null),
    MEDIUM(
        PayButtonStrings.ypay_n_points_or_in_split, PayButtonStrings.ypay_pay_with,
        PayButtonStrings.ypay_cashback_img_n, PayButtonStrings.ypay_pay_with,
        PayButtonStrings.ypay_img_in_split, PayButtonStrings.ypay_pay_with,
    ),
    MAX(
        PayButtonStrings.ypay_cashback_n_points_or_in_split, PayButtonStrings.ypay_pay_with,
        PayButtonStrings.ypay_cashback_img_n, PayButtonStrings.ypay_pay_with,
        PayButtonStrings.ypay_img_in_split, PayButtonStrings.ypay_pay_with,
    ),
}
