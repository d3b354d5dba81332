package com.yandex.strannik.internal.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.strannik.internal.AccountRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Stand-in for the sign-in SDK's DeviceIdHolder (the maker's class, missing from the checkout): the
// device's identifiers the SDK sends with its requests; the id is made once and kept.
public final class DeviceIdHolder {
    public final Context context;
    public final AccountRequest properties;

    public DeviceIdHolder(Context context, AccountRequest properties) {
        this.context = context;
        this.properties = properties;
    }

    public DeviceIdentifiers getDeviceIdentifiers() {
        SharedPreferences preferences = context.getSharedPreferences("passport_device", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return new DeviceIdentifiers(deviceId, context.getPackageName());
    }

    public static final class DeviceIdentifiers {
        public final String deviceId;
        public final String applicationId;

        public DeviceIdentifiers(String deviceId, String applicationId) {
            this.deviceId = deviceId;
            this.applicationId = applicationId;
        }

        public Map<String, String> toMap() {
            Map<String, String> map = new HashMap<>();
            map.put("device_id", deviceId);
            map.put("app_id", applicationId);
            return map;
        }
    }
}
