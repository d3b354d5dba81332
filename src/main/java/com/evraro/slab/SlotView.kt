/*
 * Holds a place in its parent until a Slab is attached. attach builds the slab's view, marks the
 * slot as used, wraps both in a BoundSlab and hands them to the listener. setListener and getView
 * work only before attach, and attach also needs a parent.
 */
package com.evraro.slab

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import slabcore.BoundSlab
import slabcore.Slab
import slabcore.SlotHost

public class SlotView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs,  defStyleAttr), SlotHost {

    @JvmField
    var listener: ((Slab<*>, View, SlotHost) -> Unit)? = null
    @JvmField
    var attached: Boolean = false

    init {
        // The slot draws nothing of its own.
        setWillNotDraw(true)
    }

    // SlotHost implementation

    override fun setListener(listener: (Slab<*>, View, SlotHost) -> Unit) {
        check(!isAttached())
        this.listener = listener
    }

    override fun attach(slab: Slab<*>): SlotHost {
        check(!isAttached())
        checkNotNull(parent)
        val view = slab.createView(this)
        attached = true
        val bound = BoundSlab(slab, view)
        listener?.invoke(slab, view, bound)
        // Cleared so the listener fires at most once.
        listener = null
        return bound
    }

    override fun isAttached() =
        attached

    // Returns this slot itself, and only while it is unattached and has a parent.
    override fun getView(): View =
        also {
            check(!isAttached())
            checkNotNull(parent)
        }

    // View methods implementation

    override fun onRestoreInstanceState(state: Parcelable) {
        // The incoming state is ignored, so super always receives the empty state.
        super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE)
    }
}
