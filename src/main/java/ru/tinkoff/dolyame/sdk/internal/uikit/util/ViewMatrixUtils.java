/*
 * Builds a matrix that maps a view's local coordinates into a chosen ancestor's coordinates. It
 * walks up the parent chain and prepends each ancestor's position, scroll offset and transform.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {

    /**
     * These static objects are shared by every caller, so anything one use leaves in them is still
     * there for the next use.
     */
    public static final Matrix scratchMatrix = new Matrix();
    public static final RectF scratchRect = new RectF();

    /**
     * The result is composed onto the incoming matrix, so pass identity to get the plain mapping;
     * if parent is not an ancestor, the walk goes up to the root. Example: a view at left 10
     * inside a parent at left 20 scrolled by 5 ends up translated by 20 - 5 + 10 = 25.
     */
    public static void accumulateOffset(ViewParent parent, View view, Matrix matrix) {
        ViewParent parentView = view.getParent();
        if (parentView instanceof View && parentView != parent) {
            View parentViews = (View) parentView;
            accumulateOffset(parent, parentViews, matrix);
            // The parent's scroll is applied between the parent's own offset and this view's
            // offset, because children are placed in the parent's scrolled content space.
            matrix.preTranslate(-parentViews.getScrollX(), -parentViews.getScrollY());
        }

        // Apply this view's position and its own transform after those of its ancestors.
        matrix.preTranslate(view.getLeft(), view.getTop());
        // An identity matrix is skipped because concatenating it would change nothing.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
