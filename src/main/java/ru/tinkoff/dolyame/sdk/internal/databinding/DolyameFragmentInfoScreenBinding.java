/*
 * Holds the info screen's views: bind finds the single required InfoView under the given root and
 * wraps both, with the root itself kept as a FrameLayout.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galsavia.R;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.InfoView;

/** Binding of dolyame_fragment_info_screen: the screen's one InfoView. */
public final class DolyameFragmentInfoScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final InfoView infoView;

    public DolyameFragmentInfoScreenBinding(FrameLayout rootView, InfoView infoView) {
        this.rootView = rootView;
        this.infoView = infoView;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The passed view must be the layout's root FrameLayout, or the cast throws
     * ClassCastException; when info_view is absent it throws NullPointerException naming that
     * resource.
     */
    public static DolyameFragmentInfoScreenBinding bind(View view) {
        int viewId = R.id.info_view;
        InfoView infoView = (InfoView) ViewBindings.findChildViewById(view, viewId);
        if (infoView != null) {
            return new DolyameFragmentInfoScreenBinding((FrameLayout) view, infoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
