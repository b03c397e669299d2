/*
 * Holds the SDK's style and theme resource ids as fixed literals. The seven Dolyame_ styles run
 * consecutively from 2132082988 to 2132082994 in name order.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class StyleIds {

    /**
     * Out of sequence with the rest: its value, 2132082995, is one above
     * Dolyame_TextAppearance_Header_FactorA, although it is listed first.
     */
    public static final int DolyameTheme = 2132082995;

    public static final int Dolyame_Button_Action = 2132082988;

    public static final int Dolyame_FullScreenDialog = 2132082989;

    public static final int Dolyame_SF_EditText = 2132082990;
    public static final int Dolyame_SF_XTextInputLayout = 2132082991;
    public static final int Dolyame_TextAppearance_Body_Medium = 2132082992;
    public static final int Dolyame_TextAppearance_Header = 2132082993;
    public static final int Dolyame_TextAppearance_Header_FactorA = 2132082994;
}
