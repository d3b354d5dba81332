package app.screens.doc;

import android.content.Intent;
import android.view.View;

import java.lang.ref.WeakReference;

import app.ScreenActivity;
import app.SlideAnimation;

/**
 * One screen of the stack that {@link ScreenActivity} hosts in its container. The activity adds
 * the screen's view, runs its transition and calls the lifecycle methods below; a screen keeps its
 * activity only weakly, so a screen left on the stack does not keep a finished activity alive.
 */
public abstract class BaseScreen {
    public WeakReference<ScreenActivity> activityRef;
    /** Animates the view in when pushed and out when popped. */
    public final SlideAnimation transition;
    /** A full-screen screen hides the screens beneath it once it is shown. */
    public final boolean fullScreen;
    /** Set once onDestroy has run. */
    public boolean destroyed;

    public BaseScreen(ScreenActivity activity, SlideAnimation transition, boolean fullScreen) {
        this.activityRef = new WeakReference<>(activity);
        this.transition = transition != null ? transition : SlideAnimation.HorizontalSlideAnimation.INSTANCE;
        this.fullScreen = fullScreen;
    }

    /**
     * Bit 1 of mask leaves transition at its default (the horizontal slide), bit 2 leaves
     * fullScreen at its default (true).
     */
    public BaseScreen(ScreenActivity activity, SlideAnimation transition, boolean fullScreen, int mask) {
        this(activity,
                (mask & 2) != 0 ? SlideAnimation.HorizontalSlideAnimation.INSTANCE : transition,
                (mask & 4) != 0 || fullScreen);
    }

    public BaseScreen(ScreenActivity activity) {
        this(activity, null, false, 6);
    }

    /** The screen's root view. */
    public abstract View getView();

    /** The activity showing the screen, or null once it is gone. */
    public ScreenActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(ScreenActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** The screen became the top one again, or the activity started. */
    public void onResume() {
        onStart();
        refresh();
    }

    /** Another screen covers this one, or the activity stopped. */
    public void onPause() {
        onStop();
    }

    public void onStart() {
        bind();
    }

    public void onStop() {
        unbind();
    }

    /** Attaches the screen's listeners to its views; runs when the screen starts. */
    public void bind() {
    }

    /** Detaches what bind attached; runs when the screen stops. */
    public void unbind() {
    }

    /** The transition that showed the screen has ended. */
    public void onShown() {
    }

    /** The screen left the stack; its view goes after its exit transition. */
    public void onDetach() {
    }

    /** Runs once, when the screen is dropped for good. */
    public void onDestroy() {
    }

    /** Returns true when the screen consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    /** Returns true when the screen handled the intent, which stops its dispatch. */
    public boolean handleIntent(Intent intent) {
        return false;
    }

    /** The device's compass heading changed. */
    public void onAzimuthChanged(float azimuth) {
    }

    /** The system asks to free memory. */
    public void trimMemory() {
    }

    // ---- The loading HUD over the screen (the activity's loader overlay); used by the promo-code screen.

    /** Shows the activity's loader overlay (one at most). */
    public void showLoading() {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            activity.ensureOverlay();
        }
    }

    /** Hides the loader overlay. */
    public void hideLoading() {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            activity.dismissOverlay();
        }
    }

    /** Ends the loader overlay with its check animation. */
    public void showSuccess() {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            activity.runSafely(null);
        }
    }

    // ---- used by the chat screens ----

    /** The activity showing the screen, or null once it is gone. */
    public ScreenActivity activity() {
        return getActivity();
    }

    /** The string resource, read through the screen's view. */
    public String getString(int res) {
        return getView().getContext().getString(res);
    }

    /** The dimension resource in whole pixels. */
    public int dimenToPx(int res) {
        return getView().getResources().getDimensionPixelSize(res);
    }

    // ---- Used by the account settings screen.

    /** Fills the screen's views from the stored state again; onResume runs it. */
    public void refresh() {
    }

    // ---- Used by the feedback camera (PhotoFeedbackScreen).

    /** The dimension resource in pixels. */
    public float getDimension(int res) {
        return getView().getResources().getDimension(res);
    }
}
