/*
 * Base fragment that inflates a ViewBinding through a subclass factory and exposes it through
 * getBinding, which reports reads made after the view is destroyed. Screen settings such as back
 * visibility, soft input mode, bar colors and sensitive data mode start from constructor arguments
 * or defaults. Each later assignment to one of them notifies the nearest host listening for that
 * kind of change. Hosts are found by walking up the parent fragments from this one, then falling
 * back to the activity, and the same walk resolves the ParentComponent, which is cached after
 * first use. onCreateView must run before getBinding, since the binding is a lateinit field.
 */
package com.yandex.bank.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.yandex.bank.core.presentation.BackSettings
import com.yandex.bank.core.presentation.ConfigListener
import com.yandex.bank.core.presentation.ParentComponentProvider
import com.yandex.bank.core.presentation.ScreenHost
import com.yandex.bank.core.presentation.ScreenSettings
import com.yandex.bank.core.presentation.SensitiveDataListener
import com.yandex.bank.core.presentation.SensitiveDataMode
import com.yandex.bank.core.presentation.SensitiveDataSettings
import com.yandex.bank.core.presentation.SoftInputListener
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.presentation.ParentComponent
import com.yandex.bank.core.presentation.ColorAttrs
import com.yandex.bank.core.presentation.BaseFragment
import com.yandex.bank.core.presentation.ColorState
import com.yandex.bank.core.presentation.NavigationBarListener
import com.yandex.bank.core.presentation.NavigationBarSettings
import com.yandex.bank.core.presentation.StatusBarListener
import com.yandex.bank.core.presentation.StatusBarSettings
import com.yandex.bank.core.utils.ErrorReporter
import com.yandex.bank.core.presentation.ScreenTags

abstract class BindingFragment<VB : ViewBinding>(
    backVisible: Boolean? = null,
    softInputMode: Int? = null,
    statusBarColor: ColorModel? = null,
    navigationBarColor: ColorModel? = null,
    sensitiveDataMode: SensitiveDataMode? = null,
    isBackButtonEnabled: Boolean? = null,
) : BaseFragment(), ScreenSettings, BackSettings, StatusBarSettings, NavigationBarSettings,
    ScreenHost,
    SensitiveDataSettings {

    /**
     * Computed once, on the first getParentComponent call, without synchronization, so it expects
     * single-thread access; if no provider is found, error throws and the next call tries again.
     */
    private val parentComponentLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Walk up the parent fragments, then fall back to the activity
        var fragment: Fragment? = this
        // The walk starts at this fragment itself, so a subclass that implements
        // ParentComponentProvider is its own provider.
        while (fragment != null && fragment !is ParentComponentProvider) {
            fragment = fragment.parentFragment
        }
        // The loop ends either on a provider or at null past the root fragment, so the cast is
        // null only in the second case.
        val parent = fragment as? ParentComponentProvider
            ?: activity as? ParentComponentProvider
            ?: error("No ${ParentComponentProvider::class.java.simpleName} found")

        parent.getParentComponent()
    }

    /**
     * Set in onCreateView and kept after onDestroyView; reading it before the first onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB
    /**
     * Cleared on each onCreateView and set in onDestroyView; getBinding reads it to decide whether
     * to report.
     */
    protected var viewDestroyed: Boolean = false

    /**
     * Constructor values go straight into the backing fields, so the setters, and with them the
     * host notifications, run only on later assignments.
     */
    override var backVisible = backVisible ?: true
        set(value) {
            field = value
            notifyHostConfigChanged()
        }

    override var backButtonEnabled = isBackButtonEnabled ?: true
        set(value) {
            field = value
            notifyHostConfigChanged()
        }

    override var softInputMode = softInputMode ?: SOFT_INPUT_ADJUST_RESIZE
        set(value) {
            field = value
            notifyHostSoftInputChanged()
        }

    /**
     * A null color argument falls back to the default color attribute.
     */
    override var statusBarColor = ColorState(
        statusBarColor ?: ColorModel.Attr(ColorAttrs.DEFAULT)
    )
        set(value) {
            field = value
            notifyHostStatusBarChanged()
        }

    override var navigationBarColor = ColorState(
        navigationBarColor ?: ColorModel.Attr(ColorAttrs.DEFAULT)
    )
        set(value) {
            field = value
            notifyHostNavigationBarChanged()
        }

    override var sensitiveDataMode: SensitiveDataMode = sensitiveDataMode ?: SensitiveDataMode.Default
        set(value) {
            field = value
            notifyHostSensitiveDataChanged()
        }

    override var customBackgroundColor: Int? = null
        set(value) {
            field = value
            notifyHostConfigChanged()
        }

    /**
     * Factory of fragment view binding.
     *
     * @param inflater inflater
     * @param container parent container
     *
     * @return new view binding
     */
    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val createdBinding = inflateBinding(inflater, container)

        // Reset so that a recreated view no longer counts as destroyed.
        viewDestroyed = false
        _binding = createdBinding
        return createdBinding.root
    }

    /**
     * Returns binding for [VB] type.
     *
     * @return binding
     */
    fun getBinding(): VB {
        val currentBinding = _binding
        // A read after destroy is only reported, not blocked: the stale binding is still returned.
        if (viewDestroyed) {
            reportBindingAccessAfterDestroy()
        }
        return currentBinding
    }

    /**
     * The report carries an IllegalStateException and the screen tag looked up from the binding's
     * root view.
     */
    fun reportBindingAccessAfterDestroy() {
        ErrorReporter.report(
            message = "Getting binding when fragment view was destroyed",
            throwable = IllegalStateException(
                ""
            ),
            details = "Screen tag: ${ScreenTags.byRoot(_binding.root)}"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    /**
     * Notifies the nearest ConfigListener among this fragment and its ancestors, else the
     * activity; if none of them listens, nothing happens. The other notifyHost methods search the
     * same way for their own listener type.
     */
    fun notifyHostConfigChanged() {
        var fragment: Fragment? = this
        while (fragment != null && fragment !is ConfigListener) {
            fragment = fragment.parentFragment
        }
        ((fragment as? ConfigListener) ?: (activity as? ConfigListener))
            ?.onConfigChanged()
    }

    fun notifyHostStatusBarChanged() {
        var fragment: Fragment? = this
        while (fragment != null && fragment !is StatusBarListener) {
            fragment = fragment.parentFragment
        }
        ((fragment as? StatusBarListener) ?: (activity as? StatusBarListener))
            ?.onStatusBarChanged()
    }

    fun notifyHostNavigationBarChanged() {
        var fragment: Fragment? = this
        while (fragment != null && fragment !is NavigationBarListener) {
            fragment = fragment.parentFragment
        }
        ((fragment as? NavigationBarListener) ?: (activity as? NavigationBarListener))
            ?.onNavigationBarChanged()
    }

    fun notifyHostSoftInputChanged() {
        var fragment: Fragment? = this
        while (fragment != null && fragment !is SoftInputListener) {
            fragment = fragment.parentFragment
        }
        ((fragment as? SoftInputListener) ?: (activity as? SoftInputListener))
            ?.onSoftInputChanged()
    }

    /**
     * Passes this fragment as originator so the listener can tell which screen changed its mode.
     */
    fun notifyHostSensitiveDataChanged() {
        var fragment: Fragment? = this
        while (fragment != null && fragment !is SensitiveDataListener) {
            fragment = fragment.parentFragment
        }
        ((fragment as? SensitiveDataListener) ?: (activity as? SensitiveDataListener))
            ?.onSensitiveDataChanged(originator = this)
    }

    fun getParentComponent(): ParentComponent {
        return parentComponentLazy.value
    }

    /**
     * Shows the dialog at once and dismisses it when the view lifecycle pauses; the observer stays
     * registered, so a later pause calls dismiss on the same dialog again. It must be called while
     * the view exists, because viewLifecycleOwner throws when there is no view.
     */
    fun AlertDialog.Builder.dismissDialogOnPause() {
        val dialog = this.show()
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    dialog.dismiss()
                }
            }
        )
    }
}
