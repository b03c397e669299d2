/*
 * Renders the core's payment-method list in a Robolectric activity and checks its rows' texts and
 * its tap callback. It also checks that fixed resource ids resolve to the entries they name. The
 * helpers build card contracts and flatten a view tree into its TextView texts, which the
 * assertions index into.
 */
package com.yandex.pay.core

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.Layouts
import com.yandex.pay.core.widgets.payments.BasePaymentView
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The core's views with the resources its hard-coded ids name. */
@RunWith(RobolectricTestRunner::class)
class CoreWidgetsTest {
    /**
     * Only the id, the last four digits and the state vary; the two nulls and the "MIR" string
     * stay fixed, so expected strings can be formatted from them.
     */
    private fun card(id: String, last4: String, state: UserCardInfo.AccessoryState) = UserCardContract(
        UserCardInfo(UserCardInfo.CardId(id), null, null, last4, "MIR", DrawableIds.ypay_ic_plus_card),
        state,
    )

    /**
     * Collects texts depth-first with children in index order, so index 0 of a row is its first
     * TextView; a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the payment methods list shows the user's cards and reports the tapped one`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = BasePaymentView(activity)
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        val tapped = mutableListOf<UserCardInfo.CardId>()
        list.setup { tapped += it }
        list.render(listOf(card("card-1", "1111", UserCardInfo.AccessoryState.SELECTED), card("card-2", "2222", UserCardInfo.AccessoryState.LOCKED)))
        // Idling the main looper runs the work the render posted, so the rows exist before the
        // child count is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.childCount)
        // The second row is the LOCKED card: its first text is the card label with "2222", and its
        // second is the not-accepted message formatted with "MIR".
        assertEquals(activity.getString(YpayStringIds.ypay_card_with_last4, "2222"), texts(list.getChildAt(1)).first())
        assertEquals(activity.getString(YpayStringIds.ypay_shop_not_accept_card, "MIR"), texts(list.getChildAt(1))[1])
        // Clicking the second row must report exactly its id, once, to the callback given to
        // setup.
        list.getChildAt(1).performClick()
        assertEquals(listOf(UserCardInfo.CardId("card-2")), tapped)
    }

    @Test
    fun `hard-coded resource ids resolve to the resources they name`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // getResourceEntryName throws for an unknown id, so each check fails on either a dangling
        // id or an entry with another name.
        assertEquals("ypay_surface_elevated_0", activity.resources.getResourceEntryName(ColorRes.ypay_surface_elevated_0))
        assertEquals("ypay_view_main_button", activity.resources.getResourceEntryName(Layouts.ypay_view_main_button))
        assertNotNull(activity.getDrawable(DrawableIds.ypay_bg_avatar_round))
    }
}
