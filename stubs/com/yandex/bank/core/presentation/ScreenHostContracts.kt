// Stand-in for the bank SDK's screen contracts (missing from this checkout; screen.*, systembars.*,
// component.ParentComponent and base.BaseFragment to BindingFragment): what a bank screen tells its
// host (back button, soft input, bar colours, sensitive data) and the host's listeners that hear of
// each change, as BindingFragment uses them.
package com.yandex.bank.core.presentation

import androidx.fragment.app.Fragment
import com.yandex.bank.core.utils.ColorModel

/** The dependency component a screen gets from its host. */
interface ParentComponent

interface ParentComponentProvider {
    fun getParentComponent(): ParentComponent
}

abstract class BaseFragment : Fragment()

interface BackSettings {
    var backVisible: Boolean
    var backButtonEnabled: Boolean
}

interface ScreenSettings {
    var softInputMode: Int
    var customBackgroundColor: Int?
}

data class ColorState(val color: ColorModel)

interface StatusBarSettings {
    var statusBarColor: ColorState
}

interface NavigationBarSettings {
    var navigationBarColor: ColorState
}

/** A screen shown in a host (an activity or a navigation fragment). */
interface ScreenHost

enum class SensitiveDataMode {
    Default
}

interface SensitiveDataSettings {
    var sensitiveDataMode: SensitiveDataMode
}

interface ConfigListener {
    fun onConfigChanged()
}

interface StatusBarListener {
    fun onStatusBarChanged()
}

interface NavigationBarListener {
    fun onNavigationBarChanged()
}

interface SoftInputListener {
    fun onSoftInputChanged()
}

interface SensitiveDataListener {
    fun onSensitiveDataChanged(originator: Fragment)
}

/** Theme attributes of the screen colours. */
object ColorAttrs {
    val DEFAULT: Int = android.R.attr.colorBackground

    // the theme colours a savings hint falls back to (attrs.ColorAttrs to SavingsInterestHintResponse)
    val textColor: Int = android.R.attr.textColorSecondary
    val amountTextColor: Int = android.R.attr.textColorPrimary
    val amountBackgroundColor: Int = android.R.attr.colorBackground
}

/** The tag a screen is known by in reports: the class of the fragment that owns the root view. */
object ScreenTags {
    fun byRoot(root: android.view.View): String =
        runCatching { androidx.fragment.app.FragmentManager.findFragment<Fragment>(root).javaClass.name }
            .getOrElse { root.javaClass.name }
}
