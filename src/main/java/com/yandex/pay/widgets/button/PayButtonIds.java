/*
 * Holds integer view and option identifiers used by the pay button: option values, containers,
 * logo, texts and a progress view. It is abstract and used only through its statics.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonIds {
  /**
   * The six inline-initialized ids are constant expressions and may serve as switch case labels.
   */
  public static final int by_theme = 2131361949;

  public static final int dark = 2131362011;

  public static final int light = 2131362164;

  public static final int checkout = 2131361973;

  public static final int pay = 2131362297;

  public static final int containerMain = 2131361995;

  /**
   * This field and the seven below are blank finals set in the static block, so they are not
   * constant expressions and cannot be case labels.
   */
  public static final int containerTitle;

  public static final int imageLogo;

  public static final int textSubtitle;

  public static final int textErrorMessage;

  public static final int textTitle;

  public static final int containerContent;

  public static final int containerData;

  public static final int progressLoading;

  static {
    containerContent = 2131361993;
    containerData = 2131361994;
    containerTitle = 2131361996;
    imageLogo = 2131362127;
    progressLoading = 2131362318;
    textErrorMessage = 2131362447;
    textSubtitle = 2131362452;
    textTitle = 2131362453;
  }
}
