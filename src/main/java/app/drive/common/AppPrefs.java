/*
 * Holds app-wide configuration and persisted user state in static fields, backed by the default
 * SharedPreferences. initPrefs must run first: until it has, most methods that touch prefs throw
 * an uninitialized-property exception, though getLastLocation catches that and returns null. Plain
 * in-memory values such as appId, versionName, session and sessionKey work without it. deviceId,
 * uuid, background and lastLocation are read from preferences into their static field on first use
 * and then served from memory. Their setters update the field and write through with apply(),
 * which persists asynchronously. The three settings methods consult ListenerHolder.listener rather
 * than preferences.
 */
package app.drive.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import app.accounts.Accounts;
import app.internet.UserPreferences;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();
    public static String appId = "";
    public static String baseApiPath = "";
    public static String buildType = "";
    public static String deviceId = null;
    /**
     * Extra header values keyed by name, kept in insertion order; DriveSdkConfig adds the
     * version-code header here, and every caller shares and mutates this one map.
     */
    public static final Map<String, String> extras = new LinkedHashMap();
    /**
     * Cache filled by the first successful getLastLocation read.
     */
    public static Location lastLocation;
    public static SharedPreferences prefs;
    public static Session session;
    public static String sessionKey;
    public static String uuid = null;
    public static int versionCode = 0;
    public static String versionName = "";
    /**
     * Null until set or first read; getBackground turns a missing stored value into -1.
     */
    public static Integer background;

    /**
     * Must be called before any preference-backed method; a null context throws rather than
     * leaving prefs unset.
     */
    public final void initPrefs(Context context) {
        if (context != null) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDefaultSharedPreferences(ctx)");
            prefs = defaultSharedPreferences;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "ctx");
        throw null;
    }

    public final String getAppId() {
        return appId;
    }

    /**
     * The stored id is read once and then cached; a null result is not cached, so each call
     * retries preferences until an id exists.
     */
    public final String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                deviceId = sharedPreferences.getString("deviceId", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
        return deviceId;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Decodes the stored JSON object with "lat" and "lon" into a Location with provider "Custom".
     * If either key is missing, nothing is cached and null is returned. A parse error, or prefs
     * not yet set, is printed rather than thrown, and the call returns null unless a location was
     * cached earlier.
     */
    public final Location getLastLocation() {
        JSONObject jSONObject;
        if (lastLocation == null) {
            try {
                SharedPreferences sharedPreferences = prefs;
                if (sharedPreferences != null) {
                    String string = sharedPreferences.getString("location", null);
                    if (string != null && (jSONObject = new JSONObject(string)) != null && jSONObject.has("lon") && jSONObject.has("lat")) {
                        Location location = new Location("Custom");
                        location.setLatitude(jSONObject.getDouble("lat"));
                        location.setLongitude(jSONObject.getDouble("lon"));
                        lastLocation = location;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return lastLocation;
    }

    /**
     * A null location removes the stored key; otherwise lat and lon are written together as one
     * JSON string, e.g. 55.75 and 37.62 become an object with lat 55.75 and lon 37.62.
     */
    public final void setLastLocation(Location location) {
        try {
            Double longitude = null;
            Double latitude = location != null ? Double.valueOf(location.getLatitude()) : null;
            if (location != null) {
                longitude = Double.valueOf(location.getLongitude());
            }
            if (latitude == null || longitude == null) {
                SharedPreferences sharedPreferences = prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor remove = sharedPreferences.edit().remove("location");
                    if (remove != null) {
                        remove.apply();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            String json = new JSONObject().put("lat", latitude.doubleValue()).put("lon", longitude.doubleValue()).toString();
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject().put(Setting\u2026Keys.LON, lon).toString()");
            SharedPreferences sharedPreferences2 = prefs;
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor putString = sharedPreferences2.edit().putString("location", json);
                if (putString != null) {
                    putString.apply();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        } catch (Throwable th) {
            // Unlike getLastLocation, failures here propagate: sneakyThrow rethrows the original
            // throwable unchanged, including the uninitialized-prefs error.
            throw sneakyThrow(th);
        }
    }

    public final long getPassportUuid() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // 0 means no stored id, and logout writes 0 back.
            return sharedPreferences.getLong("passportUUID", 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    /**
     * Returns the preferences, or throws if initPrefs has not run; callers use it to reach keys
     * that have no accessor of their own.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final boolean isScannerAutoBookingEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // Defaults to true when the key has never been written.
            return sharedPreferences.getBoolean("scanner_auto_booking_enabled", true);
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final long getScannerAwaitTime() {
        // Defaults are in seconds: 30 minutes gives 1800 here, and 10 minutes gives 600 in
        // getScannerWalkTime.
        int seconds = (int) TimeUnit.MINUTES.toSeconds(30);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return (long) sharedPreferences.getInt("scanner_await_time", seconds);
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final long getScannerWalkTime() {
        int seconds = (int) TimeUnit.MINUTES.toSeconds(10);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return (long) sharedPreferences.getInt("scanner_walk_time", seconds);
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final Session getSession() {
        return session;
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    /**
     * Same lazy read as getDeviceId, under the key "uuid".
     */
    public final String getUuid() {
        if (uuid == null) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                uuid = sharedPreferences.getString("uuid", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
        return uuid;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final String getVersionName() {
        return versionName;
    }

    /**
     * Clears account state, the session key, the stored passport id and the session, in that
     * order, then sets the flag so the incorrect-filter dialog shows again. If prefs is unset,
     * setPassportUuid throws after sessionKey is already cleared and leaves the session in place.
     */
    public final void logout() {
        Accounts.INSTANCE.logout();
        sessionKey = null;
        setPassportUuid(0);
        session = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean("show_incorrect_filter_dialog", true);
            if (editor != null) {
                editor.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    /**
     * Each settings method needs ListenerHolder.listener and casts it to UserPreferences, so any
     * other type throws ClassCastException. The listener's answer is ignored: refreshSettings and
     * resetSettings return false, and syncSettings returns true.
     */
    public final boolean refreshSettings() {
        ListenerHolder.Listener listener = ListenerHolder.listener;
        if (listener != null) {
            ((UserPreferences) listener).isLoggingEnabled();
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    public final boolean resetSettings() {
        ListenerHolder.Listener listener = ListenerHolder.listener;
        if (listener != null) {
            ((UserPreferences) listener).isCrashReportingEnabled();
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    public final boolean syncSettings() {
        ListenerHolder.Listener listener = ListenerHolder.listener;
        if (listener != null) {
            ((UserPreferences) listener).isSessionValid();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    /**
     * Null throws, so appId, baseApiPath, buildType and versionName stay non-null; they start as
     * the empty string.
     */
    public final void setAppId(String value) {
        if (value != null) {
            appId = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setBackground(Integer value) {
        background = value;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // -1 stands for null in storage, so after setBackground(null) getBackground reads back
            // -1, not null.
            SharedPreferences.Editor putInt = sharedPreferences.edit().putInt("background", value != null ? value.intValue() : -1);
            if (putInt != null) {
                putInt.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    /**
     * Caches after the first read, so later writes to the stored key by other code are not seen;
     * setBackground updates both the cache and storage.
     */
    public final Integer getBackground() {
        if (background == null) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                background = Integer.valueOf(sharedPreferences.getInt("background", -1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
        return background;
    }

    public final void setBaseApiPath(String value) {
        if (value != null) {
            baseApiPath = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /** The path prefix of the API's user endpoints, set at start. */
    public static String getApiPrefix() {
        return baseApiPath;
    }

    public final String getBaseApiPath() {
        return baseApiPath;
    }

    public final void setBuildType(String value) {
        if (value != null) {
            buildType = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final String getBuildType() {
        return buildType;
    }

    public final void setScannerAwaitTime(long value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // The long is narrowed to int, so values above Integer.MAX_VALUE wrap, e.g. 2147483648
            // is stored as -2147483648; setScannerWalkTime narrows the same way.
            SharedPreferences.Editor putInt = sharedPreferences.edit().putInt("scanner_await_time", (int) value);
            if (putInt != null) {
                putInt.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    public final void setScannerWalkTime(long value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor putInt = sharedPreferences.edit().putInt("scanner_walk_time", (int) value);
            if (putInt != null) {
                putInt.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    /**
     * Only in memory: session and sessionKey are not persisted and are gone when the process ends.
     */
    public final void setSession(Session value) {
        session = value;
    }

    public final void setSessionKey(String value) {
        sessionKey = value;
    }

    /**
     * Updates the cache and writes through; a null value passed to putString removes the stored
     * key.
     */
    public final void setDeviceId(String value) {
        deviceId = value;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor putString = sharedPreferences.edit().putString("deviceId", value);
            if (putString != null) {
                putString.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    /**
     * Written only to preferences with no in-memory copy, so each getPassportUuid reads storage.
     */
    public final void setPassportUuid(long value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor putLong = sharedPreferences.edit().putLong("passportUUID", value);
            if (putLong != null) {
                putLong.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    public final void setScannerAutoBookingEnabled(boolean value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor putBoolean = sharedPreferences.edit().putBoolean("scanner_auto_booking_enabled", value);
            if (putBoolean != null) {
                putBoolean.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    public final void setUuid(String value) {
        uuid = value;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor putString = sharedPreferences.edit().putString("uuid", value);
            if (putString != null) {
                putString.apply();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    /**
     * Kept only in memory; DriveSdkConfig sets it and also copies it into extras as a string.
     */
    public final void setVersionCode(int value) {
        versionCode = value;
    }

    public final void setVersionName(String value) {
        if (value != null) {
            versionName = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
