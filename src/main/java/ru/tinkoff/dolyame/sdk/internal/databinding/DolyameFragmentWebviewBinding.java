/*
 * Holds the web screen's root, loader and WebView; bind looks both children up by ids from ViewIds
 * and fails fast when either is absent.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.dolyame.sdk.internal.ViewIds;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.LoaderView;

/** Binding of dolyame_fragment_webview: the web view and the loader shown over it. */
public final class DolyameFragmentWebviewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LoaderView layoutLoader;
    public final WebView webView;

    public DolyameFragmentWebviewBinding(FrameLayout rootView, LoaderView layoutLoader, WebView webView) {
        this.rootView = rootView;
        this.layoutLoader = layoutLoader;
        this.webView = webView;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup is in order, loader first: when it is missing the web view is not searched, and
     * viewId still holds the loader's id, so the exception message names whichever view was
     * missing first. The root must be a FrameLayout or the cast throws.
     */
    public static DolyameFragmentWebviewBinding bind(View view) {
        int viewId = ViewIds.layout_loader;
        LoaderView layoutLoader = (LoaderView) ViewBindings.findChildViewById(view, viewId);
        if (layoutLoader != null) {
            viewId = ViewIds.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
            if (webView != null) {
                return new DolyameFragmentWebviewBinding((FrameLayout) view, layoutLoader, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
