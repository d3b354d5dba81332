package com.yandex.strannik.internal.ui.social;

import android.app.Activity;

// Stand-in for the sign-in SDK's social screen presenter (the maker's, missing from the checkout; never taken from a registry).
// A plain screen stand-in: an update redraws the screen with the renderer it was given; finishing closes the activity.
public class Presenter {
    public final Runnable render;

    public Presenter(Runnable render) {
        this.render = render;
    }

    public static void update(Presenter presenter) {
        presenter.render.run();
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
