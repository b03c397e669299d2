/*
 * Checks the pay button under Robolectric. A helper gives each button an exact size, and one test
 * asserts which child views the loading state shows and which error text fits each width.
 */
package com.yandex.pay.wigets

import android.view.View
import android.view.View.MeasureSpec
import com.yandex.pay.wigets.button.YPayButton
import com.yandex.pay.wigets.button.YPayButtonState.ContentState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pay button widget with the resources its hard-coded ids name. */
@RunWith(RobolectricTestRunner::class)
class PayButtonWidgetTest {
    /**
     * Measures with EXACTLY specs and lays out at that width and a 52 px height, so the button has
     * a real size before its state changes.
     */
    private fun button(widthPx: Int) = YPayButton(RuntimeEnvironment.getApplication()).apply {
        measure(MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(52, MeasureSpec.EXACTLY))
        layout(0, 0, widthPx, 52)
    }

    @Test
    fun `the button shows its loader while loading and an error text as long as its width allows`() {
        val button = button(300)
        button.changeContentState(ContentState.LOADING)
        assertEquals(View.VISIBLE, button.binding.loadingIcon.visibility)
        assertEquals(View.INVISIBLE, button.binding.contentLayout.visibility)

        // Builds three fresh buttons, one per width: 300 px shows the full text, 180 px a shorter
        // one, and 120 px only "Error".
        val errors = listOf(300, 180, 120).map { width ->
            button(width).apply { changeContentState(ContentState.ERROR) }.binding.errorText
        }
        assertEquals(listOf("Something went wrong", "Something wrong", "Error"), errors.map { it.text.toString() })
        assertEquals(View.VISIBLE, errors[0].visibility)
    }
}
