/*
 * Holds an account profile parsed from a JSON body, together with the body text, its eTag and the
 * time it was retrieved. parse splits a meta string into that time and eTag, and
 * UserInfoFactory.fromJson reads the fields, failing when any of four required keys is missing and
 * giving defaults for the rest. encodeTag builds the meta string in the order parse expects.
 * displayName and avatarUrl may never be null, and equals and hashCode cover every field,
 * including the raw body.
 */
package com.yandex.strannik.internal;

import com.yandex.strannik.internal.country.ListParser;


import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo2 {
    public final String avatarUrl;
    public final String birthday;
    /**
     * The raw JSON text the fields were parsed from; it is kept whole and counts in equals and
     * hashCode, so identical profiles with differently formatted bodies are unequal.
     */
    public final String body;
    public final String displayLogin;
    public final String displayName;
    /**
     * Comes from meta through parse, not from the body; it is null when parse finds no time part
     * before the ':' or no text after it.
     */
    public final String eTag;
    public final String firstName;
    public final boolean hasMusicSubscription;
    public final boolean hasPassword;
    public final boolean hasPlus;
    public final boolean isAvatarEmpty;
    public final boolean isBetaTester;
    public final String lastName;
    public final String nativeDefaultEmail;
    public final String normalizedDisplayLogin;
    public final int primaryAliasType;
    /**
     * Also comes from meta; parse leaves it at 0 when meta is null, has no time part, or holds a
     * negative or non-numeric time.
     */
    public final int retrievalTime;
    public final String socialProviderCode;
    public final long uidValue;
    public final String yandexoidLogin;
    /**
     * Read with optInt, so a missing key gives 0.
     */
    public final int xTokenIssuedAt;

    public UserInfo2(String body, String eTag, int retrievalTime, long uidValue, String displayName, String normalizedDisplayLogin, int primaryAliasType, String nativeDefaultEmail, String avatarUrl, boolean isAvatarEmpty, String socialProviderCode, boolean hasPassword, String yandexoidLogin, boolean isBetaTester, boolean hasPlus, boolean hasMusicSubscription, String firstName, String lastName, String birthday, int xTokenIssuedAt, String displayLogin) {
        // displayName and avatarUrl are checked before any field is set; a null in either one
        // throws, while every other reference argument may be null.
        if (displayName == null) {
            Intrinsics.checkNotNullParameter(null, "displayName");
            throw null;
        } else if (avatarUrl != null) {
            this.body = body;
            this.eTag = eTag;
            this.retrievalTime = retrievalTime;
            this.uidValue = uidValue;
            this.displayName = displayName;
            this.normalizedDisplayLogin = normalizedDisplayLogin;
            this.primaryAliasType = primaryAliasType;
            this.nativeDefaultEmail = nativeDefaultEmail;
            this.avatarUrl = avatarUrl;
            this.isAvatarEmpty = isAvatarEmpty;
            this.socialProviderCode = socialProviderCode;
            this.hasPassword = hasPassword;
            this.yandexoidLogin = yandexoidLogin;
            this.isBetaTester = isBetaTester;
            this.hasPlus = hasPlus;
            this.hasMusicSubscription = hasMusicSubscription;
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthday = birthday;
            this.xTokenIssuedAt = xTokenIssuedAt;
            this.displayLogin = displayLogin;
        } else {
            Intrinsics.checkNotNullParameter(null, "avatarUrl");
            throw null;
        }
    }

    /**
     * Both a null login and an empty login count as absent; any other string, even one made of
     * spaces, counts as present.
     */
    public final boolean hasYandexoidLogin() {
        String login = this.yandexoidLogin;
        if (login == null || login.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * The dump begins with UserInfo( and includes the full JSON body.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserInfo(body=");
        sb.append(this.body);
        sb.append(", eTag=");
        sb.append(this.eTag);
        sb.append(", retrievalTime=");
        sb.append(this.retrievalTime);
        sb.append(", uidValue=");
        sb.append(this.uidValue);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", normalizedDisplayLogin=");
        sb.append(this.normalizedDisplayLogin);
        sb.append(", primaryAliasType=");
        sb.append(this.primaryAliasType);
        sb.append(", nativeDefaultEmail=");
        sb.append(this.nativeDefaultEmail);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", isAvatarEmpty=");
        sb.append(this.isAvatarEmpty);
        sb.append(", socialProviderCode=");
        sb.append(this.socialProviderCode);
        sb.append(", hasPassword=");
        sb.append(this.hasPassword);
        sb.append(", yandexoidLogin=");
        sb.append(this.yandexoidLogin);
        sb.append(", isBetaTester=");
        sb.append(this.isBetaTester);
        sb.append(", hasPlus=");
        sb.append(this.hasPlus);
        sb.append(", hasMusicSubscription=");
        sb.append(this.hasMusicSubscription);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", xTokenIssuedAt=");
        sb.append(this.xTokenIssuedAt);
        sb.append(", displayLogin=");
        return sb.append(this.displayLogin).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, in the order equals compares them;
        // nulls add 0, booleans add 1 or 0, and uidValue is folded from 64 to 32 bits as in
        // Uid.hashCode.
        String str = this.body;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.eTag;
        int hashCode2 = (str2 != null ? str2.hashCode() : 0) + hashCode;
        int i2 = (hashCode2 * 31) + this.retrievalTime;
        long j = this.uidValue;
        int i3 = i2 * 31;
        String str3 = this.displayName;
        int i4 = 0;
        int hashCode3 = (((i3 + ((int) (j ^ (j >>> 32)))) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.normalizedDisplayLogin;
        int hashCode4 = (((hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31) + this.primaryAliasType) * 31;
        String str5 = this.nativeDefaultEmail;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.avatarUrl;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        boolean z = this.isAvatarEmpty;
        // z2 starts true and is overwritten only when hasMusicSubscription is false, so it ends up
        // equal to that field.
        boolean z2 = true;
        if (z) {
            z = true;
        }
        int i6 = (hashCode6 + (z ? 1 : 0)) * 31;
        String str7 = this.socialProviderCode;
        int hashCode7 = (i6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        boolean z3 = this.hasPassword;
        if (z3) {
            z3 = true;
        }
        int i7 = (hashCode7 + (z3 ? 1 : 0)) * 31;
        String str8 = this.yandexoidLogin;
        int hashCode8 = (i7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        boolean z4 = this.isBetaTester;
        if (z4) {
            z4 = true;
        }
        int i8 = (hashCode8 + (z4 ? 1 : 0)) * 31;
        boolean z5 = this.hasPlus;
        if (z5) {
            z5 = true;
        }
        int i9 = (i8 + (z5 ? 1 : 0)) * 31;
        boolean z6 = this.hasMusicSubscription;
        if (!z6) {
            z2 = z6;
        }
        int i10 = (i9 + (z2 ? 1 : 0)) * 31;
        String str9 = this.firstName;
        int hashCode9 = (i10 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.lastName;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.birthday;
        int hashCode11 = (((hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31) + this.xTokenIssuedAt) * 31;
        String str12 = this.displayLogin;
        if (str12 != null) {
            i4 = str12.hashCode();
        }
        return hashCode11 + i4;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every field in constructor order, strings through null-safe Intrinsics.areEqual
        // and primitives with ==, and returns false at the first mismatch.
        if (this != obj) {
            if (obj instanceof UserInfo2) {
                UserInfo2 userInfo2 = (UserInfo2) obj;
                if (Intrinsics.areEqual(this.body, userInfo2.body) && Intrinsics.areEqual(this.eTag, userInfo2.eTag)) {
                    if (this.retrievalTime == userInfo2.retrievalTime) {
                        if (this.uidValue == userInfo2.uidValue && Intrinsics.areEqual(this.displayName, userInfo2.displayName) && Intrinsics.areEqual(this.normalizedDisplayLogin, userInfo2.normalizedDisplayLogin)) {
                            if ((this.primaryAliasType == userInfo2.primaryAliasType) && Intrinsics.areEqual(this.nativeDefaultEmail, userInfo2.nativeDefaultEmail) && Intrinsics.areEqual(this.avatarUrl, userInfo2.avatarUrl)) {
                                if ((this.isAvatarEmpty == userInfo2.isAvatarEmpty) && Intrinsics.areEqual(this.socialProviderCode, userInfo2.socialProviderCode)) {
                                    if ((this.hasPassword == userInfo2.hasPassword) && Intrinsics.areEqual(this.yandexoidLogin, userInfo2.yandexoidLogin)) {
                                        if ((this.isBetaTester == userInfo2.isBetaTester) && this.hasPlus == userInfo2.hasPlus && this.hasMusicSubscription == userInfo2.hasMusicSubscription && Intrinsics.areEqual(this.firstName, userInfo2.firstName) && Intrinsics.areEqual(this.lastName, userInfo2.lastName) && Intrinsics.areEqual(this.birthday, userInfo2.birthday)) {
                                            if (!(this.xTokenIssuedAt == userInfo2.xTokenIssuedAt) || !Intrinsics.areEqual(this.displayLogin, userInfo2.displayLogin)) {
                                                return false;
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * meta holds the retrieval time and eTag joined by ':', as encodeTag builds them. When index
     * falls on the ':' of "120:xyz", retrievalTime becomes 120 and the eTag "xyz". "120:" gives
     * retrievalTime 120 and a null eTag.
     */
    public static final UserInfo2 parse(String body, String meta) throws JSONException {
        String eTag = null;
        if (body == null) {
            Intrinsics.checkNotNullParameter(null, "body");
            throw null;
        }
        int retrievalTime = 0;
        // A null meta leaves retrievalTime at 0 and eTag null, and the JSON body is still parsed.
        if (meta != null) {
            int index = kotlin.text.StringsKt.indexOf(meta, ':', 0, false);
            // An index of 0 (":xyz") or -1 (no ':') skips the whole of meta, so the eTag is
            // dropped as well.
            if (index > 0) {
                String timeString = meta.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(timeString, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                int eTagStart = index + 1;
                if (eTagStart < meta.length()) {
                    eTag = meta.substring(eTagStart);
                    Intrinsics.checkNotNullExpressionValue(eTag, "(this as java.lang.String).substring(startIndex)");
                }
                int time = 0;
                try {
                    // A non-numeric time leaves time at 0 rather than failing the parse.
                    time = Integer.parseInt(timeString);
                } catch (NumberFormatException unused) {
                }
                // A negative time, as in "-5:xyz", keeps retrievalTime at 0, while the eTag xyz is
                // still kept.
                if (time >= 0) {
                    retrievalTime = time;
                }
            }
        }
        // Invalid JSON in body throws JSONException from the JSONObject constructor before
        // fromJson runs.
        return UserInfoFactory.fromJson(new JSONObject(body), body, retrievalTime, eTag);
    }

    public static final class UserInfoFactory {
        public static String encodeTag(int retrievalTime, String eTag) {
            // Writes the time first and the ':' after it, the layout parse splits at its first
            // ':'.
            return String.valueOf(retrievalTime) + ":" + ListParser.format(eTag);
        }

        /**
         * rootObject and body must be non-null; eTag may be null, and retrievalTime is stored
         * exactly as passed.
         */
        public static UserInfo2 fromJson(JSONObject jSONObject, String body, int retrievalTime, String eTag) throws JSONException {
            if (jSONObject == null) {
                Intrinsics.checkNotNullParameter(null, "rootObject");
                throw null;
            } else if (body != null) {
                // getLong, getString and getInt throw JSONException when uid, display_name,
                // primary_alias_type or avatar_url is missing or has the wrong type, so these four
                // keys are required.
                long uid = jSONObject.getLong("uid");
                String displayName = jSONObject.getString("display_name");
                Intrinsics.checkNotNullExpressionValue(displayName, "rootObject.getString(\"display_name\")");
                // The null fallback makes a missing key read as null.
                String normalizedDisplayLogin = jSONObject.optString("normalized_display_login", null);
                int primaryAliasType = jSONObject.getInt("primary_alias_type");
                String nativeDefaultEmail = jSONObject.optString("native_default_email", null);
                String avatarUrl = jSONObject.getString("avatar_url");
                Intrinsics.checkNotNullExpressionValue(avatarUrl, "rootObject.getString(\"avatar_url\")");
                // optBoolean gives false for a missing key, so an absent flag reads as not set.
                boolean isAvatarEmpty = jSONObject.optBoolean("is_avatar_empty");
                String socialProviderCode = jSONObject.optString("social_provider", null);
                boolean hasPassword = jSONObject.optBoolean("has_password");
                String yandexoidLogin = jSONObject.optString("yandexoid_login", null);
                boolean isBetaTester = jSONObject.optBoolean("is_beta_tester");
                boolean hasPlus = jSONObject.optBoolean("has_plus");
                boolean hasMusicSubscription = jSONObject.optBoolean("has_music_subscription");
                // These three use optString without a fallback, so a missing key gives an empty
                // string rather than null.
                String firstName = jSONObject.optString("firstname");
                String lastName = jSONObject.optString("lastname");
                String birthday = jSONObject.optString("birthday");
                int xTokenIssuedAt = jSONObject.optInt("x_token_issued_at");
                String displayLogin = jSONObject.optString("display_login", null);
                // The arguments follow the constructor's order exactly: uid lands in uidValue, and
                // the raw body and the meta-derived retrievalTime and eTag are passed along with
                // the parsed fields.
                return new UserInfo2(body, eTag, retrievalTime, uid, displayName, normalizedDisplayLogin, primaryAliasType, nativeDefaultEmail, avatarUrl, isAvatarEmpty, socialProviderCode, hasPassword, yandexoidLogin, isBetaTester, hasPlus, hasMusicSubscription, firstName, lastName, birthday, xTokenIssuedAt, displayLogin);
            } else {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
        }
    }
}
