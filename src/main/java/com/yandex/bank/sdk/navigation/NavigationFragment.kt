/*
 * Hosts the SDK's screen stack inside one fragment. It builds the navigation DI component from the
 * parcelled arguments, gives the router a first chain of screens, and lets a FragmentNavigator
 * apply router commands to the child fragment manager while the fragment is resumed. A fragment
 * lifecycle callback watches the child screens. On each start or stop it pulls window settings
 * from the top visible child: back button, system bar colours, soft input mode, screenshot
 * protection and window background. It also times each tagged screen from attach to first draw.
 * SDK state emissions, passport uid changes and device shakes feed back into the router, the
 * dialogs or closing. Modal launches wrap the content in a NavigationSliderView, and non-modal
 * launches apply window insets themselves.
 */
package com.yandex.bank.sdk.navigation

import aboutapp.AboutAppNavigationRouterImpl
import account.AccountFacade
import android.animation.AnimatorInflater
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import api.AccountProvider
import api.AccountResultListener
import api.NavigationAnimator
import api.SdkDependencies
import com.yandex.bank.core.design.theme.ThemeType
import com.yandex.bank.core.navigation.cicerone.NavigationRouter
import com.yandex.bank.sdk.api.YandexBankSdk
import com.yandex.bank.sdk.api.YandexBankSdkVisualParams
import com.yandex.bank.sdk.common.InternalSdkState
import com.yandex.bank.sdk.common.StartSessionCallSource
import com.yandex.bank.sdk.common.calculateReportEvent
import com.yandex.bank.sdk.screens.initial.InitialFragment
import com.yandex.bank.sdk.screens.initial.InitialFragmentScreenParams
import com.yandex.bank.sdk.screens.initial.InitialScreenFactory
import com.yandex.bank.widgets.common.bottomsheet.BottomSheetDialogView
import com.yandex.bank.core.presentation.BaseFragment
import databinding.FragmentNavigationBinding
import di.NavigationComponent
import keyboard.hideKeyboard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.yandex.bank.core.utils.ErrorReporter
import modal.ModalHost
import navigator.FragmentNavigator
import navigator.RouterHost
import performance.FirstDrawListener
import performance.ScreenTracer
import routing.RouterProvider
import scope.LifecycleScopeHolder
import screenconfig.BackButtonConfiguration
import screenconfig.BackButtonHost
import screenconfig.BackPressHandler
import screenconfig.FitsSystemWindowsConfiguration
import screenconfig.SensitiveDataConfig
import screenconfig.SensitiveDataHost
import screenconfig.SensitiveDataPolicy
import screenconfig.SoftInputHost
import screenconfig.SoftInputModeProvider
import screenconfig.ThemeHost
import screenconfig.TopInsetConfiguration
import screenconfig.WindowBackground
import screenconfig.WindowBackgroundHost
import screenconfig.WindowBackgroundProvider
import screenconfig.isDIScreen
import shake.SensorShakeDetector
import shake.ShakeDetector
import slide.SlideMotionHelper
import slider.NavigationSliderView
import systembars.NavigationBarColorsHost
import systembars.NavigationBarColorsProvider
import systembars.StatusBarColorsHost
import systembars.StatusBarColorsProvider
import systembars.SystemBarColors
import utils.MessagePresenter
import utils.MessagePresenterProvider
import utils.deviceParameters
import utils.getColorFromAttr
import utils.getParcelableCompat
import utils.startActivitySafely
import views.setBackgroundColorAttr
import views.setImageTint
import views.setOnApplyInsetsListener
import views.setupAccessibility
import animations.R as AnimationsR
import design.R as DesignR
import sdk.R as SdkR
import strings.R as StringsR

/**
 * Implements the host interfaces that child screens look up to change the back button, window,
 * dialogs and system bars. The private constructor takes the account facade and the navigation
 * helper that newInstance supplies.
 */
internal class NavigationFragment private constructor(
    private val accountFacade: AccountFacade,
    private val navigationHelper: NavigationHelper
) : BaseFragment(), BackButtonHost, ModalHost, BackPressHandler, WindowBackgroundHost, SensitiveDataHost,
    SoftInputHost, ThemeHost, StatusBarColorsHost, NavigationBarColorsHost, NavigationComponentHolder,
    FragmentNavigator.Listener, RouterProvider, MessagePresenterProvider {

    /**
     * No-argument constructor for when the framework instantiates the fragment itself. Its account
     * provider ignores every request and its animator does nothing, so such an instance has no
     * real account source.
     */
    constructor() : this(
        AccountFacade(object : AccountProvider {
            override fun requestAccount(resultListener: AccountResultListener) = Unit

            override fun requestRelogin(resultListener: AccountResultListener) = Unit
        }),
        NavigationHelper.create(object : NavigationAnimator {
            override fun animateExit(onAnimationEnd: Runnable?) = Unit

            override fun animateEnter(container: ViewGroup, callback: NavigationAnimator.Callback?) = Unit
        })
    )

    /**
     * Read lazily from the bundle that newInstance fills under the same key. Throws when the
     * arguments are missing or hold another type.
     */
    private val args by lazy {
        requireArguments().getParcelableCompat("fragment_arguments") as NavigationFragmentArguments
    }

    /**
     * Built on first use from the screen intent and visual params, the host activity and this
     * fragment's lifecycle scope, so the fragment must be attached with arguments. onAttach is the
     * first caller, through analyticsReporter.
     */
    private val sdkComponent: NavigationComponent by lazy {
        YandexBankSdk.daggerSdkComponent
            .navigationComponentFactory()
            .create(
                accountFacade,
                InternalScreenIntentProvider(args.screenIntent),
                InternalScreenIntentHolder(args.screenIntent),
                args.visualParams,
                requireActivity(),
                LifecycleScopeHolder(lifecycleScope),
                navigationHelper,
                aboutAppNavigationRouter
            )
    }

    /**
     * Created eagerly because sdkComponent captures it and onViewCreated makes it the listener of
     * the bottom sheet container.
     */
    private val aboutAppNavigationRouter = AboutAppNavigationRouterImpl()

    /**
     * The component's fragment factory. onCreate installs it as
     * childFragmentManager.fragmentFactory, and FragmentNavigator receives it too.
     */
    private val routerHolder by lazy {
        component().fragmentFactory()
    }

    /**
     * Wraps the component's router. Its navigator holder gets fragmentNavigator in onResume and
     * loses it in onPause.
     */
    private val cicerone by lazy {
        RouterHost.create(component().router())
    }

    /**
     * Applies router commands to childFragmentManager inside bank_sdk_navigation_container, with
     * this fragment as its listener.
     */
    private val fragmentNavigator by lazy {
        FragmentNavigator(
            requireActivity(),
            SdkR.id.bank_sdk_navigation_container,
            childFragmentManager,
            routerHolder,
            listOf(LocalNavigationContractFragmentFactory),
            this
        )
    }

    /**
     * Lazy without locking, so it relies on being read on the main thread, where the lifecycle
     * callbacks here run.
     */
    private val analyticsReporter by lazy(LazyThreadSafetyMode.NONE) {
        component().reporter
    }

    private val sessionStarter by lazy {
        component().sessionStarter()
    }

    /**
     * Backs flagFlow(). onViewCreated and every child resume set its value from
     * sessionStarter.currentFlag().
     */
    private val lightFlow by lazy {
        sessionStarter.flagFlow()
    }

    /**
     * Holds the shake detector. startShakeDetection creates it once per view, and onDestroyView
     * drops it so the next view builds a fresh one.
     */
    private var visualParamsHolder: ShakeDetector? = null

    private val onDismissCallback: () -> Unit = { close() }

    /**
     * Starts as LIGHT. The status and navigation bar updates read it when no registered or
     * provided colours decide the icon style.
     */
    private val themeFlow: MutableStateFlow<ThemeType> by lazy {
        MutableStateFlow(ThemeType.LIGHT)
    }

    private lateinit var binding: FragmentNavigationBinding

    /**
     * Topmost fragment with a view below this one in the parent fragment manager
     */
    private var topChildFragment: Fragment? = null

    /**
     * Non-null only for modal launches, set in onCreateView. Closing, background handling and back
     * or dismiss listeners branch on it.
     */
    private var sliderView: NavigationSliderView? = null
    /**
     * Set after the initial chain is built. With screen restoration enabled, a later onViewCreated
     * on the same instance rebuilds from the current deeplink instead of the initial screens.
     */
    private var screensLoaded: Boolean = false
    // Screen traces of attached child fragments by tag
    private val fragmentStates = mutableMapOf<String, ScreenTracer.Trace>()

    /**
     * Added to the top inset in applyWindowInsets to place the back button. That path runs only
     * for non-modal launches, so there the getter always takes its second branch.
     */
    protected val topInset: Int
        get() = if (args.visualParams.isModal) {
            resources.getDimension(DesignR.dimen.bank_sdk_root_horizontal_drawer_content_top_inset).toInt()
        } else {
            resources.getDimension(DesignR.dimen.bank_sdk_root_modal_top_inset).toInt()
        }

    /**
     * Window flags captured in onCreate. restoreSecureFlag compares their FLAG_SECURE bit with the
     * live window when the view is destroyed.
     */
    private var savedWindowFlags: Int? = null

    /**
     * Overrides registered by a screen through setNavigationBarColors or setStatusBarColors. While
     * set, they win over the top visible fragment's own provider.
     */
    private var navigationBarColors: SystemBarColors? = null
    private var statusBarColors: SystemBarColors? = null

    /**
     * A new controller for the activity window is built on every read.
     */
    protected val windowInsetsController: WindowInsetsControllerCompat
        get() {
            val window = requireActivity().window
            return WindowInsetsControllerCompat(window, window.decorView)
        }

    /**
     * The last visible child in childFragmentManager order. It is null before any screen is shown,
     * and onSdkStateChanged treats that as a first start.
     */
    private val topVisibleFragment: Fragment?
        get() = childFragmentManager.fragments.lastOrNull {
            it.isVisible
        }

    protected val initialScreenFactory: InitialScreenFactory
        get() = component().initialScreenFactory()

    /**
     * Removing the navigator means router commands are not applied to child fragments while this
     * fragment is paused. onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        cicerone.navigatorHolder().removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        cicerone.navigatorHolder().setNavigator(fragmentNavigator)
    }

    override fun themeTypeFlow(): MutableStateFlow<ThemeType> {
        return themeFlow
    }

    /**
     * Hides the keyboard first. In modal mode the slider's hide runs and the helper is closed from
     * its completion callback. Otherwise the helper closes at once.
     */
    override fun close() {
        binding.root.hideKeyboard()
        val slider = sliderView
        if (slider != null) {
            slider.hide { navigationHelper.close(true) }
        } else {
            navigationHelper.close(true)
        }
    }

    /**
     * The grip shows only when the launch is modal and visible is true. The non-modal branch of
     * onCreateView calls this with false.
     */
    override fun setGripVisible(visible: Boolean) {
        with(binding.bankSdkGripLayout) {
            bankSdkGrip.visibility = if (args.visualParams.isModal && visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The global layout listener re-runs updateContentAccessibility on every layout pass. The
     * dialog container's child count is therefore rechecked each time the tree changes.
     */
    private fun setupRootAccessibility() {
        with(binding) {
            root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            root.setupAccessibility(2)
            root.viewTreeObserver.addOnGlobalLayoutListener {
                updateContentAccessibility(this)
            }
        }
    }

    // Hides the screen content from accessibility while a bottom sheet dialog is shown
    private fun updateContentAccessibility(binding: FragmentNavigationBinding) {
        if (binding.bankSdkBottomSheetDialogContainer.childCount == 0) {
            binding.bankSdkNavigationContent.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.slideableViewBackButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            binding.bankSdkNavigationContent.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            binding.slideableViewBackButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Maps the started screen's policy to FLAG_SECURE. Allowed, or no config at all, clears it and
     * Secure sets it. Conditional follows the screenshotProtection setting from sdkSettings as
     * read at the time of the call.
     */
    override fun applySensitiveDataConfig(sensitiveDataConfig: SensitiveDataConfig?) {
        val isSecure = sensitiveDataConfig?.sensitiveDataPolicy()
        when (isSecure) {
            SensitiveDataPolicy.Allowed -> allowScreenshots()
            is SensitiveDataPolicy.Secure -> disallowScreenshots()
            null -> allowScreenshots()
            SensitiveDataPolicy.Conditional -> {
                if (component()
                        .sdkSettings()
                        .screenshotProtection()
                        .isEnabled()
                ) {
                    disallowScreenshots()
                } else {
                    allowScreenshots()
                }
            }
        }
    }

    /**
     * Does nothing when shake is disabled. Without a sensor manager it returns before creating a
     * detector, so a later call tries again. The detector is started against viewLifecycleOwner on
     * each call, which includes every child resume.
     */
    private fun startShakeDetection() {
        if (sessionStarter.isShakeEnabled()) {
            if (visualParamsHolder == null) {
                val sensorListener = { onDeviceShaken() }
                val sensorManager = component().sensorManager() ?: return
                visualParamsHolder =
                    SensorShakeDetector(
                        sensorListener,
                        sensorManager,
                        component().shakeDetectorConfig()
                    )
            }
            visualParamsHolder?.start(viewLifecycleOwner)
        }
    }

    /**
     * The back callback and the recursive lifecycle callbacks are registered before the router
     * gets its first chain, so they are in place before any child screen starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observePreloadStatus()
        observeUserPassportUidChanging()
        // Bound to viewLifecycleOwner, so the callback goes away with the view. While registered,
        // every system back goes through handleBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        with(binding) {
            slideableViewBackButton.setOnClickListener { handleBackPressed() }
            slideableViewBackButton.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(view.context, AnimationsR.animator.bank_sdk_back_button_state)
            bankSdkBottomSheetDialogContainer.setListener(aboutAppNavigationRouter)
            slideableViewBackButton.visibility = if (isBackButtonAllowed()) View.VISIBLE else View.GONE
            ViewCompat.setAccessibilityDelegate(
                slideableViewBackButton, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.K0(binding.bankSdkNavigationContent)
                    }
                }
            )
        }
        // Recursive registration, so nested fragments inside child screens also trigger the window
        // updates and tracing below.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        setupRootAccessibility()
        flagFlow().value = sessionStarter.currentFlag()
        startShakeDetection()
        view.isClickable = true
        // Remembers the topmost other fragment with a view in the parent manager, so it can be
        // hidden from accessibility while this one covers it. onDestroyView makes it important for
        // accessibility again.
        topChildFragment = parentFragmentManager.fragments.lastOrNull { it.view != null && it != this }
        topChildFragment?.let {
            it.lifecycleScope.g {
                topChildFragment?.view?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
        // The settings refresh and screen preload start here. The preload runs in the fragment's
        // lifecycleScope, which outlives this view.
        component().sdkSettings().refresh()
        reportLaunchScreenRequested()
        lifecycleScope.launch {
            component().screenPreloader().preload()
        }

        // Example: with restoration enabled, the first onViewCreated builds from navigationHelper
        // and sets screensLoaded. A second onViewCreated on the same instance resolves the current
        // deeplink instead. A non-null savedInstanceState always takes the deeplink branch.
        val shouldResetScreens = component().params.isScreensRestorationEnabled()
        // Restore screens from the current deeplink instead of building them anew
        if (savedInstanceState != null || (shouldResetScreens && screensLoaded)) {
            val deeplink = component().deeplinkHolder().current()
            component().router().newRootChain(component().deeplinkResolver().resolve(deeplink))
        } else {
            val screens = navigationHelper.initialScreens(args.screenIntent, component().deeplinkResolver())
            component().router().newRootChain(screens)
            screensLoaded = true
        }

        analyticsReporter.reportNavigationStarted()
        // super gets null so the base class restores no saved state, as in onCreate.
        super.onViewCreated(view, null)

        viewLifecycleOwner.lifecycle.addObserver(
            YandexBankSdk.daggerSdkComponent.sdkLifecycleObserver()
        )

        checkForRootedDevice()
        // Only non-modal launches install the insets listener on the root.
        if (!args.visualParams.isModal) {
            binding.root.setOnApplyInsetsListener { _, windowInsets ->
                applyWindowInsets(windowInsets)
            }
        }

        // Modal mode only. The slider's back gesture uses the same back handling as the button. A
        // manual dismiss closes the helper directly, without the slider.hide step that close()
        // adds.
        sliderView?.run {
            setOnBackPressedListener { handleBackPressed() }
            setOnDismissManuallyListener { navigationHelper.close(true) }
        }
    }

    /**
     * Moves the back button down by topInset plus the top value read from the insets, and lifts
     * the bottom sheet container by their bottom value. The other margins are kept, and the insets
     * are returned as received.
     */
    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.slideableViewBackButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                leftMargin,
                topInset + insets.f(WindowInsetsCompat.Type.h()).top,
                rightMargin,
                bottomMargin
            )
        }
        binding.bankSdkBottomSheetDialogContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(leftMargin, topMargin, rightMargin, insets.f(WindowInsetsCompat.Type.h()).bottom)
        }
        ViewCompat.I0(binding.root, null)
        return insets
    }

    /**
     * The scrim colour tints the grip. In modal mode, a slider background that is a ColorDrawable
     * with colour 0 (fully transparent) keeps the window transparent, and any other colour resets
     * it to Default. A non-modal root gets the elevated secondary colour. A slider background that
     * is not a ColorDrawable is left untouched.
     */
    private fun updateBackgrounds() {
        binding.bankSdkGripLayout.bankSdkGrip.background.setTint(
            requireContext().getColorFromAttr(DesignR.attr.bank_sdk_color_background_scrim)
        )
        if (sliderView?.navigationSliderRoot?.background is ColorDrawable) {
            when ((sliderView?.navigationSliderRoot?.background as ColorDrawable).color) {
                0 -> applyWindowBackground(WindowBackground.Transparent)
                else -> applyWindowBackground(WindowBackground.Default)
            }
        } else if (sliderView == null) {
            binding.root.setBackgroundColor(
                requireContext().getColorFromAttr(DesignR.attr.bank_sdk_color_background_elevated_secondary)
            )
        }
    }

    override fun flagFlow(): MutableStateFlow<Boolean> {
        return lightFlow
    }

    /**
     * Hands the session starter the current top visible fragment, which may be null, together with
     * the root view.
     */
    private fun onDeviceShaken() {
        sessionStarter.onShake(
            requireContext(),
            requireActivity(),
            binding.root,
            topVisibleFragment
        )
    }

    /**
     * Runs in the fragment's lifecycleScope, so the check is cancelled if the fragment is
     * destroyed first.
     */
    private fun checkForRootedDevice() {
        lifecycleScope.launch {
            YandexBankSdk.daggerSdkComponent.rootChecker().check(requireContext())
        }
    }

    /**
     * Started in onCreate on the fragment's scope rather than the view's. State changes therefore
     * keep arriving across view recreation, until onDestroy.
     */
    private fun observeStartSessionResponse() =
        lifecycleScope.launch {
            component().sdkStateProvider().states().collect { state ->
                onSdkStateChanged(state)
            }
        }

    private fun observePreloadStatus() {
        val sdk = YandexBankSdk
        val onPreloadStatusChange = sdk.daggerSdkComponent.preloadStatusObserver()
        sdk.daggerSdkComponent.pinTokenRepository()
        val context = sdk.daggerSdkComponent.context
        viewLifecycleOwner.lifecycleScope.h {
            onPreloadStatusChange.observe(this@NavigationFragment, context)
        }
    }

    /**
     * Any uid change emission closes the SDK, whatever the value. Collection stops with the view.
     */
    private fun observeUserPassportUidChanging() =
        viewLifecycleOwner.lifecycleScope.launch {
            YandexBankSdk.daggerSdkComponent.passportUidProvider().uidChanges().collect {
                close()
            }
        }

    /**
     * An open bottom sheet dialog is dismissed first and consumes the press. When this fragment is
     * first in the parent manager and the initial screen sits alone on a one-entry back stack, the
     * router chain is finished. The current screen may then consume the press itself; otherwise
     * router().exit() runs and false is returned.
     */
    override fun handleBackPressed(): Boolean {
        if (closeTopDialog()) {
            return true
        }
        if (parentFragmentManager.fragments.firstOrNull() is NavigationFragment &&
            topVisibleFragment is InitialFragment &&
            childFragmentManager.backStackEntryCount == 1
        ) {
            router().finishChain()
        }
        val topScreenFragment = fragmentNavigator.currentFragment()
        if ((topScreenFragment as? BackPressHandler)?.handleBackPressed() == true) return true
        router().exit()
        return false
    }

    override fun component(): NavigationComponent = sdkComponent

    override fun router(): NavigationRouter {
        return component().router()
    }

    /**
     * Adds the preloaded screen to the screen container and returns the commit id.
     */
    private fun showPreloadedScreen(): Int? {
        val currentBinding = binding
        val currentScreen =
            component().screenPreloader().preloadedScreen()
        return currentScreen?.let {
            childFragmentManager.beginTransaction()
                .add(
                    currentBinding.bankSdkScreenContainer.id,
                    it.c(routerHolder),
                    it.R()
                )
                .disallowAddToBackStack()
                .commitAllowingStateLoss()
        }
    }

    private fun reattachFragmentsIfPossible(): List<Fragment> {
        val visibleFragments = childFragmentManager.fragments.filter { it.isVisible }
        for (fragment in visibleFragments) {
            try {
                childFragmentManager.beginTransaction().detach(fragment).commit()
                childFragmentManager.beginTransaction().attach(fragment).commit()
            } catch (e: Exception) {
                ErrorReporter.report(
                    "Exception in reattachFragmentsIfPossible() in NavigationFragment",
                    e,
                    "Tag: " + fragment.tag + "; Name: " + fragment.javaClass.name
                )
                childFragmentManager.beginTransaction().detach(fragment).commitAllowingStateLoss()
                childFragmentManager.beginTransaction().attach(fragment).commitAllowingStateLoss()
            }
        }
        return visibleFragments
    }

    /**
     * The returned registration clears the override and recomputes, so the top fragment's provider
     * or the defaults apply again. A second call replaces the first override rather than stacking
     * on it.
     */
    override fun setNavigationBarColors(colors: SystemBarColors): NavigationBarColorsHost.Registration {
        navigationBarColors = colors
        updateNavigationBarColors()
        return NavigationBarColorsHost.Registration {
            navigationBarColors = null
            updateNavigationBarColors()
        }
    }

    override fun setStatusBarColors(colors: SystemBarColors): StatusBarColorsHost.Registration {
        statusBarColors = colors
        updateStatusBarColors()
        return StatusBarColorsHost.Registration {
            statusBarColors = null
            updateStatusBarColors()
        }
    }

    override fun messagePresenter(): MessagePresenter = component().messagePresenter()

    /**
     * Non-modal only. Example: registered colours whose lightIcons resolves to true pass false to
     * the insets controller. With no colours at all, the value is true only under the LIGHT theme,
     * and the bar falls back to the default navigation colour.
     */
    override fun updateNavigationBarColors() {
        if (!args.visualParams.isModal) {
            val colors = navigationBarColors
                ?: (topVisibleFragment as? NavigationBarColorsProvider)?.navigationBarColors()

            windowInsetsController.e(
                colors?.lightIcons()?.resolve(requireContext())?.not()
                    ?: (themeTypeFlow().value == ThemeType.LIGHT)
            )
            activity?.window?.navigationBarColor =
                colors?.color()?.resolve(requireContext()) ?: SystemBarColors.defaultNavigationBarColor()
                    .resolve(requireContext())
        }
    }

    /**
     * Left unchanged when the top visible fragment does not provide a background.
     */
    override fun updateWindowBackground() {
        (topVisibleFragment as? WindowBackgroundProvider)?.let {
            applyWindowBackground(it.windowBackground())
        }
    }

    /**
     * Example: with back allowed and a top screen that is not a BackButtonConfiguration, the
     * button is shown, enabled and tinted with the secondary icon colour. A screen returning false
     * from isBackButtonVisible hides it even when back is allowed.
     */
    override fun updateBackButton() {
        val screenConfiguration = topVisibleFragment as? BackButtonConfiguration
        val isNeedShowBackButton = isBackButtonAllowed() && screenConfiguration?.isBackButtonVisible() ?: true
        val backButtonColor = screenConfiguration?.backButtonColor()
        val color = backButtonColor
            ?: requireContext().getColorFromAttr(DesignR.attr.bank_sdk_color_icons_secondary)
        binding.slideableViewBackButton.setImageTint(color)
        binding.slideableViewBackButton.visibility = if (isNeedShowBackButton) View.VISIBLE else View.GONE
        binding.slideableViewBackButton.isEnabled = screenConfiguration?.isBackButtonEnabled() ?: true
    }

    /**
     * Resolves in the same order as the navigation bar: a registered override, then the top
     * visible fragment, then the LIGHT-theme check and the default status bar colour. Modal
     * launches leave the status bar alone.
     */
    override fun updateStatusBarColors() {
        val colorsProvider = topVisibleFragment as? StatusBarColorsProvider
        if (!args.visualParams.isModal) {
            val colors =
                statusBarColors
                    ?: colorsProvider?.statusBarColors()
            windowInsetsController.e(
                colors?.lightIcons()?.resolve(requireContext())?.not()
                    ?: (themeTypeFlow().value == ThemeType.LIGHT)
            )
            activity?.window?.statusBarColor =
                colors?.color()?.resolve(requireContext()) ?: SystemBarColors.defaultStatusBarColor()
                    .resolve(requireContext())
        }
    }

    /**
     * Falls back to SOFT_INPUT_ADJUST_RESIZE when the top screen picks no mode, so a mode chosen
     * by an earlier screen does not carry over.
     */
    override fun updateSoftInputMode() {
        val keyboardFeaturesConfiguration = topVisibleFragment as? SoftInputModeProvider
        activity?.window?.setSoftInputMode(
            keyboardFeaturesConfiguration?.softInputMode() ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Disallow screenshot and recent screen snapshot
     */
    private fun disallowScreenshots() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Allow screenshot and recent screen snapshot (as it set by default)
     */
    private fun allowScreenshots() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Enabled from creation and never disabled in this class. While registered, it takes back
     * presses ahead of callbacks added to the dispatcher before it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@NavigationFragment.handleBackPressed()
        }
    }

    /**
     * The covered fragment's accessibility is restored, the callbacks are unregistered and pending
     * traces are dropped before super tears the view down. restoreSecureFlag runs last, so the
     * window leaves with the FLAG_SECURE state it had in onCreate.
     */
    override fun onDestroyView() {
        val root = requireView()
        root.hideKeyboard()
        reportClose()
        topChildFragment?.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        // Clear fragment states and reset visual params holder when view is destroyed
        fragmentStates.clear()
        visualParamsHolder = null
        super.onDestroyView()
        restoreSecureFlag()
    }

    /**
     * Pairs with resumeSession in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        component().reporter.appMetricaReporter().pauseSession()
    }

    /**
     * The component wiring happens before super.onCreate, and childFragmentManager gets the
     * component's fragment factory. Window flags are saved for restoreSecureFlag. Children left in
     * the manager are removed synchronously, so the screens come only from the chain built in
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(component().lifecycleObserver())
        component()
            .activityHolder()
            .attach(requireActivity())
        component().reporter.appMetricaReporter().resumeSession()
        component().originHolder().setOrigin(args.origin)
        component().componentHolderRegistry().register(this)
        childFragmentManager.fragmentFactory = routerHolder

        observeStartSessionResponse()
        // Child fragments are not restored from the saved state
        super.onCreate(null)
        savedWindowFlags = activity?.window?.attributes?.flags
        if (!args.visualParams.isModal) {
            windowInsetsController.e(true)
        }

        clearFragments()
    }

    /**
     * Only the FLAG_SECURE bit is compared. Example: flags saved without it, while a Secure screen
     * set it, leave the bits different, so the flag is cleared. Matching bits change nothing. A
     * missing activity, window attributes or saved flags skip the restore.
     */
    private fun restoreSecureFlag() {
        activity?.let {
            val currentFlags = it.window?.attributes?.flags ?: return
            val oldFlags = savedWindowFlags ?: return
            val secureFlag = WindowManager.LayoutParams.FLAG_SECURE
            if (oldFlags and secureFlag == currentFlags and secureFlag) {
                return@let
            }

            if (oldFlags and secureFlag == secureFlag) {
                it.window?.setFlags(secureFlag, secureFlag)
            } else {
                it.window?.clearFlags(secureFlag)
            }
        }
    }

    /**
     * Only modal launches have a slider root to paint; otherwise the call has no effect.
     */
    private fun applyWindowBackground(windowBackground: WindowBackground) {
        sliderView?.navigationSliderRoot?.let { backgroundView ->
            when (windowBackground) {
                is WindowBackground.Color -> {
                    backgroundView.setBackgroundColor(windowBackground.color)
                }
                WindowBackground.Default -> {
                    backgroundView.setBackgroundColorAttr(DesignR.attr.bank_sdk_color_background_elevated_secondary)
                }
                WindowBackground.Transparent -> {
                    backgroundView.setBackgroundColorAttr(0)
                }
            }
        }
    }

    private fun reportClose() {
        component().reporter.reportSdkClosed()
    }

    /**
     * Modal launches always allow the back button. Otherwise the helper must be able to go back or
     * the child back stack must hold at least one entry.
     */
    private fun isBackButtonAllowed(): Boolean {
        return args.visualParams.isModal ||
            navigationHelper.canGoBack() ||
            (childFragmentManager.backStackEntryCount > 0 && !args.visualParams.isModal)
    }

    /**
     * Dismisses every bottom sheet in the container without returning focus to the previously
     * focused view. Does nothing before onCreateView has set the binding.
     */
    protected fun closeAllDialogs() {
        if (!::binding.isInitialized) return
        binding.bankSdkBottomSheetDialogContainer.children.forEach {
            val dialog = it as? BottomSheetDialogView
            dialog?.setPreviousFocusRequired(false)
            dialog?.dismiss()
        }
    }

    /**
     * Dismisses the first child of the dialog container when it is a BottomSheetDialogView and
     * reports whether one was found. handleBackPressed treats true as a consumed press.
     */
    private fun closeTopDialog(isPreviousFocusRequired: Boolean = true): Boolean {
        if (!::binding.isInitialized) return false
        val modal = binding.bankSdkBottomSheetDialogContainer.children.firstOrNull() as? BottomSheetDialogView
        modal?.setPreviousFocusRequired(isPreviousFocusRequired)
        modal?.dismiss()
        return modal != null
    }

    /**
     * Modal launches bind the layout to a NavigationSliderView created in code and keep it as
     * sliderView. Non-modal launches inflate the layout and hide the grip. Both branches set
     * binding, which the isInitialized checks depend on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (args.visualParams.isModal) {
            NavigationSliderView(inflater.context).apply {
                this@NavigationFragment.binding = FragmentNavigationBinding.bind(this)
                sliderView = this
            }
        } else {
            with(FragmentNavigationBinding.inflate(layoutInflater, container, false)) {
                this@NavigationFragment.binding = this
                setGripVisible(false)
                root
            }
        }
    }

    /**
     * Branch order matters because the first case is a subset of the second. Example: an
     * Unauthenticated state from AuthInterceptor with no visible screen and a failed background
     * token refresh is ignored. The same state once a screen is visible is reported, and the
     * current screen is replaced by the initial screen with the preloaded response. States
     * matching no branch, Ok among them, change nothing.
     */
    private fun onSdkStateChanged(internalSdkState: InternalSdkState) {
        val firstStart = topVisibleFragment == null // Check if this is the first screen
        when {
            internalSdkState.source == StartSessionCallSource.AuthInterceptor &&
                firstStart &&
                internalSdkState is InternalSdkState.Unauthenticated &&
                YandexBankSdk.daggerSdkComponent.pinTokenRepository().isBackgroundTokenRefreshFailed() -> {
                // The screen is left unchanged
            }
            internalSdkState.source == StartSessionCallSource.AuthInterceptor &&
                internalSdkState !is InternalSdkState.Ok -> {
                analyticsReporter.reportStartSessionResult(internalSdkState.calculateReportEvent())
                router().replaceScreen(
                    initialScreenFactory.create(
                        InitialFragmentScreenParams.ResponsePreloaded(internalSdkState)
                    )
                )
            }
            // A PinTokenRetry from the pin token cache manager while a DI screen is present closes
            // all dialogs, pulls the activity forward and restarts from the loading screen as the
            // only root.
            isPinTokenRetry(internalSdkState) -> {
                analyticsReporter.reportPinTokenRetry()
                closeAllDialogs()
                bringActivityToFront()
                router().newRootScreen(component().loadingScreens().loadingScreen())
            }
        }
    }

    /**
     * Requires at least one child fragment for which isDIScreen holds. Without one, even a retry
     * state from the pin token cache manager returns false.
     */
    private fun isPinTokenRetry(internalSdkState: InternalSdkState): Boolean {
        if (childFragmentManager.fragments.none { it.isDIScreen() }) return false
        return internalSdkState.source == StartSessionCallSource.PinTokenCacheManager &&
            internalSdkState is InternalSdkState.PinInput.PinTokenRetry
    }

    /**
     * Reports the package name, launch source, requested launch screen, the deeplink's uri and
     * screen as strings, and the device parameters.
     */
    private fun reportLaunchScreenRequested() {
        val reporter = component().reporter
        val deeplink = args.screenIntent.deeplink
        reporter.reportLaunchScreenRequested(
            requireContext().packageName,
            component().launchSourceProvider().launchSource(),
            args.screenIntent.launchScreenRequested,
            deeplink.uri.toString(),
            deeplink.screen.toString(),
            parameters = requireContext().deviceParameters()
        )
    }

    /**
     * The first access to analyticsReporter, and with it the component, happens here, so the
     * component exists before onCreate uses it. Reports locales read from several sources, the app
     * name from both contexts, and the font scale.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val currentLocale = context.resources.configuration.locales.toString()
        with(analyticsReporter) {
            reportLocales(
                component().deviceLocaleProvider().get(),
                context.resources.configuration.locale.toString(),
                context.getString(StringsR.string.bank_sdk_app_name),
                context.applicationContext.getString(
                    StringsR.string.bank_sdk_app_name
                ),
                Resources.getSystem().configuration.locale.toString(),
                currentLocale
            )
        }
        analyticsReporter.reportFontScale(context.resources.configuration.fontScale.toString())
    }

    /**
     * Brings the SDK activity back to the top of its task.
     */
    private fun bringActivityToFront() {
        // Reads the first app task's top activity. When it differs from this activity, the
        // replaced class name is reported and this activity's class is started with
        // FLAG_ACTIVITY_CLEAR_TOP. A null task info also differs, so the intent is sent then too,
        // without a report. Any throwable, such as one from an empty task list, is reported and
        // not rethrown.
        try {
            val am = ContextCompat.getSystemService(requireContext(), ActivityManager::class.java)
            val taskInfo = am?.appTasks?.get(0)?.taskInfo
            if (taskInfo?.topActivity != requireActivity().componentName) {
                taskInfo?.topActivity?.className?.let {
                    analyticsReporter.reportTopActivityReplaced(it)
                }
                val activity = requireActivity()
                val intent = Intent(context, requireActivity().javaClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivitySafely(intent)
            }
        } catch (e: Throwable) {
            ErrorReporter.report("Failed to close top activity", e)
        }
    }

    /**
     * All current children are removed in one transaction committed with commitNow, so the removal
     * completes before onCreate returns. A failure is only reported.
     */
    private fun clearFragments() {
        try {
            with(childFragmentManager.beginTransaction()) {
                val list = childFragmentManager.fragments
                for (item in list) {
                    remove(item)
                }
                commitNow()
            }
        } catch (e: Exception) {
            ErrorReporter.report(
                "Can't safe clear fragments in NavigationFragment",
                details = e.message
            )
        }
    }

    // Keeps the window and the back button in sync with the child screens
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // The last stopped child, cleared again when any child starts. Nothing in these callbacks
        // reads it.
        var lastFragment: Fragment? = null

        // Starts a screen trace keyed by the child's tag. Children with no tag or a blank tag are
        // not traced, and a repeated tag replaces the earlier trace.
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            (f.takeIf { it.isAdded })?.let { fragment ->
                fragment.tag?.takeIf { !it.isBlank() }?.let { tag ->
                    fragmentStates[tag] = component().screenTracer().startTrace(tag)
                }
            }
        }

        // A child paused before its first draw drops its trace without finishing it, so the
        // FirstDrawListener later finds nothing to finish.
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            f.tag?.takeIf { !it.isBlank() }?.let { fragmentStates.remove(it) }
        }

        // Each child resume rechecks the back button, restarts shake detection on the current view
        // and refreshes the flag flow.
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            updateBackButton()
            startShakeDetection()
            flagFlow().value = sessionStarter.currentFlag()
            super.onFragmentResumed(fm, f)
        }

        // Reapplies every window setting from the new top visible fragment. The screenshot policy
        // comes from the started fragment itself.
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            super.onFragmentStarted(fm, f)
            updateBackButton()
            updateBackgrounds()
            updateSoftInputMode()
            updateStatusBarColors()
            updateNavigationBarColors()
            applySensitiveDataConfig(f as? SensitiveDataConfig)
            updateWindowBackground()
            lastFragment = null
        }

        // After a child stops, the back button, soft input mode and bar colours are reapplied from
        // whatever fragment is now on top. The background and secure flag are left as they are.
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            lastFragment = f
            super.onFragmentStopped(fm, f)
            updateBackButton()
            updateSoftInputMode()
            updateStatusBarColors()
            updateNavigationBarColors()
        }

        // Pads each child view's top by the status bar height unless the screen ignores the top
        // inset. In non-modal mode fitsSystemWindows stays on unless the screen returns false, and
        // insets are requested again so applyWindowInsets reruns. A trace is removed when
        // finished, so each is finished at most once.
        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            val safeAreaAware = fragment as? TopInsetConfiguration
            val safeAreaInset =
                if (safeAreaAware?.ignoresTopInset() == true) 0 else component().statusBarInsetProvider().statusBarHeight()
            v.updatePadding(top = safeAreaInset, right = v.paddingRight, bottom = v.paddingBottom, left = v.paddingLeft)

            if (!args.visualParams.isModal) {
                v.fitsSystemWindows = (fragment as? FitsSystemWindowsConfiguration)?.fitsSystemWindows() != false
                requireView().requestApplyInsets()
            }
            sliderView?.setSlideMotionHelper(fragment as? SlideMotionHelper)

            fragment.tag?.takeIf { !it.isBlank() }?.let { tag ->
                FirstDrawListener(v) {
                    fragmentStates.remove(tag)?.finish()
                }
            }
        }
    }

    /**
     * Parcels its fields in a fixed order that createFromParcel reads back: visual params, screen
     * intent, then a 0 or 1 flag for origin. Example: origin mapOf("a" to "b") writes 1, size 1,
     * "a", "b", while a null origin writes only 0.
     */
    class NavigationFragmentArguments(
        val visualParams: YandexBankSdkVisualParams,
        val screenIntent: InternalScreenIntent,
        val origin: Map<String, String>?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            visualParams.writeToParcel(dest, flags)
            screenIntent.writeToParcel(dest, flags)
            when {
                origin == null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(origin.size)
                    for ((key, value) in origin) {
                        dest.writeString(key)
                        dest.writeString(value)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<NavigationFragmentArguments> {
            /**
             * Rebuilds origin in insertion order. Keys and values are read as nullable strings and
             * cast to the non-null map type without a check.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): NavigationFragmentArguments {
                val params = YandexBankSdkVisualParams.CREATOR.createFromParcel(parcel)
                val intent = InternalScreenIntent.CREATOR.createFromParcel(parcel)
                val payload = when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        val size = parcel.readInt()
                        LinkedHashMap<String?, String?>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readString())
                            }
                        }
                    }
                }

                return NavigationFragmentArguments(params, intent, payload as Map<String, String>?)
            }

            override fun newArray(size: Int): Array<NavigationFragmentArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Empty when the class has no canonical name.
         */
        val TAG: String = NavigationFragment::class.java.canonicalName.orEmpty()

        /**
         * The only path that passes the host's account provider and navigation helper. The
         * arguments go into the bundle under the key that args reads.
         */
        fun newInstance(
            dependencies: SdkDependencies,
            screenIntent: InternalScreenIntent,
            origin: Map<String, String>?,
            navigationHelper: NavigationHelper
        ): NavigationFragment {
            val accountFacade = AccountFacade(dependencies.accountProvider())
            val args = NavigationFragmentArguments(
                dependencies.visualParams(),
                screenIntent,
                origin
            )
            return NavigationFragment(accountFacade, navigationHelper).apply {
                arguments = Bundle().apply {
                    putParcelable("fragment_arguments", args)
                }
            }
        }
    }
}
