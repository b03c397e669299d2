/*
 * Integer view IDs for the split view layouts, held as static constants in an abstract class used
 * only as a namespace. The binding classes pass them to ViewBindings.findChildViewById to locate
 * children. When a child is absent, they pass the ID to Resources.getResourceName to name it in
 * the error. ypay_progress_view is looked up by both SplitItemBinding and SplitResultBinding.
 */
package com.yandex.pay.feature.splitview;

public abstract class SplitViewIds {
  public static final int ypay_amount=2131362557;

  public static final int ypay_annotation=2131362558;

  public static final int ypay_annotation_tags=2131362559;

  public static final int ypay_bottom_barrier=2131362577;

  public static final int ypay_controllers_barrier=2131362652;

  public static final int ypay_delimiter=2131362672;

  public static final int ypay_expand_description=2131362689;

  public static final int ypay_item_background=2131362709;

  public static final int ypay_item_title_text=2131362714;

  public static final int ypay_progress_date=2131362776;

  public static final int ypay_progress_indicator=2131362778;

  public static final int ypay_progress_view=2131362781;

  public static final int ypay_split_info=2131362817;

  public static final int ypay_split_item_radio=2131362820;

  public static final int ypay_split_logo=2131362821;

  public static final int ypay_split_plans=2131362822;

  public static final int ypay_split_plans_background=2131362823;

  public static final int ypay_split_switch=2131362824;

  public static final int ypay_split_title=2131362825;

  public static final int ypay_split_title_subtitle=2131362826;
}
