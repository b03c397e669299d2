/*
 * Binds the error screen layout by inflating it into a parent group and checking for a
 * notification banner child. It then requires a primary button, a secondary text, a logo image, a
 * description and a title, and builds a binding rooted at the parent. Each missing view throws a
 * NullPointerException carrying that view's resource name.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.tinkoff.dolyame.sdk.internal.LayoutIds;
import ru.tinkoff.dolyame.sdk.internal.ViewIds;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.NotificationBanner;

public final class ViewErrorBinding implements ViewBinding {
    public final MaterialButton buttonPrimary;
    public final TextView buttonSecondary;
    public final ImageView imageLogo;
    public final View rootView;
    public final TextView textDescription;
    public final TextView textTitle;

    public ViewErrorBinding(View rootView, MaterialButton buttonPrimary, TextView buttonSecondary, ImageView imageLogo, TextView textDescription, TextView textTitle) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageLogo = imageLogo;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewErrorBinding inflate(LayoutInflater from, ViewGroup group) {
        // The parent is required because the layout is attached to it and every lookup searches
        // beneath it.
        if (group == null) {
            throw new NullPointerException("parent");
        }
        from.inflate(LayoutIds.dolyame_view_error, group);
        // The banner is checked first and on its own, with an immediate throw if it is absent; it
        // must exist, but the binding keeps no reference to it.
        int viewId = ViewIds.banner;
        if ((NotificationBanner) ViewBindings.findChildViewById(group, viewId) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(group.getResources().getResourceName(viewId)));
        }
        // viewId is reassigned before each remaining lookup, so the final throw names exactly the
        // first view that was not found, for example image_logo when the logo is absent.
        viewId = ViewIds.button_primary;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(group, viewId);
        if (materialButton != null) {
            viewId = ViewIds.button_secondary;
            TextView textView = (TextView) ViewBindings.findChildViewById(group, viewId);
            if (textView != null) {
                viewId = ViewIds.image_logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(group, viewId);
                if (imageView != null) {
                    viewId = ViewIds.text_description;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(group, viewId);
                    if (textView2 != null) {
                        viewId = ViewIds.text_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(group, viewId);
                        if (textView3 != null) {
                            // The group passed in becomes rootView, so getRoot() returns the
                            // caller's own parent rather than a newly created view.
                            return new ViewErrorBinding(group, materialButton, textView, imageView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(group.getResources().getResourceName(viewId)));
    }
}
