package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): sends reports while clients are bound (there is no collection server, so it only keeps whether it runs). */
public class ReportController {
    /** Makes the controller of a context. */
    public static class ControllerFactory {
        public ReportController create(Context context) {
            return new ReportController(context);
        }
    }

    private final Context context;
    private boolean running;

    public ReportController(Context context) {
        this.context = context;
    }

    public synchronized void resume() {
        running = true;
    }

    public synchronized void pause() {
        running = false;
    }
}
