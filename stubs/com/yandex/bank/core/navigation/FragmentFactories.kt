// Stand-ins for the bank SDK's fragment creation by class name (missing from this checkout;
// navigation.ScreenFragmentFactory and navigation.PlusTrace to RegistrationFeature): a feature
// makes the fragments of its screens from the providers its graph holds, keyed by fragment class.
package com.yandex.bank.core.navigation

import androidx.fragment.app.Fragment
import javax.inject.Provider

interface ScreenFragmentFactory {

    /** The fragment of that class, or null when this factory does not make it. */
    fun createFragment(className: String): Fragment?
}

class MapFragmentFactory(
    private val providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : ScreenFragmentFactory {

    override fun createFragment(className: String): Fragment? =
        providers.entries.firstOrNull { it.key.name == className }?.value?.get()
}
