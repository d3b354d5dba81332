/*
 * Zero-argument callback that opens the system app-details settings screen for the package id from
 * AppPrefs, but only while the held context still exists. PermissionManager.showSettingsAlert uses
 * it as the action of its settings button.
 */
package app.keys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import app.drive.common.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSettingsOpener extends Lambda<Unit> implements Function0<Unit> {
    public final WeakReference $activityRef;

    public AppSettingsOpener(WeakReference weakReference) {
        super(0);
        this.$activityRef = weakReference;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + AppPrefs.INSTANCE.getAppId()));
        // The new-task flag lets startActivity work from a non-activity context, such as the
        // application context that showSettingsAlert wraps.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = (Context) this.$activityRef.get();
        if (context != null) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
