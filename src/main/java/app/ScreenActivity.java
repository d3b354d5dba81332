/*
 * Hosts a stack of BaseScreen views inside one RelativeLayout container and drives their lifecycle
 * calls; the stack itself lives in CoreApp.companion, so it outlives any one activity instance.
 * showScreen pushes a screen, replaceScreen swaps the whole stack for one screen, and popScreen
 * removes the top one; each sets inTransition until its view work ends, and onBackPressed does
 * nothing while it is set. onCreate builds the root layout, then either reattaches the screens
 * already on the stack (when restoring state) or starts over from a WelcomeScreen, and finally
 * hands the launch intent to dispatchIntent. Intents, rotation-sensor azimuth values, activity
 * results and permission results are passed on to the screens, to callbacks kept in CoreApp, or to
 * PermissionManager. A static weak reference to the newest created activity lets the logout
 * receiver act on whichever instance is current.
 */
package app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.directions.DirectionsFactory;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.mobile.drive.model.entity.Session;

import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.common.CoreApp;
import app.drive.common.DeviceIdCallback;
import app.location.LocationBroadcaster;
import app.location.LocationObserver;
import app.cars.map.AzimuthSensorListener;
import app.keys.AlertDialogHelper;
import app.keys.LinkOpener;
import app.keys.PermissionManager;
import app.overlay.LoaderOverlayView;
import app.main.WelcomeScreen;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.view.StatusBar;
import app.view.ToastView;
import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class ScreenActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Property references built in the static block, in the order the getters read them: 0
     * alertDialog, 1 container, 2 statusBar, 3 toastView; each getter looks its entry up but
     * returns only the delegate's value.
     */
    public static final KProperty[] properties;
    /**
     * Reads currentActivity; the logout receiver uses it to find the activity to act on.
     */
    public static final ActivityHolder holder;
    /** The same holder, under the name its Kotlin-style callers use. */
    public static final ActivityHolder Companion;
    /**
     * Set in onCreate to the newest instance that passed the duplicate-launch check; it starts out
     * holding null, and being weak it does not keep a destroyed activity from being collected.
     */
    public static WeakReference<ScreenActivity> currentActivity;

    /**
     * The last intent passed to dispatchIntent that no screen on the stack handled; it is set back
     * to null as soon as one screen reports handling it.
     */
    public Intent currentIntent;
    /**
     * True from the start of a show, replace or pop until its final step runs, which for animated
     * changes is a task posted after the animation.
     */
    public boolean inTransition;
    /**
     * Loader overlay attached over the container by ensureOverlay, or null; runSafely and
     * dismissOverlay both drop the reference after using it.
     */
    public LoaderOverlayView overlay;
    /**
     * Kept so unregisterSensor can hand the same listener object back to the SensorManager.
     */
    public AzimuthSensorListener lightListener;
    public final Lazy alertDialog$delegate;
    public final Lazy container$delegate;
    public final Lazy statusBar$delegate;
    public final Lazy toastView$delegate;
    public final BroadcastReceiver logoutReceiver;
    /**
     * CoreApp's shared broadcaster; onDestroy saves its lastLocation to AppPrefs and the next
     * onCreate publishes it again.
     */
    public final LocationBroadcaster locationTracker;
    /**
     * Passed to PermissionManager.attach in onCreate; every location it receives is republished
     * through locationTracker.
     */
    public final LocationObserver locationListener;
    /**
     * Applied to the application context in onCreate; screenId goes to every WelcomeScreen this
     * class creates.
     */
    public final int themeResId;
    public final int screenId;
    public final ScreenIntentReceiver pushReceiver;
    /**
     * Set when onCreate finishes a duplicate launcher start, so onDestroy skips the teardown of
     * state this instance never set up.
     */
    private boolean duplicateLaunch;

    /**
     * Called by startDemoMode.
     */
    public abstract void onAuthorized();


    public abstract void onSessionReceived(Session session);

    /**
     * Called by the logout receiver on the current activity before the stack is replaced with a
     * WelcomeScreen.
     */
    public abstract void onLoggedOut();

    /**
     * Static entry used by the sensor callback, which holds the activity only through a weak
     * reference.
     */
    public static final void forwardSensorValue(ScreenActivity activity, float value) {
        activity.dispatchSensorValue(value);
    }

    /**
     * Sets GONE on each view obtained for the container except LoaderOverlay views and the given
     * screen's own view, so lower screens are not drawn beneath a full-screen one while the loader
     * stays visible.
     */
    public static final void hideOtherScreens(ScreenActivity activity, BaseScreen screen) {
        for (Iterator<View> iterator = f.a(activity.getContainer()).iterator(); iterator.hasNext();) {
            View v = iterator.next();
            if (!(v instanceof LoaderOverlayView)
                    && !Intrinsics.areEqual(v, screen.getView())) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For each screen, onDestroy runs at most once: only when destroy is true and the destroyed
     * flag is still false, and the flag is then set. The view is taken out of its parent and both
     * activity links are cleared either way. With destroy false, as in onDestroy, screens keep
     * their state and stay on CoreApp's stack, so the next activity can reattach them.
     */
    public final void cleanupStack(List<? extends BaseScreen> screens, boolean destroy) {
        for (BaseScreen screen : screens) {
            if (destroy && !screen.destroyed) {
                screen.onDestroy();
                screen.destroyed = true;
            }
            ViewUtilsKt.removeFromParent(screen.getView());
            screen.setActivity((ScreenActivity) null);
            screen.activityRef.clear();
        }
    }

    public final void requestLocationPermission() {
        // The request code comes back through onRequestPermissionsResult to PermissionManager.
        PermissionManager.instance.requestPermission("android.permission.ACCESS_FINE_LOCATION", PermissionManager.REQ_LOCATION);
    }

    /**
     * The callback holds only a weak reference, so the registered listener does not keep a
     * finished activity alive; each azimuth value goes to every screen through
     * dispatchSensorValue.
     */
    public final void registerSensor() {
        final WeakReference activityRef = new WeakReference<>(this);
        AzimuthSensorListener listener = new AzimuthSensorListener((Function1) (new Function1() {
            public Object invoke(Object azimuth) {
                this.invoke(((Number) azimuth).floatValue());
                return Unit.INSTANCE;
            }

            public final void invoke(float value) {
                ScreenActivity activity = (ScreenActivity) activityRef.get();
                if (activity != null) {
                    forwardSensorValue(activity, value);
                }

            }
        }));
        SensorManager manager = f.j(this);
        if (manager != null) {
            // 11: rotation vector sensor
            Sensor sensor = manager.getDefaultSensor(11);
            if (sensor != null) {
                // 3 is SensorManager.SENSOR_DELAY_NORMAL; without a SensorManager or a
                // rotation-vector sensor nothing is registered.
                manager.registerListener(listener, sensor, 3);
            }
        }

        // The reference is kept whether or not registration took place.
        this.lightListener = listener;
    }

    /**
     * Undoes the PermissionManager.attach done in onCreate.
     */
    public final void resetAlertState() {
        PermissionManager.instance.detach();
    }

    public final void unregisterSensor() {
        AzimuthSensorListener listener = this.lightListener;
        if (listener != null) {
            SensorManager manager = f.j(this);
            if (manager != null) {
                manager.unregisterListener(listener);
            }
        }

        // Cleared even when no SensorManager was found.
        this.lightListener = null;
    }

    /**
     * A null callback fails at once through Intrinsics.checkNotNullParameter; a null intent does
     * nothing and stores no callback. Otherwise the callback goes into CoreApp's callback map
     * under what nextRequestCode returns, the activity starts with what it returns next, and
     * CoreApp.requestCode is set one past that; onActivityResult later looks the callback up by
     * the result's request code. The synchronized block keeps these three steps together for calls
     * on this activity.
     */
    public final void startActivityForCallback(Intent intent, Function2<? super Boolean, ? super Intent, Unit> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        } else {
            if (intent != null) {
                synchronized (this) {
                    CoreApp.companion.getCallbacks().put(CoreApp.companion.nextRequestCode(), callback);
                    this.startActivityForResult(intent, CoreApp.companion.nextRequestCode());
                    CoreApp.requestCode = CoreApp.companion.nextRequestCode() + 1;
                }
            }

        }
    }

    /**
     * With an overlay present, the action is handed to the overlay's playCheckAnimation rather
     * than run here, and the overlay reference is dropped; without one the action runs at once,
     * and a null action then does nothing. Any Throwable is printed and swallowed, so callers
     * never see a failure.
     */
    public final void runSafely(Function0<Unit> action) {
        try {
            if (this.overlay != null) {
                LoaderOverlayView overlay = this.overlay;
                if (overlay != null) {
                    overlay.playCheckAnimation(action);
                }

                this.overlay = null;
            } else if (action != null) {
                action.invoke();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * A null screen fails at once. The previous top screen is paused, the new one is appended to
     * the shared stack (its last element is the top) and its view is added to the container at
     * full size. Non-animated, it is shown inline; animated, the same steps run in afterShow,
     * posted to the container once animateIn calls back. onResume runs at the end in both cases,
     * so with animation it comes before onShown.
     */
    public final void showScreen(final BaseScreen screen, boolean animated) {
        if (screen == null) {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        } else {
            final WeakReference activityRef = new WeakReference<>(this);
            this.inTransition = true;
            // Shared final step for the animated path: hide lower views for full-screen screens,
            // show this one, end the transition, then call onShown.
            final Function0 afterShow = new Function0() {
                public Object invoke() {
                    ScreenActivity activity;
                    if (screen.fullScreen && (activity = (ScreenActivity) activityRef.get()) != null) {
                        hideOtherScreens(activity, screen);
                    }

                    screen.getView().setVisibility(View.VISIBLE);
                    activity = (ScreenActivity) activityRef.get();
                    if (activity != null) {
                        activity.inTransition = false;
                    }

                    screen.onShown();
                    return Unit.INSTANCE;
                }
            };
            // Read before the push, so this is the screen being covered.
            BaseScreen topScreen = CollectionsKt.lastOrNull(CoreApp.companion.getStack());
            if (topScreen != null) {
                topScreen.onPause();
            }

            CoreApp.companion.getStack().add(screen);
            this.getContainer().addView(screen.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (animated) {
                screen.transition.animateIn(screen.getView(), this.getContainer(), new Function0() {
                    public Object invoke() {
                        RelativeLayout container;
                        ScreenActivity activity = (ScreenActivity) activityRef.get();
                        if (activity != null && (container = activity.getContainer()) != null) {
                            Function0 action = afterShow;
                            Object task = action;
                            if (action != null) {
                                // Wrapped in CallbackTask so it can be posted as a Runnable;
                                // posting runs it on a later pass of the main loop, after
                                // animateIn's callback has returned.
                                task = new CallbackTask(action);
                            }

                            container.post((Runnable) task);
                        }

                        return Unit.INSTANCE;
                    }
                });
            } else {
                ScreenActivity activity;
                if (screen.fullScreen) {
                    activity = (ScreenActivity) activityRef.get();
                    if (activity != null) {
                        hideOtherScreens(activity, screen);
                    }
                }

                screen.getView().setVisibility(View.VISIBLE);
                activity = (ScreenActivity) activityRef.get();
                if (activity != null) {
                    activity.inTransition = false;
                }

                screen.onShown();
            }

            screen.onResume();
        }
    }

    /**
     * A null screen fails at once. Every stacked screen is paused, the stack is replaced by the
     * new screen alone and its view added, then each old screen gets onDetach. resetStack then
     * destroys and removes the old screens, ends the transition and calls onShown. Animated, the
     * new view fades in over 250 ms and resetStack is posted afterwards; otherwise it runs inline,
     * so in both paths onResume is the last call made from here, and with animation it comes
     * before onShown.
     */
    public final void replaceScreen(final BaseScreen screen, boolean animated) {
        if (screen == null) {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        } else {
            this.inTransition = true;
            Iterator stackIterator = CoreApp.companion.getStack().iterator();

            while (stackIterator.hasNext()) {
                BaseScreen s = (BaseScreen) stackIterator.next();
                s.onPause();
            }

            final WeakReference activityRef = new WeakReference<>(this);
            // Copied before the stack is cleared below; without the copy, resetStack and the
            // onDetach loop would see only the new screen.
            final ArrayList previousScreens = new ArrayList<>(CoreApp.companion.getStack());
            final Function0 resetStack = new Function0() {
                public Object invoke() {
                    ScreenActivity.this.cleanupStack((List) previousScreens, true);
                    ScreenActivity activity = (ScreenActivity) activityRef.get();
                    if (activity != null) {
                        activity.inTransition = false;
                    }

                    screen.onShown();
                    return Unit.INSTANCE;
                }
            };
            CoreApp.companion.getStack().clear();
            CoreApp.companion.getStack().add(screen);
            this.getContainer().addView(screen.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Iterator previousIterator = previousScreens.iterator();
            BaseScreen previous;
            while (previousIterator.hasNext()) {
                previous = (BaseScreen) previousIterator.next();
                previous.onDetach();
            }

            if (animated) {
                // The new view is added above the old ones, so starting at alpha 0 keeps them
                // visible while it fades in.
                screen.getView().setAlpha(0.0F);
                // Posting starts the fade on a later pass of the main loop, after the view has
                // been added to the container.
                this.getContainer().post(new Runnable() {
                    public final void run() {
                        screen.getView().animate().alpha(1.0F).withEndAction(new Runnable() {
                            public final void run() {
                                // Set explicitly so the view ends fully opaque however the
                                // animation ended.
                                screen.getView().setAlpha(1.0F);
                                ScreenActivity activity = (ScreenActivity) activityRef.get();
                                if (activity != null) {
                                    RelativeLayout container = activity.getContainer();
                                    if (container != null) {
                                        Function0 action = resetStack;
                                        Object task = action;
                                        if (action != null) {
                                            task = new CallbackTask(action);
                                        }

                                        container.post((Runnable) task);
                                    }
                                }

                            }
                        }).setDuration(250L).start();
                    }
                });
            } else {
                resetStack.invoke();
            }

            screen.onResume();
        }
    }

    /**
     * A null intent does nothing and leaves currentIntent as it was. Screens are offered the
     * intent from the bottom of the stack to the top, and the first one to return true ends the
     * loop. For a stack A, B where A returns false and B true, B handles it and currentIntent
     * becomes null; if both return false it stays set for getCurrentIntent.
     */
    public final void dispatchIntent(Intent intent) {
        if (intent != null) {
            this.currentIntent = intent;
            Iterator iterator = CoreApp.companion.getStack().iterator();

            // Keep the intent until one of the screens handles it
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (!((BaseScreen) iterator.next()).handleIntent(intent));

            this.currentIntent = null;
        }

    }

    public final void setCurrentIntent(Intent intent) {
        this.currentIntent = intent;
    }

    /**
     * Does nothing unless at least two screens are stacked, so the bottom screen is never popped
     * here. The top screen is paused and removed; the one beneath is made visible
     * (hideOtherScreens may have hidden it) and resumed before the popped one gets onDetach.
     * afterPop then passes the popped screen to cleanupStack with destroy set and ends the
     * transition, either inline or posted after animateOut calls back.
     */
    public final void popScreen(boolean animated) {
        if (CoreApp.companion.getStack().size() > 1) {
            this.inTransition = true;
            BaseScreen topScreen = CollectionsKt.last(CoreApp.companion.getStack());
            topScreen.onPause();
            WeakReference activityRef = new WeakReference<>(this);
            Object removed = CoreApp.companion.getStack().remove(CollectionsKt.getLastIndex(CoreApp.companion.getStack()));
            Intrinsics.checkExpressionValueIsNotNull(removed, "CoreApp.stack.removeAt(CoreApp.stack.lastIndex)");
            final BaseScreen oldScreen = (BaseScreen) removed;
            topScreen = CollectionsKt.last(CoreApp.companion.getStack());
            final class PopScreenAction extends Lambda implements Function0 {
                PopScreenAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    cleanupStack(f.d(oldScreen), true);
                    ScreenActivity activity = (ScreenActivity) activityRef.get();
                    if (activity != null) {
                        activity.inTransition = false;
                    }

                    return Unit.INSTANCE;
                }
            }
            Function0 afterPop = new PopScreenAction();
            // Visible and resumed before the old view animates out, so it is already shown
            // underneath.
            topScreen.getView().setVisibility(View.VISIBLE);
            topScreen.onResume();
            oldScreen.onDetach();
            if (animated) {
                oldScreen.transition.animateOut(oldScreen.getView(), this.getContainer(), new Function0() {
                    public Object invoke() {
                        RelativeLayout container;
                        ScreenActivity activity = (ScreenActivity) activityRef.get();
                        if (activity != null && (container = activity.getContainer()) != null) {
                            Function0 action = afterPop;
                            Object task = action;
                            if (action != null) {
                                task = new CallbackTask(action);
                            }

                            container.post((Runnable) task);
                        }

                        return Unit.INSTANCE;
                    }
                });
            } else {
                afterPop.invoke();
            }

        }
    }

    /**
     * Not final, so subclasses can change it; here it returns PermissionManager's
     * isLocationEnabled result.
     */
    public boolean hasAlert() {
        return PermissionManager.instance.isLocationEnabled();
    }

    /**
     * The alert helper is built from this activity by its factory in the constructor the first
     * time any getter reads the delegate.
     */
    public final AlertDialogHelper getAlertDialog() {
        Lazy delegate = this.alertDialog$delegate;
        KProperty property = properties[0];
        return (AlertDialogHelper) delegate.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Function2 callback = (Function2) CoreApp.companion.getCallbacks().get(requestCode);
        if (callback != null) {
            callback.invoke(resultCode == Activity.RESULT_OK, data);
        }

        CoreApp.companion.getCallbacks().remove(requestCode);
    }

    @Override
    public void onBackPressed() {
        if (this.inTransition) {
            return;
        }

        if (this.getAlertDialog().isVisible()) {
            return;
        }

        BaseScreen mainScreen = CollectionsKt.lastOrNull(CoreApp.companion.getStack());
        if (mainScreen != null && !mainScreen.onBackPressed()) {
            if (CoreApp.companion.getStack().size() > 1) {
                this.popScreen(true);
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialogHelper alert = this.getAlertDialog();
        if (alert == null) {
            Intrinsics.checkNotNullParameter(null, "alert");
            throw null;
        } else {
            // Both are weak references, so LinkOpener does not keep this activity or its alert
            // helper alive.
            LinkOpener.ctx = new WeakReference<>(this);
            LinkOpener.errorHandlerRef = new WeakReference<>(alert);
            PermissionManager.instance.attach(this, this.locationListener, this.getAlertDialog());
            // A launcher start on top of an existing task only closes this duplicate
            if (!this.isTaskRoot()) {
                Intent lIntent = this.getIntent();
                if (lIntent.hasCategory("android.intent.category.LAUNCHER")) {
                    Intent rIntent = this.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(rIntent, "intent");
                    String rAction = rIntent.getAction();
                    if (Intrinsics.areEqual(rAction, "android.intent.action.MAIN")) {
                        // Set before finish so onDestroy returns before touching the shared stack,
                        // the saved location or the alert view.
                        this.duplicateLaunch = true;
                        this.finish();
                        return;
                    }
                }
            }

            // Republishes the location that the previous activity's onDestroy saved.
            Location lastLocation = AppPrefs.INSTANCE.getLastLocation();
            if (lastLocation != null) {
                this.locationTracker.publishLocation(lastLocation);
            }

            currentActivity = new WeakReference<>(this);
            f.a(this, this.logoutReceiver, "LOGGED_OUT");
            f.a(this, this.pushReceiver, "PUSH_MSG");
            // Each SDK factory is initialized with the application context on every onCreate that
            // gets past the duplicate check.
            MapKitFactory.initialize(this.getApplicationContext());
            DirectionsFactory.initialize(this.getApplicationContext());
            SearchFactory.initialize(this.getApplicationContext());
            // Both the support and the framework action bar are hidden, whichever one this
            // activity ends up with.
            androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }

            ActionBar actionBar = this.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }

            this.getApplicationContext().setTheme(this.themeResId);
            RelativeLayout container = this.getContainer();
            Context appContext = this.getApplicationContext();
            // Added before any screen view, so it is the bottom child of the container.
            container.addView(new SurfaceView(appContext));
            appContext = this.getApplicationContext();
            RelativeLayout root = new InsetsLayout(appContext);
            // The container fills the width and wraps its height.
            root.addView(this.getContainer(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Lazy delegate = this.statusBar$delegate;
            KProperty property = properties[2];
            StatusBar statusBar = (StatusBar) delegate.getValue();
            RelativeLayout.LayoutParams statusBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Later children draw above earlier ones, so the alert covers the toast, the toast covers
            // the status bar, and the status bar covers the container.
            statusBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            root.addView(statusBar, statusBarParams);
            delegate = this.toastView$delegate;
            property = properties[3];
            ToastView toastView = (ToastView) delegate.getValue();
            RelativeLayout.LayoutParams toastParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            toastParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            root.addView(toastView, toastParams);
            root.addView(this.getAlertDialog().getAlertView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.setContentView(root);
            // When restoring with screens still on CoreApp's stack, each one is reattached to this
            // activity, and its view is removed from the old parent first, because Android refuses
            // to add a view that already has a parent. A fresh start, or a restore with an empty
            // stack, syncs settings and replaces the stack with a WelcomeScreen without animation.
            if (savedInstanceState != null && CoreApp.companion.getStack().size() != 0) {
                Iterator iterator = CoreApp.companion.getStack().iterator();

                while (iterator.hasNext()) {
                    BaseScreen screen = (BaseScreen) iterator.next();
                    screen.setActivity(this);
                    screen.activityRef = new WeakReference<>(this);
                    ViewUtilsKt.removeFromParent(screen.getView());
                    this.getContainer().addView(screen.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            } else {
                AppPrefs.INSTANCE.syncSettings();
                this.replaceScreen(new WelcomeScreen(this, this.screenId, true, (Intent) null), false);
            }

            this.dispatchIntent(this.getIntent());
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public final void run() {
                    ScreenActivity.this.getWindow().setBackgroundDrawable(null);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.duplicateLaunch) {
            return;
        }
        this.cleanupStack((List) CoreApp.companion.getStack(), false);
        // Read back and republished by the next onCreate.
        AppPrefs.INSTANCE.setLastLocation(this.locationTracker.lastLocation);
        AlertDialogHelper alert = this.getAlertDialog();
        ViewUtilsKt.removeFromParent(alert.getAlertView());
        alert.getAlertView().destroy();
        f.a(this, this.logoutReceiver);
        f.a(this, this.pushReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents arriving at a running activity go through the same screen dispatch as the launch
        // intent.
        this.dispatchIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(null, "permissions");
            throw null;
        } else if (grantResults == null) {
            Intrinsics.checkNotNullParameter(null, "grantResults");
            throw null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionManager.instance.onPermissionResult(requestCode, f.a(grantResults, 0));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsReporter.identifierCallback = new DeviceIdCallback(NoOpCallback.instance);
        IIdentifierCallback callback = AnalyticsReporter.identifierCallback;
        if (callback != null) {
            YandexMetricaInternal.requestStartupIdentifiers(this, callback, CollectionsKt.listOf(new String[]{"yandex_mobile_metrica_uuid", "yandex_mobile_metrica_device_id"}));
            BaseScreen topScreen = CollectionsKt.lastOrNull(CoreApp.companion.getStack());
            if (topScreen != null) {
                topScreen.onResume();
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    @Override
    public void onStop() {
        // Paused before super.onStop, mirroring onStart, which resumes the top screen after
        // super.onStart.
        BaseScreen topScreen = CollectionsKt.lastOrNull(CoreApp.companion.getStack());
        if (topScreen != null) {
            topScreen.onPause();
        }

        super.onStop();
    }

    /**
     * Built by its factory in the constructor from the application context on first read; the same
     * container is returned on every later call.
     */
    public final RelativeLayout getContainer() {
        Lazy delegate = this.container$delegate;
        KProperty property = properties[1];
        return (RelativeLayout) delegate.getValue();
    }

    public final Intent getCurrentIntent() {
        return this.currentIntent;
    }

    /**
     * Hides the overlay through hide$default with its default arguments and drops the reference,
     * running no action, unlike runSafely; failures are printed and swallowed.
     */
    public final void dismissOverlay() {
        try {
            LoaderOverlayView overlay = this.overlay;
            if (overlay != null) {
                ViewUtilsKt.hide$default((View) overlay, (Function0) null, 1);
            }

            this.overlay = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void hideSystemUi() {
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // showSystemUi clears all flags with 0.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }

    }

    /**
     * Syncs settings and returns true every time; its body checks no permission.
     */
    public final boolean checkPermissions() {
        AppPrefs.INSTANCE.syncSettings();
        return true;
    }

    public final boolean hasOverlay() {
        return this.overlay != null;
    }

    /**
     * Attaches an overlay only when none is held, so repeated calls keep a single overlay;
     * failures are printed and swallowed.
     */
    public final void ensureOverlay() {
        try {
            LoaderOverlayView overlay = this.overlay;
            if (overlay == null) {
                this.overlay = LoaderOverlayView.Companion.attachTo(this.getContainer());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void showSystemUi() {
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }

    /**
     * Every screen on the stack gets the value, bottom to top, not only the visible one.
     */
    public final void dispatchSensorValue(float value) {
        Iterator iterator = CoreApp.companion.getStack().iterator();

        while (iterator.hasNext()) {
            BaseScreen screen = (BaseScreen) iterator.next();
            screen.onAzimuthChanged(value);
        }

    }

    /**
     * The toast view is built by its factory on first use; the int message is passed to it
     * unchanged.
     */
    public final void showToast(int message) {
        Lazy delegate = this.toastView$delegate;
        KProperty property = properties[3];
        ((ToastView) delegate.getValue()).showMessage(message);
    }

    static {
        // The references are stored in the order the getters index them; holder and Companion are
        // the same object, and currentActivity starts empty so getCurrent returns null until an
        // onCreate sets it.
        KProperty[] props = new KProperty[4];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenActivity.class), "alertDialog", "getAlertDialog()Lcom/yandex/mobile/drive/model/utils/AlertDialogWrapper;");
        Reflection.property1(reference);
        props[0] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenActivity.class), "container", "getContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(reference);
        props[1] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenActivity.class), "statusBar", "getStatusBar()Lcom/yandex/mobile/drive/view/StatusBar;");
        Reflection.property1(reference);
        props[2] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenActivity.class), "toastView", "getToastView()Lcom/yandex/mobile/drive/view/ToastView;");
        Reflection.property1(reference);
        props[3] = reference;
        properties = props;
        holder = new ActivityHolder((DefaultConstructorMarker) null);
        Companion = holder;
        currentActivity = new WeakReference<>((ScreenActivity) null);
    }

    /**
     * Subclasses pass the theme and the id for WelcomeScreen. The location broadcaster is fetched
     * from CoreApp now, while the four views are only built by their factories when their Lazy
     * delegates are first read.
     */
    public ScreenActivity(int themeResId, int res) {
        this.themeResId = themeResId;
        this.screenId = res;
        this.locationTracker = CoreApp.companion.getLocationBroadcaster();
        this.locationListener = new LocationObserver() {
            @Override
            public void onLocationChanged(Location location) {
                // A null location fails at once; any other is republished to CoreApp's
                // broadcaster.
                if (location == null) {
                    Intrinsics.checkNotNullParameter(null, "location");
                    throw null;
                } else {
                    ScreenActivity.this.locationTracker.publishLocation(location);
                }
            }
        };
        final class AlertDialogFactory extends Lambda implements Function0 {
            AlertDialogFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The alert helper gets the activity itself, while the container, status bar and
                // toast view below are built from the application context.
                return new AlertDialogHelper(ScreenActivity.this);
            }
        }
        alertDialog$delegate = f.a(new AlertDialogFactory());
        final class ContainerFactory extends Lambda implements Function0 {
            ContainerFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new RelativeLayout(ScreenActivity.this.getApplicationContext());
            }
        }
        container$delegate = f.a(new ContainerFactory());
        final class StatusBarFactory extends Lambda implements Function0 {
            StatusBarFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context applicationContext = ScreenActivity.this.getApplicationContext();
                return new StatusBar(applicationContext, null);
            }
        }
        statusBar$delegate = f.a(new StatusBarFactory());
        final class ToastViewFactory extends Lambda implements Function0 {
            ToastViewFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ToastView(ScreenActivity.this.getApplicationContext(), null, 2);
            }
        }
        toastView$delegate = f.a(new ToastViewFactory());
        // Each step reads holder.getCurrent again and acts on that newest activity, which need not
        // be the instance owning this receiver. It calls onLoggedOut, then replaces the whole
        // stack, with animation, by a WelcomeScreen that carries the broadcast intent and uses
        // this instance's screenId after checkPermissions syncs settings, and finally dismisses
        // the overlay. With no current activity every step is skipped.
        this.logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                } else if (intent == null) {
                    Intrinsics.checkNotNullParameter(null, "intent");
                    throw null;
                } else {
                    ScreenActivity current = holder.getCurrent();
                    if (current != null) {
                        current.onLoggedOut();
                    }

                    BaseScreen screen;
                    current = holder.getCurrent();
                    if (current != null) {
                        final ScreenActivity activity = ScreenActivity.this;
                        int welcomeScreenId = activity.screenId;
                        activity.checkPermissions();
                        screen = new WelcomeScreen(activity, welcomeScreenId, true, intent);
                        current.replaceScreen(screen, true);
                    }

                    current = holder.getCurrent();
                    if (current != null) {
                        current.dismissOverlay();
                    }

                }
            }
        };
        // Offers every received intent to all stacked screens, unlike dispatchIntent, which stops
        // at the first one that handles it.
        this.pushReceiver = new ScreenIntentReceiver();
    }

    /**
     * Default-argument bridge for cleanupStack: a non-null marker throws, and when bit 2 of mask
     * is set destroy is replaced by true. For example, mask 2 with destroy false still destroys,
     * while mask 0 keeps the passed value.
     */
    public static void cleanupStack$default(ScreenActivity activity, List screens, boolean destroy, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cleanupStack");
        } else {
            if ((mask & 2) != 0) {
                destroy = true;
            }

            activity.cleanupStack(screens, destroy);
        }
    }

    // The names the screens call these by.

    /** Browses the cars without an account: the reaction to being let in without signing in. */
    public final void startDemoMode() {
        this.onAuthorized();
    }

    public final AlertDialogHelper getAlertDialogHelper() {
        return this.getAlertDialog();
    }

    public final AlertDialogHelper getDialogs() {
        return this.getAlertDialog();
    }

    /**
     * push and open both call showScreen with the same arguments.
     */
    public final void push(BaseScreen screen, boolean animated) {
        this.showScreen(screen, animated);
    }

    public final void open(BaseScreen screen, boolean animated) {
        this.showScreen(screen, animated);
    }

    /**
     * closeScreen, goBack and navigateBack all call popScreen, so they keep its rule of never
     * popping the last screen.
     */
    public final void closeScreen(boolean animated) {
        this.popScreen(animated);
    }

    public final void goBack(boolean animated) {
        this.popScreen(animated);
    }

    public final void navigateBack(boolean animated) {
        this.popScreen(animated);
    }

    /**
     * getCurrent returns null before any onCreate has set currentActivity and after that activity
     * has been collected.
     */
    public static final class ActivityHolder {
        public final ScreenActivity getCurrent() {
            return (ScreenActivity) ((WeakReference) this.getReference()).get();
        }

        public final WeakReference<ScreenActivity> getReference() {
            return currentActivity;
        }

        private ActivityHolder() {
        }

        public ActivityHolder(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * With fitsSystemWindows set, the insets it receives are passed on with only the bottom value
     * kept: insets of 24 top and 48 bottom reach super as 0, 0, 0, 48, so the layout pads only its
     * bottom edge and the top of its content can sit under the status bar.
     */
    public static final class InsetsLayout extends RelativeLayout {
        @Override
        public WindowInsets onApplyWindowInsets(WindowInsets insets) {
            if (insets == null) {
                Intrinsics.checkNotNullParameter(null, "insets");
                throw null;
            } else {
                // Keep only the bottom system inset
                WindowInsets result = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
                Intrinsics.checkExpressionValueIsNotNull(result, "super.onApplyWindowInset\u2026nsetBottom)\n            )");
                return result;
            }
        }

        public InsetsLayout(Context context) {
            super(context);
            this.setFitsSystemWindows(true);
        }
    }
}
