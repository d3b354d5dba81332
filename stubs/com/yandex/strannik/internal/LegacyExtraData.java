package com.yandex.strannik.internal;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the sign-in SDK's LegacyExtraData (the maker's class, missing from the checkout): the
// user data an account of the older account format keeps as one JSON string in the account manager.
public final class LegacyExtraData {
    public final Long uid;
    public final String displayName;
    public final String login;
    public final String avatarUrl;
    public final Boolean isAvatarEmpty;
    public final String defaultEmail;
    public final Boolean isYandexoid;
    public final Boolean isBetaTester;
    public final Boolean isStaff;
    public final String diskPinCode;
    public final String mailPinCode;
    public final long timestamp;
    public final Boolean phoneVerified;
    public final Boolean socialFlag;
    public final Boolean registered;
    // The pin codes and flags under the names the legacy account and the account operations read.
    public final String pinCode;
    public final String pinCode2;
    public final String displayLogin;
    public final boolean avatarEmpty;
    public final boolean yandexoid;
    public final boolean betaTester;
    public final boolean staff;

    private LegacyExtraData(Long uid, String displayName, String login, String avatarUrl, Boolean isAvatarEmpty,
                            String defaultEmail, Boolean isYandexoid, Boolean isBetaTester, Boolean isStaff,
                            String diskPinCode, String mailPinCode, long timestamp, Boolean phoneVerified,
                            Boolean socialFlag, Boolean registered) {
        this.uid = uid;
        this.displayName = displayName;
        this.login = login;
        this.avatarUrl = avatarUrl;
        this.isAvatarEmpty = isAvatarEmpty;
        this.defaultEmail = defaultEmail;
        this.isYandexoid = isYandexoid;
        this.isBetaTester = isBetaTester;
        this.isStaff = isStaff;
        this.diskPinCode = diskPinCode;
        this.mailPinCode = mailPinCode;
        this.timestamp = timestamp;
        this.phoneVerified = phoneVerified;
        this.socialFlag = socialFlag;
        this.registered = registered;
        this.pinCode = diskPinCode;
        this.pinCode2 = mailPinCode;
        this.displayLogin = login;
        this.avatarEmpty = isAvatarEmpty != null && isAvatarEmpty;
        this.yandexoid = isYandexoid != null && isYandexoid;
        this.betaTester = isBetaTester != null && isBetaTester;
        this.staff = isStaff != null && isStaff;
    }

    public LegacyExtraData(Long uid, String displayName, String avatarUrl, boolean isAvatarEmpty, boolean isYandexoid,
                           boolean isBetaTester, String diskPinCode, String mailPinCode, long timestamp) {
        this(uid, displayName, null, avatarUrl, isAvatarEmpty, null, isYandexoid, isBetaTester, null, diskPinCode,
                mailPinCode, timestamp, null, null, null);
    }

    public LegacyExtraData(Long uid, String displayName, String login, String avatarUrl, boolean isAvatarEmpty,
                           String defaultEmail, boolean isYandexoid, boolean isBetaTester, boolean isStaff) {
        this(uid, displayName, login, avatarUrl, isAvatarEmpty, defaultEmail, isYandexoid, isBetaTester, isStaff,
                null, null, 0L, null, null, null);
    }

    /** Null when the string is not the JSON of extra data. */
    public static LegacyExtraData fromString(String value) {
        if (value == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(value);
            return new LegacyExtraData(json.has("uid") ? json.getLong("uid") : null, json.optString("display_name", null),
                    json.optString("login", null), json.optString("avatar_url", null), optBoolean(json, "is_avatar_empty"),
                    json.optString("default_email", null), optBoolean(json, "is_yandexoid"),
                    optBoolean(json, "is_beta_tester"), optBoolean(json, "is_staff"), json.optString("disk_pin_code", null),
                    json.optString("mail_pin_code", null), json.optLong("timestamp", 0L), optBoolean(json, "phone_verified"),
                    optBoolean(json, "social"), optBoolean(json, "registered"));
        } catch (JSONException e) {
            Logger.warn("LegacyExtraData", "fromString", e);
            return null;
        }
    }

    /** The extra data of a stored row; an empty one when there is none. */
    public static LegacyExtraData from(String value) {
        LegacyExtraData data = fromString(value);
        return data != null ? data : new LegacyExtraData(null, null, null, null, null, null, null, null, null, null, null,
                0L, null, null, null);
    }

    private static Boolean optBoolean(JSONObject json, String key) {
        return json.has(key) ? json.optBoolean(key) : null;
    }

    public String serialize() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("uid", uid);
            json.putOpt("display_name", displayName);
            json.putOpt("login", login);
            json.putOpt("avatar_url", avatarUrl);
            json.putOpt("is_avatar_empty", isAvatarEmpty);
            json.putOpt("default_email", defaultEmail);
            json.putOpt("is_yandexoid", isYandexoid);
            json.putOpt("is_beta_tester", isBetaTester);
            json.putOpt("is_staff", isStaff);
            json.putOpt("disk_pin_code", diskPinCode);
            json.putOpt("mail_pin_code", mailPinCode);
            json.put("timestamp", timestamp);
            json.putOpt("phone_verified", phoneVerified);
            json.putOpt("social", socialFlag);
            json.putOpt("registered", registered);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public String build() {
        return serialize();
    }
}
