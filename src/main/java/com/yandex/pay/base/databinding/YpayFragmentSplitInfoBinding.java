/*
 * Binds a split-info layout under a ConstraintLayout root: a LinearLayout, a MainButton, an image
 * and three text views for header, link and title. Only bind is offered, so the caller must pass
 * an already inflated view. bind resolves the six children by id one after another. It returns the
 * binding holding them with the root, or throws naming the first id it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentSplitInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id like the other children, and distinct from the root, which is a
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MainButton ypayMainButton;

    @NonNull
    public final ImageView watermelonImage;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView link;

    @NonNull
    public final TextView title;

    private YpayFragmentSplitInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layout,
            @NonNull MainButton ypayMainButton,
            @NonNull ImageView watermelonImage,
            @NonNull TextView header,
            @NonNull TextView link,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.ypayMainButton = ypayMainButton;
        this.watermelonImage = watermelonImage;
        this.header = header;
        this.link = link;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view must be a ConstraintLayout or the cast fails. Lookups run in the order listed, so
     * when several ids are missing the exception reports the linear layout first, then the ypayMainButton,
     * and so on.
     */
    @NonNull
    public static YpayFragmentSplitInfoBinding bind(@NonNull View view) {
        int id;
        // A failed lookup leaves the labeled block by break with id still set to it. With the
        // first five children present and no title, id ends as ypay_textview_title, and
        // getResourceName turns it into the name shown in the message.
        missingId: {
            id = ViewIds.ypay_linearlayout;
            LinearLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }

            id = ViewIds.ypay_main_button;
            MainButton ypayMainButton = ViewBindings.findChildViewById(view, id);
            if (ypayMainButton == null) {
                break missingId;
            }

            id = ViewIds.ypay_split_info_watermelon;
            ImageView watermelonImage = ViewBindings.findChildViewById(view, id);
            if (watermelonImage == null) {
                break missingId;
            }

            id = ViewIds.ypay_textview_header;
            TextView header = ViewBindings.findChildViewById(view, id);
            if(header == null) {
                break missingId;
            }

            id = ViewIds.ypay_textview_link;
            TextView link = ViewBindings.findChildViewById(view, id);
            if(link == null) {
                break missingId;
            }

            id = ViewIds.ypay_textview_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if(title == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which matches the lookup order, so each
            // field receives the view found under its own id.
            return new YpayFragmentSplitInfoBinding(
                    (ConstraintLayout)view,
                    layout,
                    ypayMainButton,
                    watermelonImage,
                    header,
                    link,
                    title
            );
        }
        // Reached only through a break, so id always holds the id of the lookup that failed.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
