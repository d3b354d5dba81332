package com.yandex.strannik.internal.country;

import android.content.ContentResolver;
import android.content.pm.PackageManager;

import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.core.accounts.AccountsRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.experiments.ExperimentsHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

// Stand-in for the sign-in SDK class LocaleInfo (the maker's, missing from the checkout; never taken from a registry).
// The SDK's debug description: the app, its version, the device id, how many accounts are stored and the
// experiment flags, as JSON.
public class LocaleInfo {
    public final String packageName;
    public final PackageManager packageManager;
    public final ContentResolver contentResolver;
    public final DeviceIdHolder deviceIdHolder;
    public final AccountsRepository accountsRepository;
    public final AccountsRetriever accountsRetriever;
    public final ExperimentsHolder experimentsHolder;

    public LocaleInfo(String packageName, PackageManager packageManager, ContentResolver contentResolver, DeviceIdHolder deviceIdHolder,
                      AccountsRepository accountsRepository, AccountsRetriever accountsRetriever, ExperimentsHolder experimentsHolder) {
        this.packageName = packageName;
        this.packageManager = packageManager;
        this.contentResolver = contentResolver;
        this.deviceIdHolder = deviceIdHolder;
        this.accountsRepository = accountsRepository;
        this.accountsRetriever = accountsRetriever;
        this.experimentsHolder = experimentsHolder;
    }

    public String getDebugInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("package", packageName);
        try {
            info.put("version", packageManager.getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            info.put("version", JSONObject.NULL);
        }
        info.put("device_id", deviceIdHolder.getDeviceIdentifiers().deviceId);
        info.put("accounts", accountsRetriever.retrieve().accounts.size());
        JSONObject experiments = new JSONObject();
        for (Map.Entry<String, ?> flag : experimentsHolder.preferences.getAll().entrySet()) {
            experiments.put(flag.getKey(), String.valueOf(flag.getValue()));
        }
        info.put("experiments", experiments);
        return info.toString();
    }
}
