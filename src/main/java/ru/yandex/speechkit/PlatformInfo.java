/*
 * Reports app, device, locale and Bluetooth details as strings; BaseSpeechKit hands its platform
 * info object to native code as this type. App details come from the SpeechKit singleton's context
 * and fall back to an empty string while that context is null, that is before initialize succeeds.
 * Device details come from Build, and Bluetooth state from the BluetoothConnector singleton.
 */
package ru.yandex.speechkit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import ru.yandex.speechkit.internal.BluetoothConnector;
import ru.yandex.speechkit.internal.SKLog;

public class PlatformInfo {

    public String getAppId() {
        Context context = SpeechKit.getInstance().getContext();

        if (context == null) {
            return "";
        }

        return context.getPackageName();
    }

    public String getAppName() {
        String appName = "";
        Context context = SpeechKit.getInstance().getContext();

        if (context == null) {
            return "";
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();

        // If the label is null, appName keeps its empty-string start value.
        CharSequence computedAppName = packageManager.getApplicationLabel(applicationInfo);

        if (computedAppName != null) {
            appName = String.valueOf(computedAppName);
        }

        return appName;
    }

    public String getAppType() {
        return "";
    }

    public String getAppVersion() {
        String appVersion = "";
        Context context = SpeechKit.getInstance().getContext();

        if (context == null) {
            return "";
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // versionName can itself be null, and that null is returned as is. A package that is
            // not found is logged and gives "".
            appVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            SKLog.e(e.getMessage());
        }

        return appVersion;
    }

    public String getAppDirectory() {
        Context context = SpeechKit.getInstance().getContext();

        if (context == null) {
            return "";
        }

        return context.getFilesDir().getAbsolutePath();
    }

    public String getDeviceManufacturer() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceRevision() {
        return "";
    }

    public String getFirmwareVersion() {
        return Build.HARDWARE;
    }

    public String getOlsonDbTimezoneName() {
        // Gives the default zone's Olson ID, in the form "Europe/Berlin".
        return TimeZone.getDefault().getID();
    }

    public boolean isBluetoothScoConnected() {
        return BluetoothConnector.getInstance().isScoConnected();
    }

    public String getLocale() {
        // Locale.toString gives forms such as "en_US", with an underscore rather than a hyphen.
        return Locale.getDefault().toString();
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getBluetoothDeviceName() {
        return BluetoothConnector.getInstance().getBluetoothDeviceName();
    }

    public String getBluetoothDeviceClass() {
        return BluetoothConnector.getInstance().getBluetoothDeviceClass();
    }
}
