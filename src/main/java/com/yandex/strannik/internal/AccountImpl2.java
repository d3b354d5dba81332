/*
 * Represents an account stored in the legacy format: a name, a Uid, an optional master token, a
 * legacy account type string and parsed extra data, with pin codes held as a Stash. fromLegacy
 * builds it from stored strings. The getters derive an email, a login, a social provider code and
 * a numeric flag value from the type string, the name and the extra data. Most members of the
 * modern account interface forward to these getters, and both full account records are assembled
 * from the same derived values.
 */
package com.yandex.strannik.internal;

import android.accounts.Account;

import com.yandex.auth.AuthModes;
import com.yandex.strannik.internal.client.AccountDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Account information for legacy users.
 */
public class AccountImpl2 implements AccountInfo {
    /**
     * Keys include the leading '@' because getCookie looks up the part of the name that starts at
     * its last '@'.
     */
    public static final Map<String, String> SOCIAL_DOMAINS;

    static {
        SOCIAL_DOMAINS = new HashMap<>();
        SOCIAL_DOMAINS.put("@vk.com", "vk");
        SOCIAL_DOMAINS.put("@fb.com", "fb");
        SOCIAL_DOMAINS.put("@tw.com", "tw");
        SOCIAL_DOMAINS.put("@mr.com", "mr");
        SOCIAL_DOMAINS.put("@gg.com", "gg");
        SOCIAL_DOMAINS.put("@ok.com", "ok");
    }

    public final Account account;
    public final String name;
    public final Uid uid;
    public final OptionalString masterToken;
    public final String legacyAccountType;
    public final LegacyExtraData legacyExtraData;
    public final Stash permissions;

    public AccountImpl2(
            String name,
            Uid uid,
            OptionalString masterToken,
            String legacyAccountType,
            LegacyExtraData legacyExtraData,
            Stash permissions) {
        // The Android Account is derived from the name alone, with the package name as its type,
        // so equals and hashCode comparing the name cover it too.
        this.account = new Account(name, PassportConstants.packageName);
        this.name = name;
        this.uid = uid;
        this.masterToken = masterToken;
        this.legacyAccountType = legacyAccountType;
        this.legacyExtraData = legacyExtraData;
        this.permissions = permissions;
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    public final String getDisplayName() {
        return name;
    }

    @Override
    public final Uid getUid() {
        return uid;
    }

    @Override
    public final OptionalString getOptionalString() {
        return masterToken;
    }

    @Override
    public final String getEmail() {
        // The extra data's login wins except for phone accounts; a null login or the phone type
        // falls back to the name.
        if (legacyExtraData.login != null && !this.legacyAccountType.equals("phone")) {
            return legacyExtraData.login;
        } else {
            return name;
        }
    }

    @Override
    public final String getLogin() {
        if (!name.equals(getEmail())) {
            return name;
        } else {
            return null;
        }
    }

    @Override
    public final String getName() {
        // Social and external mail accounts report an empty name rather than null.
        if ("social".equals(legacyAccountType) || "external_mail".equals(legacyAccountType)) {
            return "";
        } else {
            return name;
        }
    }

    @Override
    public final String getAvatarUrl() {
        return legacyExtraData.avatarUrl;
    }

    @Override
    public final boolean isPhoneVerified() {
        // A missing phoneVerified value counts as false instead of failing on unboxing.
        return legacyExtraData.phoneVerified != null && legacyExtraData.phoneVerified;
    }

    @Override
    public final boolean isSocial() {
        return false;
    }

    @Override
    public final boolean isLite() {
        return false;
    }

    @Override
    public final String getCookie() {
        if (!legacyAccountType.equals("social")) {
            return null;
        }
        if (name.contains("@")) {
            String domainSuffix = name.substring(name.lastIndexOf('@'));
            return SOCIAL_DOMAINS.get(domainSuffix);
        } else {
            return null;
        }
    }

    @Override
    public final String getClientId() {
        return null;
    }

    @Override
    public final int getFlags() {
        switch (legacyAccountType) {
            case "social": {
                return 6;
            }
            case "phone": {
                return 10;
            }
            case "external_mail": {
                return 12;
            }
            case "team": {
                return 1;
            }
            case "login":
            default: {
                if (uid.value >= 1130000000000000L) {
                    return 7;
                }
                return name.contains("@") ? 5 : 1;
            }
        }
    }

    @Override
    public final OptionalString getMasterToken() {
        return masterToken;
    }

    @Override
    public final String getRefreshToken() {
        return null;
    }

    @Override
    public final String getSocialToken() {
        // Returns the legacy account type string itself, not a token.
        return legacyAccountType;
    }

    @Override
    public final Stash getPersonalInfo() {
        return permissions;
    }

    @Override
    public final AccountDetails getSessionInfo() {
        // Nullable Boolean flags from the extra data are unboxed with false for null, and the
        // master-token argument is true only when a token value is present.
        return new AccountDetails(
                uid,
                getEmail(),
                getLogin(),
                legacyExtraData.avatarUrl,
                isPhoneVerified(),
                null,
                legacyExtraData.socialFlag == null ? false : legacyExtraData.socialFlag,
                legacyExtraData.registered == null ? false : legacyExtraData.registered,
                masterToken.value != null,
                permissions,
                account,
                getFlags(),
                null,
                false,
                null,
                null,
                null);
    }

    @Override
    public final AccountRecord getLoginInfo() {
        // Only the name, master token, type, environment value and rebuilt extra data are passed;
        // the other four slots stay null.
        return new AccountRecord(
                name,
                masterToken.getOrDash(),
                null,
                null,
                null,
                null,
                legacyAccountType,
                uid.environment.getValue(),
                legacyExtraData.build());
    }

    public static AccountImpl2 fromLegacy(
            String name,
            String masterToken,
            String legacyExtraDataString,
            String legacyAccountType,
            String environmentString) {
        // Unparseable extra data or a missing uid makes the conversion log and return null, so
        // callers must handle a null account.
        LegacyExtraData legacyExtraData = LegacyExtraData.fromString(legacyExtraDataString);
        if (legacyExtraData == null) {
            Logger.log("r", "from: invalid legacy extra data");
            return null;
        }

        if (legacyExtraData.uid == null) {
            Logger.log("r", "from: unknown uid");
            return null;
        }

        // The type string goes to its mode and back, so the stored type is the name AuthModes
        // gives that mode rather than the raw input. The same mode also helps choose the
        // Environment of the uid.
        int mode = AuthModes.modeFromName(legacyAccountType);
        Uid uid = Uid.of(
                Environment.from(mode, environmentString, name),
                legacyExtraData.uid.longValue());
        OptionalString masterTokenOpt = OptionalString.of(masterToken);
        legacyAccountType = AuthModes.nameFromMode(mode);
        // Both pin codes from the extra data become the permissions Stash.
        Stash stash = Stash.fromPinCodes(legacyExtraData.pinCode, legacyExtraData.pinCode2);
        return new AccountImpl2(name, uid, masterTokenOpt, legacyAccountType, legacyExtraData, stash);
    }

    @Override
    public boolean equals(Object o) {
        // Permissions and the Android Account are left out of the comparison, so accounts that
        // differ only in permissions are equal; hashCode uses the same five fields to stay
        // consistent.
        if (this == o) return true;
        if (o == null || AccountImpl2.class != o.getClass()) return false;

        AccountImpl2 that = (AccountImpl2) o;

        if (!name.equals(that.name)) return false;
        if (!uid.equals(that.uid)) return false;
        if (!masterToken.equals(that.masterToken)) return false;
        if (!legacyAccountType.equals(that.legacyAccountType)) return false;
        return legacyExtraData.equals(that.legacyExtraData);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + uid.hashCode();
        result = 31 * result + masterToken.hashCode();
        result = 31 * result + legacyAccountType.hashCode();
        result = 31 * result + legacyExtraData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(AccountImpl2.class.getSimpleName());
        sb.append('{');
        sb.append("name='").append(name).append('\'');
        sb.append(", uid=").append(uid);
        sb.append(", masterToken=").append(masterToken);
        sb.append(", legacyAccountType='").append(legacyAccountType).append('\'');
        sb.append(", legacyExtraData=").append(legacyExtraData);
        sb.append('}');
        return sb.toString();
    }

    // The modern account's members under their names, from the ones above.
    @Override
    public final String getPrimaryDisplayName() {
        return getDisplayName();
    }

    @Override
    public final String getSecondaryDisplayName() {
        return getLogin();
    }

    @Override
    public final boolean isAvatarEmpty() {
        // Only a null avatar URL counts as empty; an empty string does not.
        return legacyExtraData.avatarUrl == null;
    }

    @Override
    public final String getSocialProviderCode() {
        return getCookie();
    }

    @Override
    public final int getPrimaryAliasType() {
        return getFlags();
    }

    @Override
    public final String getLegacyAccountType() {
        return legacyAccountType;
    }

    @Override
    public final Stash getStash() {
        return permissions;
    }

    @Override
    public final AccountDetails toPassportAccount() {
        return getSessionInfo();
    }

    @Override
    public final AccountRecord toLegacyAccountRecord() {
        return getLoginInfo();
    }

    @Override
    public final boolean hasPlus() {
        return false;
    }

    @Override
    public final boolean hasMusicSubscription() {
        return false;
    }

    @Override
    public final String getFirstName() {
        return null;
    }

    @Override
    public final String getNativeDefaultEmail() {
        return getEmail();
    }

    @Override
    public final String getDisplayLogin() {
        return getLogin();
    }

    @Override
    public final boolean isRegistered() {
        return legacyExtraData.registered != null && legacyExtraData.registered;
    }

    /** An account can sign in while it holds a master token. */
    @Override
    public final boolean isLoginable() {
        return masterToken.value != null;
    }
}
