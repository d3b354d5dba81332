package app.common;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import app.drive.common.DriveSdkConfig;
import app.location.LocationBroadcaster;
import app.screens.doc.BaseScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The process-wide state of the screen host: the screen stack that outlives the activity, the
 * callbacks of activities started for a result, their request codes and the location
 * broadcaster. The stack, the callbacks and the broadcaster are the ones DriveSdkConfig holds.
 */
public final class CoreApp {
    public static final Companion companion = new Companion();

    /** The request code of the next activity started for a result. */
    public static int requestCode = DriveSdkConfig.requestCode;

    private CoreApp() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<BaseScreen> getStack() {
            return DriveSdkConfig.pendingRequests;
        }

        public final Map<Integer, Function2<? super Boolean, ? super Intent, Unit>> getCallbacks() {
            return DriveSdkConfig.listeners;
        }

        /** The current request code; the caller moves it on. */
        public final int nextRequestCode() {
            return requestCode;
        }

        public final LocationBroadcaster getLocationBroadcaster() {
            return DriveSdkConfig.eventBus;
        }
    }
}
