/*
 * Wraps the Google Pay button layout. The binding keeps only the root RelativeLayout and looks up
 * no child views. inflate builds the tree, optionally attaches it, and passes it to bind.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import ru.quasavia.sdk.R;

public final class LayoutGooglepayButtonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private LayoutGooglepayButtonBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutGooglepayButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGooglepayButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGooglepayButtonBinding bind(View rootView) {
    // This null check is the only test, because no children are looked up; a root that is not a
    // RelativeLayout instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGooglepayButtonBinding((RelativeLayout) rootView);
  }
}
