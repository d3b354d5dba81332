package com.yandex.bank.feature.divkit.internal.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.div.core.Div2Context as DivContext

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that provides a [DivContext] for the fragment, derived from the nearest
 * [DivContextOwner] among its parents when there is one. The value is cached until the fragment's
 * view lifecycle is destroyed, when [lifecycleObserver] clears it.
 */
class DivContextProperty : ReadOnlyProperty<Fragment, DivContext> {

    private var divContext: DivContext? = null
    private val lifecycleObserver = DivContextLifecycleObserver()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): DivContext {
        // A cached context is returned before any observer work, so the observer is added only on
        // the first read after each clear.
        divContext?.let { return it }

        // Reading before the fragment has a view fails here, since viewLifecycleOwner throws when
        // there is no view. Registering ties the cache to this view, so a recreated view gets a
        // fresh context.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        return (thisRef.findDivContext()?.let {
            DivContextFactory.fromParent(thisRef, it)
        } ?: DivContextFactory.create(thisRef))
            .also { context -> divContext = context }
    }

    inner class DivContextLifecycleObserver : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            // Removing itself lets the next view lifecycle register it again.
            owner.lifecycle.removeObserver(this)
            divContext = null
        }
    }
}

private fun Fragment.findDivContext(): DivContext? {
    // Without a parent fragment only the hosting activity is checked.
    val parentFragment = parentFragment ?: return (activity as? DivContextOwner)?.divContext

    var fragment: Any? = parentFragment

    // Walks up the parent fragments until one is a DivContextOwner or the chain ends in null.
    while (fragment != null && fragment !is DivContextOwner) {
        fragment = (fragment as Fragment).parentFragment
    }

    // No owner among the parent fragments: fall back to the hosting activity
    if (fragment == null) {
        fragment = parentFragment.activity
    }

    return (fragment as? DivContextOwner)?.divContext
}
