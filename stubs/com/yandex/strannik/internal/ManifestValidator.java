package com.yandex.strannik.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

// Stand-in for the sign-in SDK's manifest validator (the maker's class, missing from the checkout): run
// by the app in the sign-in process, it checks that the app's manifest declares the SDK's components
// (with their exported flag, intent filters and meta-data) and the permission it needs, and collects
// what is wrong as exceptions.
public final class ManifestValidator {
    public static final int ACTIVITY = 1;
    public static final int SERVICE = 2;
    public static final int RECEIVER = 3;

    private static final String AUTHENTICATION_SERVICE = "com.yandex.strannik.internal.core.auth.AuthenticationService";
    private static final String SYNC_SERVICE = "com.yandex.strannik.internal.core.sync.SyncService";

    public final Context context;
    public final PackageManager packageManager;
    public final String packageName;

    public ManifestValidator(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
    }

    public static void addError(List<Exception> errors, String message) {
        errors.add(new IllegalStateException(message));
    }

    /** Debuggable builds treat every finding as fatal. */
    public boolean isStrict() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Checks that the component is declared, and exported as asked; gives its name for further checks. */
    public ComponentName checkComponent(List<Exception> errors, String className, String purpose, int type, boolean exported) {
        ComponentName name = new ComponentName(packageName, className);
        try {
            ComponentInfo info = info(name, type);
            if (info.exported != exported) {
                addError(errors, className + " must have android:exported=\"" + exported + "\"");
            }
        } catch (PackageManager.NameNotFoundException e) {
            addError(errors, "Passport library verification error: " + className + " is not declared, it is needed to "
                    + purpose);
        }
        return name;
    }

    public Intent intentOf(String action, String category) {
        Intent intent = new Intent(action);
        if (category != null) {
            intent.addCategory(category);
        }
        return intent.setPackage(packageName);
    }

    /** Checks that the component answers the intent. */
    public void checkIntentFilter(List<Exception> errors, String className, Intent intent, int type) {
        List<ResolveInfo> found;
        if (type == ACTIVITY) {
            found = packageManager.queryIntentActivities(intent, 0);
        } else if (type == SERVICE) {
            found = packageManager.queryIntentServices(intent, 0);
        } else {
            found = packageManager.queryBroadcastReceivers(intent, 0);
        }
        for (ResolveInfo info : found) {
            ComponentInfo component = info.activityInfo != null ? info.activityInfo : info.serviceInfo;
            if (component != null && className.equals(component.name)) {
                return;
            }
        }
        addError(errors, "Passport library verification error: " + className + " has no intent filter for "
                + intent.getAction());
    }

    /** The sync service must run in the app's own process. */
    public void checkSyncService(List<Exception> errors, ServiceInfo serviceInfo) {
        if (serviceInfo.processName != null && !serviceInfo.processName.equals(context.getApplicationInfo().processName)) {
            addError(errors, serviceInfo.name + " must run in the main process");
        }
    }

    /** Fatal: the SDK's content provider is declared at the authority its clients ask for. */
    public void b(List<Exception> errors) {
        String authority = "com.yandex.strannik.internal.provider." + packageName;
        if (packageManager.resolveContentProvider(authority, 0) == null) {
            addError(errors, "Passport library verification error: com.yandex.strannik.internal.provider.InternalProvider"
                    + " is not declared with android:authorities=\"" + authority + "\"");
        }
    }

    /** Fatal: the account authenticator service is declared and exported, for the system's account manager. */
    public void c(List<Exception> errors) {
        checkComponent(errors, AUTHENTICATION_SERVICE, "add accounts to the system", SERVICE, true);
    }

    /** Fatal: the account authenticator service answers the system's authenticator intent. */
    public void d(List<Exception> errors) {
        checkIntentFilter(errors, AUTHENTICATION_SERVICE, intentOf("android.accounts.AccountAuthenticator", null), SERVICE);
    }

    /** The sync service answers the system's sync adapter intent. */
    public void e(List<Exception> errors) {
        checkIntentFilter(errors, SYNC_SERVICE, intentOf("android.content.SyncAdapter", null), SERVICE);
    }

    /** The sync service names its sync adapter. */
    public void g(List<Exception> errors) {
        checkMetaData(errors, SYNC_SERVICE, "android.content.SyncAdapter");
    }

    /** The account authenticator service names its authenticator. */
    public void h(List<Exception> errors) {
        checkMetaData(errors, AUTHENTICATION_SERVICE, "android.accounts.AccountAuthenticator");
    }

    /** The app may use the network, which every sign-in screen needs to reach the backend. */
    public void l(List<Exception> errors) {
        if (packageManager.checkPermission(android.Manifest.permission.INTERNET, packageName) != PackageManager.PERMISSION_GRANTED) {
            addError(errors, "Passport library verification error: the app must use the permission "
                    + android.Manifest.permission.INTERNET);
        }
    }

    private void checkMetaData(List<Exception> errors, String className, String name) {
        try {
            // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled.
            ServiceInfo info = packageManager.getServiceInfo(new ComponentName(packageName, className), 128);
            if (info.metaData != null && info.metaData.getInt(name) != 0) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // reported below
        }
        addError(errors, "Passport library verification error: " + className + " has no <meta-data android:name=\""
                + name + "\">");
    }

    public void log(List<Exception> errors) {
        for (Exception error : errors) {
            Logger.error("ManifestValidator", error.getMessage(), error);
        }
    }

    private ComponentInfo info(ComponentName name, int type) throws PackageManager.NameNotFoundException {
        if (type == ACTIVITY) {
            return packageManager.getActivityInfo(name, 0);
        } else if (type == SERVICE) {
            return packageManager.getServiceInfo(name, 0);
        }
        return packageManager.getReceiverInfo(name, 0);
    }
}
