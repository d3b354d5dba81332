package com.yandex.strannik.internal.tokens;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.strannik.internal.Uid;

// Stand-in for the sign-in SDK class AccountPreferences (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: per-account flags and the current account, kept in one SharedPreferences file.
public class AccountPreferences {
    public static final String FILE = "yandex_passport_preferences";
    public final SharedPreferences preferences;

    public AccountPreferences(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Uid getCurrentUid() {
        String s = preferences.getString("current_account_uid", null);
        return s == null ? null : Uid.deserialize(s);
    }

    public void setCurrentUid(Uid uid) {
        preferences.edit().putString("current_account_uid", uid == null ? null : uid.serialize()).apply();
    }

    public String getCurrentLogin() {
        return preferences.getString("current_account_name", null);
    }

    public static String getSyncHistoryKey(Uid uid) {
        return "sync_timestamps/" + uid.serialize();
    }

    public boolean isAutoLoginDisabled(Uid uid) {
        return preferences.getBoolean("is_auto_login_disabled/" + uid.serialize(), false);
    }

    public boolean isPresent(Uid uid) {
        return preferences.contains("is_account_enabled/" + uid.serialize());
    }

    public void setAccountEnabled(Uid uid, boolean enabled) {
        preferences.edit().putBoolean("is_account_enabled/" + uid.serialize(), enabled).apply();
    }

    public void setAutoLoginDisabled(Uid uid, boolean disabled) {
        preferences.edit().putBoolean("is_auto_login_disabled/" + uid.serialize(), disabled).apply();
    }
}
