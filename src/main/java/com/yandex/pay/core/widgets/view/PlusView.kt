/*
 * A ConstraintLayout that inflates the basement Plus layout into itself and redraws whenever state
 * is assigned. The setter stores the value and maps its ViewState to one of four renderings:
 * points with the why-text hidden; points followed by a period with the why-text shown; a
 * limit-reached message with the title and why-text hidden; or the whole layout gone.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.strings.StringResources
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.databinding.BasementPlusBinding

public class PlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: BasementPlusBinding = BasementPlusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial default isn't rendered, so the layout stays as inflated until state is first
     * assigned.
     */
    public var state: PlusStateView = PlusStateView.DEFAULT_STATE
        set(value) {
            field = value
            renderState(value)
        }

    private fun renderState(state: PlusStateView) {
        when (state.viewState) {
            PlusStateView.ViewState.PLUS_POINTS -> showPlusPoints(state.points)
            PlusStateView.ViewState.ALMOST_LIMIT -> showAlmostLimit(state.points)
            PlusStateView.ViewState.LIMIT_REACHED -> showLimitReached()
            PlusStateView.ViewState.NO_LIMIT -> hide()
        }
    }

    private fun showAlmostLimit(points: Int) {
        binding.root.visibility = View.VISIBLE
        // getQuantityString uses points both to choose the plural form and to fill in the number;
        // for example, 5 gives the form for 5 with "5" inserted.
        binding.pointsReturn.text = "${resources.getQuantityString(StringResources.ypay_plus_points, points, points)}."
        binding.titleReturn.visibility = View.VISIBLE
        binding.pointsReturnWhy.visibility = View.VISIBLE
    }

    private fun showLimitReached() {
        // Each show method makes root visible again, because hide may have set it to gone.
        binding.root.visibility = View.VISIBLE
        binding.pointsReturn.text = context.getString(YpayStringIds.ypay_payment_plus_points_limit_reached)
        binding.titleReturn.visibility = View.GONE
        binding.pointsReturnWhy.visibility = View.GONE
    }

    private fun hide() {
        binding.root.visibility = View.GONE
    }

    private fun showPlusPoints(points: Int) {
        binding.root.visibility = View.VISIBLE
        binding.pointsReturn.text = resources.getQuantityString(StringResources.ypay_plus_points, points, points)
        binding.titleReturn.visibility = View.VISIBLE
        binding.pointsReturnWhy.visibility = View.GONE
    }
}
