/*
 * Wraps one account's user info, optional master token and stash into an Android Account, and
 * derives from them the names, logins and flags the rest of the program reads. create picks a
 * display name from the environment and the primary alias type. The constructor then builds the
 * Android Account under the package-wide account type, fixes the legacy type string and parses
 * access rules from the stash. The accessors read these final fields, and toPassportAccount and
 * toLegacyAccountRecord turn the whole state into client-facing details or a flat storable record.
 */
package com.yandex.strannik.internal;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.yandex.strannik.internal.client.AccountDetails;
import com.yandex.strannik.internal.util.BirthdayParser;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountImpl implements AccountInfo {
    /**
     * Android account whose name is the name handed to the constructor, so any environment prefix
     * and alias marker added by create also show up in the system account list.
     */
    public final Account account;
    public final String name;
    public final Uid uid;
    public final OptionalString masterToken;
    public final UserInfo2 userInfo;
    public final Stash stash;
    /**
     * One of team, social, phone, external_mail or login, fixed once in the constructor; it takes
     * part in equals and hashCode.
     */
    public final String legacyAccountType;
    /**
     * Access rules parsed once, during construction, from the stash's passport_linkage value.
     */
    public final AccessRules linkage;

    /**
     * The name is used exactly as given; callers that want environment prefixes and alias markers
     * go through create instead. userInfo and stash are dereferenced here, so both must be
     * non-null.
     */
    public AccountImpl(String name, Uid uid, OptionalString masterToken, UserInfo2 userInfo, Stash stash) {
        this.account = new Account(name, PassportConstants.ACCOUNT_TYPE);
        this.name = name;
        this.uid = uid;
        this.masterToken = masterToken;
        this.userInfo = userInfo;
        this.stash = stash;
        // A team environment wins over any alias type; outside team, type 10 yields phone, and any
        // type other than 6, 10 or 12 yields login.
        int aliasType = userInfo.primaryAliasType;
        // Alias types: 6 - social, 10 - phone, 12 - external mail
        legacyAccountType = uid.environment.isTeam() ? "team"
                : aliasType != 6 ? aliasType != 10 ? aliasType != 12 ? "login" : "external_mail" : "phone" : "social";
        linkage = AccessRules.parse(stash.getValue("passport_linkage"));
    }

    /**
     * Builds the name in three passes: choose a base from environment and alias type, fall back to
     * displayName when that base is null or empty, then append a per-alias marker and an
     * environment prefix. The incoming name survives only for alias type 10 outside team
     * environments, and only when non-empty; a phone account created with a null name gets
     * displayName instead.
     */
    public static AccountImpl create(Environment environment, OptionalString masterToken, UserInfo2 userInfo, Stash stash,
            String name) {
        // The uid is built from the given environment and the uid value, and the environment
        // checks below read it back from the uid rather than from the argument.
        Uid uid = Uid.of(environment, userInfo.uidValue);
        Environment uidEnvironment = uid.environment;
        int aliasType = userInfo.primaryAliasType;
        if (uidEnvironment.isTeam()) {
            name = userInfo.normalizedDisplayLogin + "@yandex-team.ru";
        } else if (aliasType == 1 || aliasType == 5 || aliasType == 7 || aliasType == 12) {
            name = userInfo.normalizedDisplayLogin;
        } else if (aliasType == 6) {
            // Social accounts get the display name plus the numeric uid; for example displayName
            // Ann with uid 42 gives "Ann #42", so two social accounts sharing a display name still
            // get distinct names.
            name = userInfo.displayName + " #" + String.valueOf(uid.value);
        } else if (aliasType != 10) {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            name = userInfo.displayName;
        }
        // The marker is added after the fallback, so even a name taken from displayName carries
        // it; types 5 and 12 each get their own character.
        if (aliasType == 5) {
            name = name + " \ufe6b";
        } else if (aliasType == 12) {
            name = name + " \u2709";
        }
        // TESTING and TEAM_TESTING add a [TS] prefix, RC adds [RC], and every other environment
        // keeps the name as is; for example login bob in RC becomes "[RC] bob". String.valueOf
        // turns a null name into the text null instead of failing.
        String accountName = !uidEnvironment.equals(Environment.TESTING) && !uidEnvironment.equals(Environment.TEAM_TESTING)
                ? uidEnvironment.equals(Environment.RC) ? "[RC] ".concat(String.valueOf(name)) : name
                : "[TS] ".concat(String.valueOf(name));
        return new AccountImpl(accountName, uid, masterToken, userInfo, stash);
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Uid getUid() {
        return uid;
    }

    @Override
    public final OptionalString getMasterToken() {
        return masterToken;
    }

    @Override
    public final String getPrimaryDisplayName() {
        // Team accounts show the normalized login with the team mail suffix. Type 10 accounts
        // return the stored account name, including any environment prefix, and all other accounts
        // return displayName.
        if (uid.environment.isTeam()) {
            return this.userInfo.normalizedDisplayLogin + "@yandex-team.ru";
        }
        UserInfo2 userInfo = this.userInfo;
        if (userInfo.primaryAliasType != 10) {
            return userInfo.displayName;
        }
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class rather than an instanceof match, then compares the
        // fields one by one and stops at the first difference.
        if (this == o) {
            return true;
        }
        if (o != null && AccountImpl.class == o.getClass()) {
            AccountImpl other = (AccountImpl) o;
            if (!account.equals(other.account)) {
                return false;
            }
            if (!name.equals(other.name)) {
                return false;
            }
            if (!uid.equals(other.uid)) {
                return false;
            }
            if (!masterToken.equals(other.masterToken)) {
                return false;
            }
            if (!userInfo.equals(other.userInfo)) {
                return false;
            }
            if (!stash.equals(other.stash)) {
                return false;
            }
            return legacyAccountType.equals(other.legacyAccountType);
        }
        return false;
    }

    @Override
    public final String getSecondaryDisplayName() {
        // Only alias types 1, 5 and 7 outside team environments have a second line. It is the
        // default email if that differs from displayName, else the normalized login if that
        // differs. Otherwise, and for every other type, the result is null.
        if (uid.environment.isTeam()) {
            return null;
        }
        int aliasType = this.userInfo.primaryAliasType;
        if (aliasType == 1 || aliasType == 5 || aliasType == 7) {
            UserInfo2 userInfo = this.userInfo;
            String displayName = userInfo.displayName;
            String nativeDefaultEmail = userInfo.nativeDefaultEmail;
            String normalizedDisplayLogin = userInfo.normalizedDisplayLogin;
            if (nativeDefaultEmail != null && !nativeDefaultEmail.equals(displayName)) {
                return nativeDefaultEmail;
            }
            if (normalizedDisplayLogin != null && !normalizedDisplayLogin.equals(displayName)) {
                return normalizedDisplayLogin;
            }
        }
        return null;
    }

    @Override
    public final String getLogin() {
        // Type 10 returns the full account name, types 6 and 12 return an empty string, and team
        // accounts return the login with the team suffix. The rest return their normalized login,
        // or an empty string when it is null.
        int aliasType = this.userInfo.primaryAliasType;
        if (aliasType == 10) {
            return name;
        }
        if (aliasType != 6 && aliasType != 12) {
            if (uid.environment.isTeam()) {
                return this.userInfo.normalizedDisplayLogin + "@yandex-team.ru";
            }
            String normalizedDisplayLogin = this.userInfo.normalizedDisplayLogin;
            if (normalizedDisplayLogin == null) {
                return "";
            }
            return normalizedDisplayLogin;
        }
        return "";
    }

    @Override
    public final String getAvatarUrl() {
        return userInfo.avatarUrl;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, in the same order, using the usual
        // multiply-by-31 scheme, so accounts that are equal also hash equally.
        int result = account.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + uid.hashCode();
        result = result * 31 + masterToken.hashCode();
        result = result * 31 + userInfo.hashCode();
        result = result * 31 + stash.hashCode();
        result = result * 31 + legacyAccountType.hashCode();
        return result;
    }

    @Override
    public final boolean isAvatarEmpty() {
        return userInfo.isAvatarEmpty;
    }

    @Override
    public final String getSocialProviderCode() {
        UserInfo2 userInfo = this.userInfo;
        // The stash's mailish_social_code cell is used only for type 12 accounts that have no
        // provider code of their own; otherwise the user info's code is returned, and it may be
        // null.
        String socialProvider = userInfo.socialProviderCode;
        // External mail accounts keep their social code in the stash
        return socialProvider == null && userInfo.primaryAliasType == 12 ? stash.getCellValue("mailish_social_code") : socialProvider;
    }

    @Override
    public final int getPrimaryAliasType() {
        return userInfo.primaryAliasType;
    }

    @Override
    public final String getLegacyAccountType() {
        return legacyAccountType;
    }

    @Override
    public final Stash getStash() {
        return stash;
    }

    @Override
    public final AccountDetails toPassportAccount() {
        // The registered flag passed on is whether the master token holds a value, and the raw
        // birthday string is parsed by BirthdayParser here.
        UserInfo2 userInfo = this.userInfo;
        return new AccountDetails(uid, getPrimaryDisplayName(), getSecondaryDisplayName(), userInfo.avatarUrl,
                userInfo.isAvatarEmpty, userInfo.nativeDefaultEmail, userInfo.hasYandexoidLogin(), userInfo.isBetaTester,
                masterToken.value != null, stash, account, userInfo.primaryAliasType, getSocialProviderCode(),
                userInfo.hasPlus, userInfo.firstName, userInfo.lastName, BirthdayParser.parse(userInfo.birthday));
    }

    @Override
    @SuppressLint("VisibleForTests")
    public final AccountRecord toLegacyAccountRecord() {
        String name = this.name;
        // getOrDash lets a record be produced even when the master token has no value.
        String masterTokenValue = this.masterToken.getOrDash();
        String uidString = uid.serialize();
        UserInfo2 userInfo = this.userInfo;
        String body = userInfo.body;
        // The server's original JSON body is reused when present. Otherwise a body is rebuilt from
        // the parsed fields, writing optional strings only when non-empty and booleans only when
        // true, so readers must treat an absent key as empty or false.
        if (body == null) {
            try {
                JSONObject object = new JSONObject();
                object.put("uid", userInfo.uidValue);
                object.put("display_name", userInfo.displayName);
                if (!TextUtils.isEmpty(userInfo.normalizedDisplayLogin)) {
                    object.put("normalized_display_login", userInfo.normalizedDisplayLogin);
                }
                if (!TextUtils.isEmpty(userInfo.displayLogin)) {
                    object.put("display_login", userInfo.displayLogin);
                }
                object.put("primary_alias_type", userInfo.primaryAliasType);
                if (!TextUtils.isEmpty(userInfo.nativeDefaultEmail)) {
                    object.put("native_default_email", userInfo.nativeDefaultEmail);
                }
                object.put("avatar_url", userInfo.avatarUrl);
                if (userInfo.isAvatarEmpty) {
                    object.put("is_avatar_empty", true);
                }
                if (!TextUtils.isEmpty(userInfo.socialProviderCode)) {
                    object.put("social_provider", userInfo.socialProviderCode);
                }
                if (userInfo.hasPassword) {
                    object.put("has_password", true);
                }
                if (!TextUtils.isEmpty(userInfo.yandexoidLogin)) {
                    object.put("yandexoid_login", userInfo.yandexoidLogin);
                }
                if (userInfo.isBetaTester) {
                    object.put("is_beta_tester", true);
                }
                if (userInfo.hasPlus) {
                    object.put("has_plus", true);
                }
                if (userInfo.hasMusicSubscription) {
                    object.put("has_music_subscription", true);
                }
                if (!TextUtils.isEmpty(userInfo.firstName)) {
                    object.put("firstname", userInfo.firstName);
                }
                if (!TextUtils.isEmpty(userInfo.lastName)) {
                    object.put("lastname", userInfo.lastName);
                }
                if (!TextUtils.isEmpty(userInfo.birthday)) {
                    object.put("birthday", userInfo.birthday);
                }
                object.put("x_token_issued_at", userInfo.xTokenIssuedAt);
                body = object.toString();
            } catch (JSONException e) {
                // The checked JSONException becomes an unchecked RuntimeException, so callers need
                // not declare it.
                throw new RuntimeException("Json serialization has failed");
            }
        }
        UserInfo2 currentUserInfo = this.userInfo;
        // Meta encodes when the info was fetched together with its ETag, and extraData is the same
        // LegacyExtraData that getLegacyExtraData builds.
        String meta = UserInfo2.UserInfoFactory.encodeTag(currentUserInfo.retrievalTime, currentUserInfo.eTag);
        String stashString = stash.toJson();
        String legacyAccountType = this.legacyAccountType;
        String environment = uid.environment.serialize();
        String extraData = getLegacyExtraData().serialize();
        return new AccountRecord(name, masterTokenValue, uidString, body, meta, stashString, legacyAccountType,
                environment, extraData);
    }

    @Override
    public final boolean hasPlus() {
        return userInfo.hasPlus;
    }

    @Override
    public final boolean hasMusicSubscription() {
        return userInfo.hasMusicSubscription;
    }

    @Override
    public final String getFirstName() {
        return userInfo.firstName;
    }

    @Override
    public final String getNativeDefaultEmail() {
        return userInfo.nativeDefaultEmail;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AccountImpl.class.getSimpleName());
        sb.append('{');
        sb.append("account=");
        sb.append(account);
        sb.append(", name='");
        sb.append(name);
        sb.append('\'');
        sb.append(", uid=");
        sb.append(uid);
        sb.append(", masterToken=");
        sb.append(masterToken);
        sb.append(", userInfo=");
        sb.append(userInfo);
        sb.append(", stash=");
        sb.append(stash);
        sb.append(", legacyAccountType='");
        sb.append(legacyAccountType);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final String getDisplayLogin() {
        return userInfo.displayLogin;
    }

    public final LegacyExtraData getLegacyExtraData() {
        // Uses the same team-or-displayName rule as getPrimaryDisplayName, without the type 10
        // case. It copies the disk and mail PIN codes from the stash and always passes 0 as the
        // last value.
        String displayName = !uid.environment.isTeam() ? this.userInfo.displayName
                : this.userInfo.normalizedDisplayLogin + "@yandex-team.ru";
        UserInfo2 userInfo = this.userInfo;
        return new LegacyExtraData(userInfo.uidValue, displayName, userInfo.avatarUrl, userInfo.isAvatarEmpty,
                userInfo.hasYandexoidLogin(), userInfo.isBetaTester, stash.getValue("disk_pin_code"),
                stash.getValue("mail_pin_code"), 0L);
    }

    // AccountInfo's members under its names, from the ones above.
    @Override
    public final String getEmail() {
        return userInfo.nativeDefaultEmail;
    }

    @Override
    public final boolean isSocial() {
        return userInfo.primaryAliasType == 6;
    }

    @Override
    public final boolean isRegistered() {
        return masterToken.value != null;
    }

    @Override
    public final String getDisplayName() {
        return getPrimaryDisplayName();
    }

    @Override
    public final boolean isPhoneVerified() {
        return userInfo.primaryAliasType == 10;
    }

    @Override
    public final Stash getPersonalInfo() {
        return stash;
    }

    @Override
    public final AccountDetails getSessionInfo() {
        return toPassportAccount();
    }

    @Override
    public final AccountRecord getLoginInfo() {
        return toLegacyAccountRecord();
    }

    @Override
    public final int getFlags() {
        return userInfo.primaryAliasType;
    }

    @Override
    public final String getClientId() {
        // Always null; none of the fields hold a client id.
        return null;
    }

    @Override
    public final String getRefreshToken() {
        return null;
    }

    @Override
    public final String getSocialToken() {
        return legacyAccountType;
    }

    @Override
    public final String getCookie() {
        return getSocialProviderCode();
    }

    @Override
    public final OptionalString getOptionalString() {
        return masterToken;
    }

    @Override
    public final boolean isLite() {
        return userInfo.primaryAliasType == 5;
    }

    // getLegacyExtraData under the name the account operations call it by.
    public final LegacyExtraData buildUserData() {
        return getLegacyExtraData();
    }

    /** An account can sign in while it holds a master token. */
    @Override
    public final boolean isLoginable() {
        return masterToken.value != null;
    }
}
