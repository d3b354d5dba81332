/*
 * Wraps a DivKit data view in a frame layout and feeds it global variables: platform, light or
 * dark theme, screen size in dp, system-bar and keyboard insets, and screen visibility.
 * Construction registers the size and inset listeners. Attaching to a window looks up the hosting
 * fragment, injects the action handler through its screen coordinator and starts collecting
 * visibility. Callers then pass data through setData, which first declares the theme's variables.
 * They may also set a state cache and a URI handler, both routed into the configuration built at
 * construction.
 */
package com.yandex.bank.feature.divkit.api.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import cc0.DataTag
import dc0.DivContext
import dt.BankDivStyles
import et.ScreenCoordinatorOwner
import ft.DivScreenData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.yandex.bank.core.utils.ui.viewScope
import lt.DivConfigurationFactory
import lt.GlobalVariable
import lt.setGlobalVariable
import mt.DivViewComponent
import nn.VisibilityScreen
import nt.BankDivActionHandler
import nt.DivStateCacheDelegate
import od0.DivVariable
import on.isNightMode
import com.yandex.bank.core.utils.ErrorReporter
import se0.DivStateCache
import com.yandex.bank.core.utils.ui.pxToDp
import com.yandex.bank.core.utils.ui.toDp
import yc0.DivDataView
import yo.doOnApplyWindowInsets
import yo.doOnConfigurationChanged
import yo.findFragment
import yo.getScreenTag

class BankDivViewOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Div content is inflated with the bank's Div theme layered over the given context.
     */
    private val themeWrapper = ContextThemeWrapper(context, BankDivStyles.theme)

    /**
     * Actions are resolved against the nearest screen tag, and this same holder instance is handed
     * to the configuration below.
     */
    private val actionHandlerHolder = BankDivActionHandler {
        findScreenTag()
    }
    /**
     * The delegate is passed to the configuration now, so a cache set later through
     * setDivStateCache still reaches the Div context.
     */
    private val stateCache = DivStateCacheDelegate()
    private val divView = DivContext(
        divContext = themeWrapper,
        configuration = DivConfigurationFactory.create(context) {
            actionHandler(actionHandlerHolder)
            divStateCache(stateCache)
        }
    )

    private val divLayout = DivDataView(divView)

    /**
     * Computed once at construction, so a later night-mode change is not seen here; the value also
     * picks which variable set setData declares.
     */
    private val viewMode: GlobalVariable.Theme = when {
        isNightMode(context) -> GlobalVariable.Theme.Dark
        else -> GlobalVariable.Theme.Light
    }

    /**
     * When no tag is found, the error is reported and a placeholder string is returned, so action
     * handling goes on instead of failing.
     */
    private fun findScreenTag(): String {
        return getScreenTag(this) ?: run {
            ErrorReporter.report("There is no screen_tag in view hierarchy")
            "<no screen tag>"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val fragment = findFragment(this)
        // Injection only happens when a coordinator owner is found; otherwise the holder keeps
        // whatever handler was set directly.
        fragment?.findScreenCoordinator()?.screenCoordinator()?.let { screenCoordinator ->
            DivViewComponent.create(screenCoordinator).inject(actionHandlerHolder)
        }
        // Collection runs in the view's scope, and if no visibility screen is found nothing is
        // collected.
        viewScope(this).launch {
            fragment?.findSubscribeScreen()?.visibility()?.collect(AttachedVisibilityCollector(this@BankDivViewOld))
        }
    }

    // Looks through the fragment and its parents, then falls back to the fragment's activity.
    private fun Fragment.findScreenCoordinator(): ScreenCoordinatorOwner? {
        var candidate: Fragment? = this
        while (candidate != null) {
            if (candidate is ScreenCoordinatorOwner) {
                return candidate
            }
            candidate = candidate.h1()
        }
        return p() as? ScreenCoordinatorOwner
    }

    // Looks through the fragment and its parents, then falls back to the fragment's activity.
    private fun Fragment.findSubscribeScreen(): VisibilityScreen? {
        var candidate: Fragment? = this
        while (candidate != null) {
            if (candidate is VisibilityScreen) {
                return candidate
            }
            candidate = candidate.h1()
        }
        return p() as? VisibilityScreen
    }

    private fun updateSize() {
        // Pixels are converted to dp by dividing by density, for example 1080 px at density 2.75
        // gives about 392.7.
        setGlobalVariable(divView, GlobalVariable.ScreenWidth(resources.displayMetrics.widthPixels / resources.displayMetrics.density))
        setGlobalVariable(divView, GlobalVariable.ScreenHeight(resources.displayMetrics.heightPixels / resources.displayMetrics.density))
    }

    init {
        addView(divLayout)
        setGlobalVariable(divView, GlobalVariable.Platform.Android)
        setGlobalVariable(divView, viewMode)

        updateSize()
        doOnConfigurationChanged(this) {
            updateSize()
        }

        doOnApplyWindowInsets(this) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Keyboard height excludes the system bar: an ime bottom of 300 dp and a bar bottom of
            // 48 dp give 252. With the keyboard closed the difference is negative and is clamped
            // up to the converted zero.
            val keyboardHeight =
                (pxToDp(ime.bottom) - pxToDp(systemBars.bottom)).coerceAtLeast(pxToDp(0))
            setGlobalVariable(divView, GlobalVariable.TopInset(toDp(systemBars.top)))
            setGlobalVariable(divView, GlobalVariable.BottomInset(toDp(systemBars.bottom)))
            setGlobalVariable(divView, GlobalVariable.KeyboardHeight(keyboardHeight))
            insets
        }
    }

    fun setData(data: DivScreenData) {
        declareThemeVariables(data.variables)
        // The data's own id is used as the tag for this data set.
        divLayout.setData(data.divData, DataTag(data.divData.id))
    }

    private fun declareThemeVariables(map: Map<String, List<DivVariable>>) {
        // Only variables under the key matching the current theme's value are declared, and a
        // missing key declares nothing.
        val themeVariables = map[viewMode.value]
        if (themeVariables != null) {
            for (variable in themeVariables) {
                // Names that are already declared are skipped, so repeated setData calls do not
                // declare the same variable twice.
                if (!divView.variableController.contains(variable.name)) {
                    divView.variableController.declare(variable)
                }
            }
        }
    }

    fun setDivStateCache(divStateCache: DivStateCache) {
        stateCache.setCache(divStateCache)
    }

    fun setActionHandler(handler: (Uri) -> Boolean) {
        actionHandlerHolder.setHandler(handler)
    }

    /**
     * Maps each emitted visibility flag to the Visible or Hidden global variable on the outer
     * view's Div context.
     */
    private class AttachedVisibilityCollector(
        private val old: BankDivViewOld,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(isVisible: Boolean) {
            applyVisibility(isVisible)
        }

        private suspend fun applyVisibility(
            isVisible: Boolean
        ) {
            setGlobalVariable(old.divView, if (isVisible) {
                GlobalVariable.Visibility.Visible
            } else {
                GlobalVariable.Visibility.Hidden
            })
        }
    }
}
