/*
 * Binds the general error view's children after inflating its layout directly into a given parent,
 * which then serves as the binding root. The info view and the close image are kept; the header
 * frame is only checked for presence.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.dolyame.sdk.internal.LayoutIds;
import ru.tinkoff.dolyame.sdk.internal.ViewIds;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.InfoView;

public final class GeneralErrorBinding implements ViewBinding {
    public final InfoView errorView;
    public final ImageView imageClose;
    public final View rootView;

    public GeneralErrorBinding(View rootView, InfoView errorView, ImageView imageClose) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.imageClose = imageClose;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent is rejected up front because the layout must attach to it and every child
     * lookup searches beneath it.
     */
    public static GeneralErrorBinding inflate(LayoutInflater from, ViewGroup group) {
        if (group == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate attaches the content to group, so the lookups below search
        // group and the binding's root is group itself.
        from.inflate(LayoutIds.dolyame_view_general_error, group);
        int viewId = ViewIds.error_view;
        InfoView infoView = (InfoView) ViewBindings.findChildViewById(group, viewId);
        if (infoView != null) {
            viewId = ViewIds.image_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(group, viewId);
            if (imageView != null) {
                viewId = ViewIds.layout_header;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(group, viewId);
                if (frameLayout != null) {
                    return new GeneralErrorBinding(group, infoView, imageView);
                }
            }
        }
        // viewId holds the id of the first lookup that came back null, and that view's resource
        // name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(group.getResources().getResourceName(viewId)));
    }
}
