/*
 * Maps style names to fixed int literals that other classes inline at compile time, so callers
 * pick up a changed value only after they are recompiled. The values rise strictly in declaration
 * order. That order is case-sensitive alphabetical, so every uppercase YPayTextAppearance name
 * comes before every lowercase ypay_ name and has a lower value.
 */
package com.yandex.pay.core.design;

/**
 * Abstract and made up only of static constants, so it is read as StyleIds.ypay_Theme_YPay and the
 * like, and can't be created directly with new.
 */
public abstract class StyleIds {

    /**
     * Names grow by one suffix at a time, as in _Text, _Text_M and _Text_M_Medium. Each level has
     * its own value, so a shorter name is a different value, not one that stands for the longer
     * names.
     */
    public static final int YPayTextAppearance = 2132083883;

    public static final int YPayTextAppearance_Display = 2132083884;

    public static final int YPayTextAppearance_Display_L = 2132083885;

    public static final int YPayTextAppearance_Display_M = 2132083886;

    public static final int YPayTextAppearance_Display_S = 2132083887;

    public static final int YPayTextAppearance_Heading = 2132083888;

    /**
     * Order follows the text of the name rather than the size letters. Heading_XL (2132083895)
     * comes after Heading_S (2132083893), and Text_XS and Text_XXS likewise come after Text_S.
     */
    public static final int YPayTextAppearance_Heading_L = 2132083889;

    public static final int YPayTextAppearance_Heading_L_Medium = 2132083890;

    public static final int YPayTextAppearance_Heading_M = 2132083891;

    public static final int YPayTextAppearance_Heading_M_Medium = 2132083892;

    public static final int YPayTextAppearance_Heading_S = 2132083893;

    public static final int YPayTextAppearance_Heading_S_Medium = 2132083894;

    public static final int YPayTextAppearance_Heading_XL = 2132083895;

    public static final int YPayTextAppearance_Heading_XL_Medium = 2132083896;

    public static final int YPayTextAppearance_Paragraph = 2132083897;

    public static final int YPayTextAppearance_Paragraph_L = 2132083898;

    public static final int YPayTextAppearance_Paragraph_M = 2132083899;

    public static final int YPayTextAppearance_Paragraph_S = 2132083900;

    public static final int YPayTextAppearance_Paragraph_S_Secondary = 2132083901;

    public static final int YPayTextAppearance_Text = 2132083902;

    public static final int YPayTextAppearance_Text_L = 2132083903;

    public static final int YPayTextAppearance_Text_L_Medium = 2132083904;

    public static final int YPayTextAppearance_Text_L_Medium_PrimaryInverted = 2132083905;

    public static final int YPayTextAppearance_Text_L_Medium_StaticWhite = 2132083906;

    public static final int YPayTextAppearance_Text_M = 2132083907;

    public static final int YPayTextAppearance_Text_M_Long = 2132083908;

    public static final int YPayTextAppearance_Text_M_Long_Negative = 2132083909;

    public static final int YPayTextAppearance_Text_M_Medium = 2132083910;

    public static final int YPayTextAppearance_Text_M_Medium_OnAccent = 2132083911;

    public static final int YPayTextAppearance_Text_M_Negative = 2132083912;

    public static final int YPayTextAppearance_Text_M_OnAccent = 2132083913;

    public static final int YPayTextAppearance_Text_M_Regular = 2132083914;

    public static final int YPayTextAppearance_Text_M_Secondary = 2132083915;

    public static final int YPayTextAppearance_Text_M_StaticWhite = 2132083916;

    public static final int YPayTextAppearance_Text_S = 2132083917;

    public static final int YPayTextAppearance_Text_S_Error = 2132083918;

    public static final int YPayTextAppearance_Text_S_Medium = 2132083919;

    public static final int YPayTextAppearance_Text_S_Medium_Hyperlink = 2132083920;

    public static final int YPayTextAppearance_Text_S_Regular = 2132083921;

    public static final int YPayTextAppearance_Text_S_Secondary = 2132083922;

    public static final int YPayTextAppearance_Text_S_Secondary_Regular = 2132083923;

    public static final int YPayTextAppearance_Text_S_StaticWhite = 2132083924;

    public static final int YPayTextAppearance_Text_S_Subline = 2132083925;

    public static final int YPayTextAppearance_Text_S_Tertiary = 2132083926;

    public static final int YPayTextAppearance_Text_XS = 2132083927;

    public static final int YPayTextAppearance_Text_XS_Bold = 2132083928;

    public static final int YPayTextAppearance_Text_XS_Error = 2132083929;

    public static final int YPayTextAppearance_Text_XS_Medium = 2132083930;

    public static final int YPayTextAppearance_Text_XS_Secondary = 2132083931;

    public static final int YPayTextAppearance_Text_XS_Subline = 2132083932;

    /**
     * From 2132083883 through this entry the values go up by exactly one at each step. The next
     * value, 2132083945, jumps by 11, so later values can't be counted on from earlier ones.
     */
    public static final int YPayTextAppearance_Text_XXS = 2132083933;

    public static final int YPayTextAppearance_Text_XXS_Quaternary = 2132083934;

    public static final int ypay_ActivityAnimationStyle = 2132083945;

    public static final int ypay_AvatarView = 2132083946;

    public static final int ypay_Base_Theme_YPay = 2132083947;

    /**
     * The Night and non-Night variants are neighbours with distinct values, 2132083948 and
     * 2132083949. ypay_Base_Theme_YPay, at 2132083947, is a third, separate value.
     */
    public static final int ypay_Base_V23_Night_Theme_YPay = 2132083948;

    public static final int ypay_Base_V23_Theme_YPay = 2132083949;

    public static final int ypay_BottomSheetDialogAnimation = 2132083950;

    public static final int ypay_BottomSheetDialogTheme = 2132083951;

    public static final int ypay_BottomSheetStyleWrapper = 2132083952;

    public static final int ypay_SplashTheme = 2132083953;

    public static final int ypay_TextViewLinkStyle = 2132083954;

    /**
     * This is the highest value here; the ypay_ entries from 2132083945 up to this one are again
     * consecutive, one apart.
     */
    public static final int ypay_Theme_YPay = 2132083955;
}
