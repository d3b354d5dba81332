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
     * redirectUri is the only reference argument allowed to be null; any other null argument ends in a
     * throw before a field or AppPrefs is touched.
     */
    public DriveSdkConfig(Application application, String appId, String apiKey, String redirectUri, String clientId, String clientSecret, boolean debugEnabled, String versionName, int versionCode, String buildType, String baseApiPath, String versionCodeHeaderName) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (appId == null) {
            Intrinsics.checkNotNullParameter(null, "appID");
            throw null;
        } else if (apiKey == null) {
            Intrinsics.checkNotNullParameter(null, "apiKey");
            throw null;
        } else if (clientId == null) {
            Intrinsics.checkNotNullParameter(null, "clientID");
            throw null;
        } else if (clientSecret == null) {
            Intrinsics.checkNotNullParameter(null, "clientSecret");
            throw null;
        } else if (versionName == null) {
            Intrinsics.checkNotNullParameter(null, "versionName");
            throw null;
        } else if (buildType == null) {
            Intrinsics.checkNotNullParameter(null, "buildType");
            throw null;
        } else if (baseApiPath == null) {
            Intrinsics.checkNotNullParameter(null, "baseApiPath");
            throw null;
        } else if (versionCodeHeaderName != null) {
            this.context = application;
            this.appId = appId;
            this.apiKey = apiKey;
            this.redirectUri = redirectUri;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.debugEnabled = debugEnabled;
            // Publishing the application here is what lets Companion.getApplication succeed;
            // constructing a second config replaces it.
            instance = this.context;
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            // initPrefs runs first because the AppPrefs accessors that use SharedPreferences throw
            // until it has.
            appPrefs.initPrefs(application);
            appPrefs.setVersionName(versionName);
            appPrefs.setVersionCode(versionCode);
            appPrefs.setBuildType(buildType);
            appPrefs.setAppId(this.appId);
            appPrefs.setBaseApiPath(baseApiPath);
            // Stores the version code under the caller-supplied header name, e.g. code 57 becomes
            // the string "57".
            appPrefs.getExtras().put(versionCodeHeaderName, String.valueOf(versionCode));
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
         * AppPrefs; the showAccounts extra carries the argument.
         */
        public final void logout(boolean showAccounts) {
            AppPrefs.INSTANCE.logout();
            Intent intent = new Intent("LOGGED_OUT");
            Bundle bundle = new Bundle();
            bundle.putBoolean("showAccounts", showAccounts);
            intent.putExtras(bundle);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
        }

        /**
         * Bit 0 of defaultsMask marks showAccounts as omitted, which then defaults to false.
         */
        public static void logout$default(Companion companion, boolean showAccounts, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                showAccounts = false;
            }
            companion.logout(showAccounts);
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
         * Bit 0 of defaultsMask marks animated as omitted, which then defaults to false.
         */
        public static void openHome$default(Companion companion, boolean animated, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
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
