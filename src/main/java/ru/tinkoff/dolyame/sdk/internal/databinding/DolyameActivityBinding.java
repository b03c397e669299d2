/*
 * Binds the activity layout's root LinearLayout and five required child views. It inflates the
 * layout without a parent and fails fast, naming the resource of the first child that is missing.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.dolyame.sdk.internal.LayoutIds;
import ru.tinkoff.dolyame.sdk.internal.ViewIds;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.error.GeneralErrorView;

public final class DolyameActivityBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView ivBack;
    public final GeneralErrorView layoutError;
    public final FrameLayout layoutHeader;
    public final LinearLayout rootView;
    public final Space spaceTopInset;

    public DolyameActivityBinding(LinearLayout rootView, FrameLayout container, ImageView ivBack, GeneralErrorView layoutError, FrameLayout layoutHeader, Space spaceTopInset) {
        this.rootView = rootView;
        this.container = container;
        this.ivBack = ivBack;
        this.layoutError = layoutError;
        this.layoutHeader = layoutHeader;
        this.spaceTopInset = spaceTopInset;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no root and attachToRoot false, so the returned view is the layout's own root;
     * the cast at the end requires that root to be a LinearLayout.
     */
    public static DolyameActivityBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.dolyame_activity, null, false);
        // The int container holds the id currently being looked up. Each step overwrites it before
        // searching, so when a lookup returns null it still holds the missing view's id for the
        // error below.
        int container = ViewIds.container;
        FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(view, container);
        // Lookups run in a fixed order (container, iv_back, layoutError, layout_header,
        // space_top_inset) and stop at the first view that is absent: if layoutError is missing,
        // the header and the inset are never searched.
        if (container2 != null) {
            container = ViewIds.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, container);
            if (ivBack != null) {
                container = ViewIds.layoutError;
                GeneralErrorView layoutError = (GeneralErrorView) ViewBindings.findChildViewById(view, container);
                if (layoutError != null) {
                    container = ViewIds.layout_header;
                    FrameLayout layoutHeader = (FrameLayout) ViewBindings.findChildViewById(view, container);
                    if (layoutHeader != null) {
                        container = ViewIds.space_top_inset;
                        Space spaceTopInset = (Space) ViewBindings.findChildViewById(view, container);
                        if (spaceTopInset != null) {
                            return new DolyameActivityBinding((LinearLayout) view, container2, ivBack, layoutError, layoutHeader, spaceTopInset);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; container then holds that view's id, which is turned
        // into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(container);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
