/*
 * Binds the input layout by inflating it into a parent view group and then finding five required
 * children: the edit text, the left and right containers, the text input layout and the touch
 * interceptor. The resulting binding's root is that parent. A missing child or a null parent ends
 * in a NullPointerException.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.dolyame.sdk.internal.LayoutIds;
import ru.tinkoff.dolyame.sdk.internal.ViewIds;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameXTextInputLayout;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.StateEditText;

public final class SfInputLayoutBinding implements ViewBinding {
    public final StateEditText editText;
    public final LinearLayout leftBaublesContainer;
    public final View rootView;
    public final LinearLayout rightBaublesContainer;
    public final DolyameXTextInputLayout textInputLayout;
    public final FrameLayout touchInterceptor;

    public SfInputLayoutBinding(View rootView, StateEditText editText, LinearLayout leftBaublesContainer, LinearLayout rightBaublesContainer, DolyameXTextInputLayout textInputLayout, FrameLayout touchInterceptor) {
        this.rootView = rootView;
        this.editText = editText;
        this.leftBaublesContainer = leftBaublesContainer;
        this.rightBaublesContainer = rightBaublesContainer;
        this.textInputLayout = textInputLayout;
        this.touchInterceptor = touchInterceptor;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The null check wraps the whole body, so a null viewGroup skips inflation and falls through
     * to the "parent" exception at the end.
     */
    public static SfInputLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Attaching to viewGroup places the layout's children under it, which is why every
            // lookup below searches viewGroup rather than a returned view.
            layoutInflater.inflate(LayoutIds.dolyame_sf_input_layout, viewGroup);
            // The int editText is reused as the id being searched and is updated before each
            // lookup, so at the first null result it names that view for the error message.
            int editText = ViewIds.edit_text;
            StateEditText exitAction = (StateEditText) ViewBindings.findChildViewById(viewGroup, editText);
            if (exitAction != null) {
                // Lookups are ordered and stop early: if the left container is missing, the right
                // container, text input layout and touch interceptor are never searched, and the
                // message names left_baubles_container.
                editText = ViewIds.left_baubles_container;
                LinearLayout leftBaublesContainer = (LinearLayout) ViewBindings.findChildViewById(viewGroup, editText);
                if (leftBaublesContainer != null) {
                    editText = ViewIds.right_baubles_container;
                    LinearLayout rightBaublesContainer = (LinearLayout) ViewBindings.findChildViewById(viewGroup, editText);
                    if (rightBaublesContainer != null) {
                        editText = ViewIds.text_input_layout;
                        DolyameXTextInputLayout textInputLayout = (DolyameXTextInputLayout) ViewBindings.findChildViewById(viewGroup, editText);
                        if (textInputLayout != null) {
                            editText = ViewIds.touch_interceptor;
                            FrameLayout touchInterceptor = (FrameLayout) ViewBindings.findChildViewById(viewGroup, editText);
                            if (touchInterceptor != null) {
                                // The binding's root is the parent viewGroup itself, not a
                                // separately inflated view.
                                return new SfInputLayoutBinding(viewGroup, exitAction, leftBaublesContainer, rightBaublesContainer, textInputLayout, touchInterceptor);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(editText)));
        }
        throw new NullPointerException("parent");
    }
}
