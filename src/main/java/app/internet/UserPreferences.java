/*
 * Persists user settings in the SharedPreferences from AppPrefs. Address lists are stored as JSON
 * from CoreService.toJson and read back with jsoniter; flags are stored as booleans and strings as
 * they are. pushToken and sessionCache are static fields kept alongside the stored values. Writes
 * use apply, which queues them without waiting. The Listener methods return fixed answers.
 */
package app.internet;

import android.content.SharedPreferences;

import app.api.CoreService;
import app.drive.common.AppPrefs;
import app.drive.common.ListenerHolder.Listener;

import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.AddressList;
import com.yandex.mobile.drive.model.entity.AddressSet;

import com.jsoniter.JsonIterator;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

/** Implements user settings persistor. */
public final class UserPreferences implements Listener {

	/**
	 * The shared instance. All of its state lives in statics and in preferences, not in the
	 * instance.
	 */
	public static final UserPreferences instance = new UserPreferences();

	/**
	 * Caches the stored push token after the first non-null read.
	 */
	public static String pushToken;
	public static String lastSavedValue;

	public static String sessionCache;

	/**
	 * Looks the preferences up again on each call instead of holding them.
	 */
	public final SharedPreferences prefs() {
		return AppPrefs.INSTANCE.getPrefs();
	}

	public final void saveSavedAddresses(AddressList value) {
		// A null list stores null under savedAddresses, which SharedPreferences treats as removing
		// the key.
		SharedPreferences.Editor editor = prefs().edit().putString("savedAddresses", value != null ? CoreService.instance.toJson(value) : null);
		if (editor != null) {
			editor.apply();
		}
	}

	/**
	 * Highlights are cleared on the caller's objects before serializing, so the passed AddressSet
	 * is changed too. Each address needs a non-null name with non-null highlights, because those
	 * are cleared without checks.
	 */
	public final void saveRecentAddresses(AddressSet value) {
		if (value != null && value.addresses != null) {
			for (Address address : value.addresses) {
				address.name.highlights.clear();
				if (address.description != null) {
					if (address.description.highlights != null) {
						address.description.highlights.clear();
					}
				}
			}
		}
		SharedPreferences.Editor editor = prefs().edit().putString("recentAddresses", value != null ? CoreService.instance.toJson(value) : null);
		if (editor != null) {
			editor.apply();
		}
	}

	/**
	 * Null removes hasInsurance entirely rather than storing false, so "unknown" stays distinct
	 * from "no".
	 */
	public final void setHasInsurance(Boolean value) {
		SharedPreferences.Editor editor = prefs().edit();
		if (value == null) {
			editor.remove("hasInsurance").apply();
		} else {
			editor.putBoolean("hasInsurance", value).apply();
		}
	}

	/**
	 * The static field is set before the preference, so reads in this process see the new value at
	 * once.
	 */
	public final void setSessionCache(String value) {
		sessionCache = value;
		SharedPreferences.Editor editor = prefs().edit().putString("sessionCache", value);
		if (editor != null) {
			editor.apply();
		}
	}

	public final void setSavePhotos(boolean value) {
		SharedPreferences.Editor editor = prefs().edit().putBoolean("savePhotos", value);
		if (editor != null) {
			editor.apply();
		}
	}

	/**
	 * Only a non-null value stays cached. If the key is absent, pushToken stays null and the
	 * preferences are read again on every call.
	 */
	public final String getPushToken() {
		if (pushToken == null) {
			pushToken = prefs().getString("pushToken", null);
		}
		return pushToken;
	}

	public final void setSyncSaved(boolean value) {
		SharedPreferences.Editor editor = prefs().edit().putBoolean("syncSaved", value);
		if (editor != null) {
			editor.apply();
		}
	}

	/**
	 * An absent key gives null. Stored JSON that jsoniter cannot parse also gives null, as the
	 * catch below leaves parsed null.
	 */
	public final AddressSet getRecentAddresses() {
		SharedPreferences preferences = prefs();
		AddressSet r = null;
		Object parsed = null;
		String s = preferences.getString("recentAddresses", null);
		if (s != null) {
			CoreService coreService = CoreService.instance;
			byte[] bytes = s.getBytes(Charsets.UTF_8);
			Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
			try {
				com.jsoniter.spi.Config.Builder settings = new com.jsoniter.spi.Config.Builder();
				settings.omitDefaultValue(true);
				settings.escapeUnicode(false);
				parsed = JsonIterator.deserialize(settings.build(), bytes, AddressSet.class);
			} catch (Exception e) {
				// malformed data is treated as absent
			}
			r = (AddressSet) parsed;
		}
		return r;
	}

	/**
	 * Defaults to true when the key was never written.
	 */
	public final boolean getSavePhotos() {
		return prefs().getBoolean("savePhotos", true);
	}

	/**
	 * Mirrors getRecentAddresses for the savedAddresses key. Missing or malformed data yields
	 * null.
	 */
	public final AddressList getSavedAddresses() {
		SharedPreferences preferences = prefs();
		AddressList r = null;
		Object parsed = null;
		String s = preferences.getString("savedAddresses", null);
		if (s != null) {
			CoreService coreService = CoreService.instance;
			byte[] bytes = s.getBytes(Charsets.UTF_8);
			Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
			try {
				com.jsoniter.spi.Config.Builder settings = new com.jsoniter.spi.Config.Builder();
				settings.omitDefaultValue(true);
				settings.escapeUnicode(false);
				parsed = JsonIterator.deserialize(settings.build(), bytes, AddressList.class);
			} catch (Exception e) {
				// malformed data is treated as absent
			}
			r = (AddressList) parsed;
		}
		return r;
	}

	/**
	 * Like savePhotos, this defaults to true until it is first written.
	 */
	public final boolean getSyncSaved() {
		return prefs().getBoolean("syncSaved", true);
	}

	/**
	 * These Listener answers are constant: crash reporting and logging are off, and the session
	 * always counts as valid.
	 */
	@Override
	public boolean isCrashReportingEnabled() {
		return false;
	}

	@Override
	public boolean isLoggingEnabled() {
		return false;
	}

	@Override
	public boolean isSessionValid() {
		return true;
	}
}
