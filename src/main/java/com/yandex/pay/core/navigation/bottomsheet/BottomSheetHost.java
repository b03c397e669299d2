/*
 * Gives bottom-sheet code the host's Resources and three host views without knowing the host's
 * class.
 */
package com.yandex.pay.core.navigation.bottomsheet;

import android.content.res.Resources;
import android.view.View;

public interface BottomSheetHost {

    Resources getRes();

    View getDecorView();

    View getCoordinatorLayout();

    View getBottomSheetContainer();
}
