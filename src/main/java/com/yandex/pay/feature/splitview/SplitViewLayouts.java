/*
 * Layout IDs for the four split views, each passed to LayoutInflater.inflate by the inflate method
 * of one matching binding class.
 */
package com.yandex.pay.feature.splitview;

public abstract class SplitViewLayouts {
  public static final int ypay_view_split=2131558655;

  public static final int ypay_view_split_item=2131558656;

  public static final int ypay_view_split_progress_item=2131558657;

  public static final int ypay_view_split_result=2131558658;
}
