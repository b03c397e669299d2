/*
 * Animates a bottom sheet container's height during a shared-element fragment transition and
 * slides the outgoing and incoming views at the same time. The framework calls captureStartValues
 * and captureEndValues first, then createAnimator. createAnimator combines a height ValueAnimator
 * with the child animators inflated from the exit and enter resources, and plays them all together
 * in one AnimatorSet. The handle size, the coordinator height and the container are read from the
 * host once, at construction, and are never refreshed.
 */
package com.yandex.pay.core.navigation.bottomsheet.transaction

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableRes
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetHost
import kotlin.math.min

/**
 * Each property initializer below calls the resolver, so it runs four times during construction.
 * Both animator resources must inflate to an AnimatorSet.
 */
internal class HeightTransition(
    private val enterAnimatorRes: Int = DrawableRes.ypay_slide_in_to_left,
    private val exitAnimatorRes: Int = DrawableRes.ypay_slide_out_to_left,
    bottomSheetContainerHolderResolver: () -> BottomSheetHost
) : Transition() {
    private val handleHeight: Int =
        bottomSheetContainerHolderResolver().res.getDimensionPixelSize(DimenRes.ypay_bottomsheet_top_handle)
    private val coordinatorHeight: Int = bottomSheetContainerHolderResolver().coordinatorLayout.height
    /**
     * This is the tallest the incoming view may measure to, for example a 1000 px coordinator
     * minus a 40 px handle gives 960 px.
     */
    private val collapsedHeight: Int =
        bottomSheetContainerHolderResolver().coordinatorLayout.height - handleHeight
    private val bottomSheetContainer: View = bottomSheetContainerHolderResolver().bottomSheetContainer
    /**
     * Replaceable callback, invoked when the whole combined AnimatorSet ends. It does nothing by
     * default.
     */
    internal var onAnimationCompleteListener: () -> Unit = {}

    private fun getDisplaySize(view: View): Point {
        val size = Point()
        (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        return size
    }

    /**
     * Measuring has a side effect: it updates the view's measured size. The width is forced to
     * exactly the display width and the height is capped at the given value.
     */
    private fun measureHeight(view: View, height: Int): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                getDisplaySize(view).x,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.AT_MOST
            )
        )
        return view.measuredHeight
    }

    private fun createHeightAnimator(targetHeight: Int): ValueAnimator {
        // This is captured before the layout params change so that it can be put back after
        // measuring.
        val startingHeight = bottomSheetContainer.height

        // Measure the container as wrap-content, then restore its current height before animating.
        bottomSheetContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val endingHeight = measureHeight(
            view = bottomSheetContainer,
            height = coordinatorHeight
        )

        // Putting the old height back keeps the container from jumping to its wrap-content size
        // before the animator takes over.
        bottomSheetContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = startingHeight
        }

        // The animation runs from targetHeight to endingHeight, so targetHeight is where the
        // container's height starts.
        return ValueAnimator.ofInt(targetHeight, endingHeight).apply {
            addUpdateListener { animation ->
                bottomSheetContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = animation.animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Returning to WRAP_CONTENT lets the container follow later content changes
                    // instead of staying fixed at the last animated value.
                    bottomSheetContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun loadEnterAnimators(view: View): MutableList<Animator> {
        // The cast throws if the resource's root is not an AnimatorSet. Only its direct children
        // are returned, each retargeted to the view. Their ordering inside the set is lost,
        // because createAnimator plays everything together.
        return (AnimatorInflater.loadAnimator(view.context, enterAnimatorRes) as AnimatorSet)
            .childAnimations.onEach { it.setTarget(view) }
    }

    private fun loadExitAnimators(view: View): MutableList<Animator> {
        return (AnimatorInflater.loadAnimator(view.context, exitAnimatorRes) as AnimatorSet)
            .childAnimations.onEach { it.setTarget(view) }
    }

    override fun getTransitionProperties(): Array<String> = transitionProperties

    /**
     * The end view is measured against collapsedHeight, not its current layout height.
     */
    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[heightTransitionHeight] = measureHeight(
            view = transitionValues.view,
            height = collapsedHeight
        )
        transitionValues.values[heightTransitionViewType] = heightTransitionViewTypeEnd
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        // The start view is already laid out, so its actual height is used without measuring.
        transitionValues.values[heightTransitionHeight] = transitionValues.view.height
        transitionValues.values[heightTransitionViewType] = heightTransitionViewTypeStart
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A view captured on only one side gets no animator.
        if (startValues == null || endValues == null) return null
        val height = startValues.values[heightTransitionHeight] as Int
        // The handle is added back and the result is capped at the coordinator. A 600 px view with
        // a 40 px handle starts at 640. A 980 px view gives min(1020, 1000) = 1000.
        val targetHeight = min(height + handleHeight, coordinatorHeight)
        val animators = mutableListOf<Animator>()
        animators.add(createHeightAnimator(targetHeight))
        animators.addAll(loadExitAnimators(startValues.view))
        animators.addAll(loadEnterAnimators(endValues.view))
        return AnimatorSet().apply {
            // Setting the duration on the set applies it to every child, overriding any durations
            // from the animator resources.
            duration = DEFAULT_CUSTOM_ANIMATION_DURATION
            playTogether(animators)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Runs after the height and slide animators have all finished.
                    onAnimationCompleteListener()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private companion object {
        private const val heightTransitionHeight = "heightTransition:height"
        private const val heightTransitionViewType = "heightTransition:viewType"

        private const val heightTransitionViewTypeStart = "start"
        private const val heightTransitionViewTypeEnd = "end"

        private const val DEFAULT_CUSTOM_ANIMATION_DURATION = 400L

        /**
         * These keys are returned from getTransitionProperties and used in the capture methods.
         */
        private val transitionProperties = arrayOf(heightTransitionHeight, heightTransitionViewType)
    }
}
