/*
 * Shows a vertical list of item views and animates the change whenever a new list of items is
 * submitted. Items are matched by uuid: diffEntries sorts them into new, kept and dropped entries,
 * buildAnimators turns that split into a remove animator and an add/update animator, and
 * animateListChange plays the steps in order. The items field holds the current entries and is
 * shared by all of these methods. Lists submitted while the view has no scope, or while the list
 * is empty, are drawn at once without animation.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.transition.TransitionManager
import com.yandex.pay.core.widgets.layouts.coroutunes.ScopedLinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AnimatedListView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ScopedLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Emitting never suspends; with one buffer slot, only the latest list waiting behind a running
     * animation is kept.
     */
    private val entriesFlow = MutableSharedFlow<List<AnimatedItem>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The current entries in display order; each keeps its view, so the same view is reused across
     * updates.
     */
    private var items: List<ListEntry> = emptyList()

    init {
        orientation = VERTICAL
    }

    protected abstract fun createItemView(item: AnimatedItem) : AnimatedItemView

    /**
     * The collector handles one list at a time, because animateListChange suspends until its
     * animation sequence completes.
     */
    override fun onScopeCreated(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            entriesFlow.collect {
                animateListChange(it)
            }
        }
    }

    /**
     * Submits new list of [AnimatedItem] to be shown in the list.
     * If you are trying to update existing items, their [AnimatedItem.uuid] must match with existing.
     * Items with existing uuid should not have changes in their [AnimatedItemView] type.
     * @param list list of [AnimatedItem]
     */
    fun submitList(list: List<AnimatedItem>) {
        if (items.isEmpty() || scope == null) {
            val diff = diffEntries(list)
            val allEntryModifications = diff.newEntries + diff.updatedEntries
            // Reorders entries to the order of the submitted list; for items [A,B] and list [B,C]
            // this gives [B',C], where B' reuses B's view.
            val findings = list.mapNotNull {
                allEntryModifications.firstOrNull { entry -> entry.state.uuid == it.uuid }
            }
            items = findings
            renderEntries(findings)
        } else {
            scope?.launch { entriesFlow.emit(list) }
        }
    }

    /**
     * The steps run in order: remove animators, then re-adding the views in the new order under a
     * delayed transition, then add and update animators.
     */
    private suspend fun animateListChange(list: List<AnimatedItem>) = suspendCancellableCoroutine<Unit> { cont ->
        val diff = diffEntries(list)
        val animators = buildAnimators(diff)
        val allModifications = diff.newEntries + diff.updatedEntries
        val updatedItems = list.mapNotNull { new ->
            allModifications.firstOrNull { entry -> entry.state.uuid == new.uuid }
        }
        animators.removeAnimator.onComplete {
            val transition = androidx.transition.AutoTransition()
            removeAllViews()
            updatedItems.forEach { addView(it.view) }

            // When items are being removed, the transition targets only the container itself.
            if (diff.removedEntries.isEmpty()) {
                diff.updatedEntries.forEach { transition.addTarget(it.view) }
            }

            transition.onComplete {

                animators.updateAnimator.onComplete {
                    cont.resume(Unit) {
                        renderEntries(updatedItems)
                    }
                }

                // Add and update animations start only after the layout transition has finished.
                animators.updateAnimator.start()
            }

            transition.addTarget(this)
            transition.duration = 200L
            transition.interpolator = LinearInterpolator()

            TransitionManager.beginDelayedTransition(this, transition)
        }
        animators.removeAnimator.start()
        // Set before the animation ends, so a list that arrives next is diffed against this one.
        items = updatedItems
    }

    private fun buildAnimators(diff: EntryDiff) : AnimatorPair {
        val removedItemsAnimators = diff.removedEntries.map { entry ->
            entry.view.renderAnimated(entry.state, AnimationAction.REMOVE).onComplete {
                removeView(entry.view)
            }
        }
        val newItemsAnimators = diff.newEntries.map{ entry ->
            entry.view.renderAnimated(entry.state, AnimationAction.ADD).apply{
                duration = 200L
            }
        }
        val updateItemsAnimators = diff.updatedEntries.map { entry ->
            entry.view.renderAnimated(entry.state, AnimationAction.UPDATE).apply{
                duration = 200L
            }
        }
        // Apply new items animation after removing animation
        val removedItemsAnimator = AnimatorSet().apply {
            interpolator = LinearInterpolator()
            playTogether(removedItemsAnimators)
            // An AnimatorSet duration applies to every child, so each removal takes 200 ms.
            duration = 200L
        }
        val updateAnimator = AnimatorSet().apply {
            interpolator = LinearInterpolator()
            playTogether(newItemsAnimators + updateItemsAnimators)
        }
        return AnimatorPair(updateAnimator, removedItemsAnimator)
    }

    /**
     * Views are created only for uuids not already present, and kept entries take the new item
     * state but keep their view.
     */
    private fun diffEntries(list: List<AnimatedItem>): EntryDiff {
        val new = list.filter { new -> items.none { new.uuid == it.state.uuid } }.map { newItem ->
            val view = createItemView(newItem)
            // A generated id gives each new view a distinct id for the layout transition.
            view.id = View.generateViewId()
            ListEntry(newItem, view)
        }
        // Kept entries follow the old order here and are reordered by the caller.
        val updated = items.mapNotNull { existing ->
            list.firstOrNull { updated -> existing.state.uuid == updated.uuid }?.let { updatedItem ->
                existing.copy(state = updatedItem)
            }
        }
        val removed = items.filter { existing ->
            list.none { updated -> existing.state.uuid == updated.uuid }
        }
        return EntryDiff(new, updated, removed)
    }

    /**
     * Draws the entries without animation, replacing every child view.
     */
    private fun renderEntries(list: List<ListEntry>) {
        removeAllViews()
        list.forEach { entry ->
            addView(entry.view)
            entry.view.render(entry.state)
        }
    }

    private data class ListEntry(
        val state: AnimatedItem,
        val view: AnimatedItemView,
    )

    /**
     * Holds the remove animator, which runs first, and the add/update animator, which runs after
     * the layout change.
     */
    private class AnimatorPair(
        val updateAnimator: Animator,
        val removeAnimator: Animator,
    )

    private class EntryDiff(
        val newEntries : List<ListEntry>,
        val updatedEntries : List<ListEntry>,
        val removedEntries : List<ListEntry>,
    )
}
