/*
 * Inflates the notification banner layout into a given parent and checks that its icon and message
 * views exist, throwing a NullPointerException that names the first missing one. Nothing is
 * returned and no binding instance is built.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.dolyame.sdk.internal.LayoutIds;
import ru.tinkoff.dolyame.sdk.internal.ViewIds;

public abstract class NotificationBannerBinding implements ViewBinding {
    /**
     * parent must be non-null, since the content is attached to it and both checks search beneath
     * it.
     */
    public static void inflate(LayoutInflater from, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        from.inflate(LayoutIds.dolyame_notification_banner_view, parent);
        int viewId = ViewIds.notificationBannerIcon;
        if ((ImageView) ViewBindings.findChildViewById(parent, viewId) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(viewId)));
        }
        viewId = ViewIds.notificationBannerMessage;
        if ((TextView) ViewBindings.findChildViewById(parent, viewId) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(viewId)));
        }
    }
}
