/*
 * Binds the confirm-3ds screen from an already inflated view, with no inflate method of its own.
 * bind looks up the close button, the subtitle, the title, the header and a Space named
 * webviewStub, in that order. All five must be present; the first that is not stops the chain, and
 * its id is carried into the NullPointerException message. The root is cast to ConstraintLayout
 * only after every lookup succeeds.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

public final class YpayFragmentConfirm3dsBinding implements ViewBinding {
    @NonNull
    public final BackButtonView ypayClose;

    /**
     * header is typed as a plain View, so any widget type with the ypay_view_header id satisfies
     * the lookup.
     */
    @NonNull
    public final View header;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Space webviewStub;

    @NonNull
    private final ConstraintLayout root;

    /**
     * subtitle and title are both TextView, so the constructor also accepts them swapped. Keep
     * subtitle before title, as in the assignments.
     */
    private YpayFragmentConfirm3dsBinding(
        @NonNull ConstraintLayout root, @NonNull BackButtonView ypayClose,
        @NonNull TextView subtitle, @NonNull TextView title, @NonNull View header,
        @NonNull Space webviewStub) {
        this.root = root;
        this.ypayClose = ypayClose;
        this.subtitle = subtitle;
        this.title = title;
        this.header = header;
        this.webviewStub = webviewStub;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static YpayFragmentConfirm3dsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.ypay_close;
            BackButtonView ypayClose = ViewBindings.findChildViewById(rootView, id);
            if (ypayClose != null) {
                id = ViewIds.ypay_confirm_3ds_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = ViewIds.ypay_confirm_3ds_title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ViewIds.ypay_view_header;
                        View header = ViewBindings.findChildViewById(rootView, id);
                        if (header != null) {
                            id = ViewIds.ypay_webview_stub;
                            Space webviewStub = ViewBindings.findChildViewById(rootView, id);
                            if (webviewStub != null) {
                                return new YpayFragmentConfirm3dsBinding((ConstraintLayout) rootView, ypayClose,
                                        subtitle, title, header, webviewStub);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, with close, subtitle and title found but the header missing, id is
        // ViewIds.ypay_view_header when the block is left, and getResourceName gives its name for
        // the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
