package app.drive.common;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.location.LocationBroadcaster;
import app.screens.doc.BaseScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DriveSdkConfig {
    public static final LocationBroadcaster eventBus = new LocationBroadcaster();
    public static final HashMap<Integer, Function2<? super Boolean, ? super Intent, Unit>> listeners = new HashMap<>();
    public static Application instance;
    public static final ArrayList<BaseScreen> pendingRequests = new ArrayList<>();
    public static int requestCode = 1000;
    public static final Companion Companion = new Companion(null);
    /** The same companion, under the name some callers use. */
    public static final Companion companion = Companion;
    public final String apiKey;
    public final Application context;
    public final boolean debugEnabled;
    public final String redirectUri;
    public final String appId;
    public final String clientId;
    public final String clientSecret;

    /**
     * str3 is the only reference argument allowed to be null; any other null argument ends in a
     * throw before a field or AppPrefs is touched.
     */
    public DriveSdkConfig(Application application, String str, String str2, String str3, String str4, String str5, boolean z, String str6, int i, String str7, String str8, String str9) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (str == null) {
            Intrinsics.checkNotNullParameter(null, "appID");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "apiKey");
            throw null;
        } else if (str4 == null) {
            Intrinsics.checkNotNullParameter(null, "clientID");
            throw null;
        } else if (str5 == null) {
            Intrinsics.checkNotNullParameter(null, "clientSecret");
            throw null;
        } else if (str6 == null) {
            Intrinsics.checkNotNullParameter(null, "versionName");
            throw null;
        } else if (str7 == null) {
            Intrinsics.checkNotNullParameter(null, "buildType");
            throw null;
        } else if (str8 == null) {
            Intrinsics.checkNotNullParameter(null, "baseApiPath");
            throw null;
        } else if (str9 != null) {
            this.context = application;
            this.appId = str;
            this.apiKey = str2;
            this.redirectUri = str3;
            this.clientId = str4;
            this.clientSecret = str5;
            this.debugEnabled = z;
            // Publishing the application here is what lets Companion.getApplication succeed;
            // constructing a second config replaces it.
            instance = this.context;
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            // initPrefs runs first because the AppPrefs accessors that use SharedPreferences throw
            // until it has.
            appPrefs.initPrefs(application);
            appPrefs.setVersionName(str6);
            appPrefs.setVersionCode(i);
            appPrefs.setBuildType(str7);
            appPrefs.setAppId(this.appId);
            appPrefs.setBaseApiPath(str8);
            // Stores the version code under the caller-supplied header name, e.g. code 57 becomes
            // the string "57".
            appPrefs.getExtras().put(str9, String.valueOf(i));
        } else {
            Intrinsics.checkNotNullParameter(null, "versionCodeHeaderName");
            throw null;
        }
    }

    /** Logs out; see {@link Companion#logout(boolean)}. */
    public static void logout() {
        Companion.logout(false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final LocationBroadcaster getEventBus() {
            return DriveSdkConfig.eventBus;
        }

        public final LocationBroadcaster getLocationBroadcaster() {
            return DriveSdkConfig.eventBus;
        }

        /** The application; see getApplication. */
        public final Application getContext() {
            return getApplication();
        }

        public final void logout() {
            logout(false);
        }

        public final HashMap<Integer, Function2<? super Boolean, ? super Intent, Unit>> getListeners() {
            return DriveSdkConfig.listeners;
        }

        /**
         * Throws until a DriveSdkConfig has been constructed.
         */
        public final Application getApplication() {
            Application application = DriveSdkConfig.instance;
            if (application != null) {
                return application;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        public final ArrayList<BaseScreen> getPendingRequests() {
            return DriveSdkConfig.pendingRequests;
        }

        public final int getRequestCode() {
            return DriveSdkConfig.requestCode;
        }

        /**
         * Login state is cleared before LOGGED_OUT is sent, so receivers already see a logged-out
         * AppPrefs; showAccounts carries z.
         */
        public final void logout(boolean z) {
            AppPrefs.INSTANCE.logout();
            Intent intent = new Intent("LOGGED_OUT");
            Bundle bundle = new Bundle();
            bundle.putBoolean("showAccounts", z);
            intent.putExtras(bundle);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
        }

        /**
         * Bit 0 of i marks z as omitted, which then defaults to false.
         */
        public static void logout$default(Companion companion, boolean z, int i) {
            if ((i & 1) != 0) {
                z = false;
            }
            companion.logout(z);
        }

        // ---- Used by the support chat (ChatPresenter.openHome).

        /**
         * Shows the home screen: every screen above the root of the current activity's stack is
         * popped. Does nothing while no activity is shown.
         */
        public final void openHome(boolean animated) {
            app.ScreenActivity activity = app.ScreenActivity.holder.getCurrent();
            if (activity != null) {
                while (app.common.CoreApp.companion.getStack().size() > 1) {
                    activity.popScreen(animated);
                }
            }
        }

        /**
         * Bit 0 of i marks animated as omitted, which then defaults to false.
         */
        public static void openHome$default(Companion companion, boolean animated, int i) {
            if ((i & 1) != 0) {
                animated = false;
            }
            companion.openHome(animated);
        }
    }

    /** The screens on the stack, bottom first. */
    public static List<BaseScreen> activeScreens() {
        return pendingRequests;
    }

    /** The API host of this build; the setting drive.api.url, when given, replaces it (see ApiEnvironment). */
    public static String environment() {
        return "https://api.acme.example";
    }
}
