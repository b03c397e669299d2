/*
 * Ties a Main-dispatcher coroutine scope to window attachment. Attaching builds a scope and passes
 * it to onScopeCreated. Detaching cancels the scope, clears the field and then calls
 * onScopeCleared.
 */
package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

public abstract class ScopedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Exists only while the view is attached to a window.
    protected var scope: CoroutineScope? = null

    protected abstract fun onScopeCreated(coroutineScope: CoroutineScope)

    protected open fun onScopeCleared() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach gets a new SupervisorJob, so a view that is attached again never reuses the
        // cancelled job, and one failing child does not cancel the rest.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also {
            onScopeCreated(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
        onScopeCleared()
    }
}
