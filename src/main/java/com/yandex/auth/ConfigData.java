/*
 * Holds configuration fields for an auth flow and turns them into account-library request objects.
 * from() restores an instance from Java-serialized bytes, either raw or stored in a Bundle under
 * KEY_CONFIG, and returns null when it cannot. toLoginProperties() builds login settings around an
 * AccountFilter made by toFilter(). toProperties() builds an AccountRequest with client
 * credentials for each environment the fields allow. Both builders read the credential pairs,
 * mServices and the mAuthMode bit set through the same environment checks, so changing a field
 * changes the filter and the credentials together.
 */
package com.yandex.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.country.ListParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;

public class ConfigData implements Serializable {

    public static final String TAG = ConfigData.class.getSimpleName();

    /**
     * Must stay unchanged so that byte arrays written earlier still deserialize; a mismatch makes
     * readObject throw InvalidClassException, an IOException, so from() returns null.
     */
    public static final long serialVersionUID = -6198543586016091535L;

    /**
     * Bundle key whose byte-array value from(Bundle) deserializes.
     */
    public static final String KEY_CONFIG = "config";

    /**
     * Java serialization writes enum constants by name, so renaming or removing a constant stops
     * stored configs that use it from deserializing.
     */
    public enum Service {
        LOGIN,
        TEAM,
        PAYMENT
    }

    public enum Affinity {
        PROD,
        TEST
    }

    public enum Theme {
        DARK,
        LIGHT,
        KIT,
        ERIKA_LIGHT,
        ERIKA,
        MUSIC,
        MUSIC_UA
    }

    public String mDeviceId;
    public String mClientId;
    public String mClientSecret;
    public String mYtClientId;
    public String mYtClientSecret;

    public String mRegistratorHost;
    public String mOauthHost;
    public String mPaymentOauthHost;
    public String mYtOauthHost;
    public String mEulaUrl;

    public boolean mOauthSecure = true;
    public boolean mYtOauthSecure = true;
    public boolean mPaymentOauthSecure = true;

    public String mAccountContractAuthority;
    public String mClientAuthority = null;

    public String mPaymentClientId;
    public String mPaymentClientSecret;

    public String mXtokenClientId;
    public String mXtokenClientSecret;

    public String mYtXtokenClientId;
    public String mYtXtokenClientSecret;

    public Affinity mAffinity;
    /**
     * Bit set of AuthModes flags, read with both equalsMode (exact value) and hasFlag (bit test);
     * defaults to FLAG_LOGIN, value 2.
     */
    public int mAuthMode = AuthModes.FLAG_LOGIN;

    public Theme mTheme = Theme.LIGHT;
    public String mPackageName;
    public String mAppVersion;
    public String mClid;
    public String mGeoLocation;
    public boolean mSkipAccountList = false;
    public boolean mSkipSingleAccount = false;
    public boolean mShowSelectedAccount = false;
    public String mSelectedAccount = null;
    public boolean mRegistrationPhoneRecoveryOnly = false;

    public boolean mIsDebugApp;

    public byte[] mCaptchaImage;
    public String mCaptchaKey;
    public String mCaptchaAnswer;
    public String mSelectedPassword;

    public String mUuid;

    public int mErrorCode;
    public String mErrorMessage;

    public Service[] mServices;
    public boolean mKit = false;

    public String mRetailToken = null;

    public boolean mUidRequired;
    public boolean mHandleLinksSelf = false;

    /**
     * Returns null for a null bundle or a missing KEY_CONFIG entry; otherwise the result of the
     * byte-array overload.
     */
    public static ConfigData from(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return null;
        }
        byte[] serializedProperties = savedInstanceState.getByteArray(KEY_CONFIG);
        if (serializedProperties == null) {
            return null;
        }
        return from(serializedProperties);
    }

    /**
     * Returns null after logging when the bytes are not a readable serialized object or name an
     * unknown class. Closing the ObjectInputStream also closes the wrapped ByteArrayInputStream,
     * and a failure while closing is ignored.
     */
    public static ConfigData from(byte[] serializedConfig) {
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(serializedConfig);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (ConfigData) objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.error(TAG, "from: can't deserialize legacy config", e);
        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Affinity TEST selects TESTING; PROD and a null affinity both select PRODUCTION.
     */
    private Environment getNonTeamEnvironment() {
        if (mAffinity != null && mAffinity == Affinity.TEST) {
            return Environment.TESTING;
        }
        return Environment.PRODUCTION;
    }

    private Environment getTeamEnvironment() {
        return Environment.TEAM_PRODUCTION;
    }

    /**
     * Needs both main credentials, a mode that is not exactly FLAG_TEAM, and LOGIN among
     * mServices. Mode 6 (TEAM|LOGIN) passes the mode test, mode 4 fails it.
     */
    private boolean isNonTeamEnvironmentAllowed() {
        if (mClientId != null && mClientSecret != null && !AuthModes.equalsMode(mAuthMode, AuthModes.FLAG_TEAM)) {
            if (mServices != null && Arrays.asList(mServices).contains(Service.LOGIN)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the non-team check this tests the team bit, so modes 4 and 6 both qualify if the team
     * credentials are set and mServices contains TEAM.
     */
    private boolean isTeamEnvironmentAllowed() {
        if (mYtClientId != null && mYtClientSecret != null && AuthModes.hasFlag(mAuthMode, AuthModes.FLAG_TEAM)) {
            if (mServices != null && Arrays.asList(mServices).contains(Service.TEAM)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With both environments allowed the non-team one is primary and team is secondary. Team alone
     * is primary only if team is allowed. Otherwise, including when neither is allowed, the
     * non-team environment is primary.
     */
    private AccountFilter toFilter() {
        final boolean yaTeamEnabled = isTeamEnvironmentAllowed();
        final boolean yaLoginEnabled = isNonTeamEnvironmentAllowed();
        final int authMode = mAuthMode;
        AccountFilter.Builder filterBuilder = new AccountFilter.Builder();

        if (yaTeamEnabled && yaLoginEnabled) {
            filterBuilder.setPrimaryEnvironment(getNonTeamEnvironment());
            filterBuilder.secondaryEnvironment = getTeamEnvironment();
        } else if (yaTeamEnabled) {
            filterBuilder.setPrimaryEnvironment(getTeamEnvironment());
        } else {
            filterBuilder.setPrimaryEnvironment(getNonTeamEnvironment());
        }
        // Mode exactly 16 (PHONE) gives a phone-only filter and skips the other flags. Mode 24
        // (PHONE|SOCIAL) instead includes phonish accounts and keeps social ones. Mode 2 excludes
        // social accounts.
        if (AuthModes.equalsMode(authMode, AuthModes.FLAG_PHONE)) {
            filterBuilder.onlyPhonish = true;
        } else {
            if (AuthModes.hasFlag(authMode, AuthModes.FLAG_PHONE)) {
                filterBuilder.includePhonish = true;
            }
            if (AuthModes.hasFlag(authMode, AuthModes.FLAG_EXTERNAL_MAIL)) {
                filterBuilder.includeMailish = true;
            }
            if (!AuthModes.hasFlag(authMode, AuthModes.FLAG_SOCIAL)) {
                filterBuilder.excludeSocial = true;
            }
        }
        return filterBuilder.build();
    }

    /**
     * A non-empty suggestedAccount takes precedence over mSelectedAccount as the login hint. Only
     * Theme.DARK is mapped; every other theme keeps the builder's default. forceNew only ever
     * turns forceLogin on.
     */
    public LoginProperties toLoginProperties(boolean forceNew, String suggestedAccount) {
        LoginProperties.Builder loginPropertiesBuilder = new LoginProperties.Builder();
        loginPropertiesBuilder.setFilter(toFilter());
        loginPropertiesBuilder.source = "passport/legacy_am";
        if (mPackageName != null) {
            loginPropertiesBuilder.applicationPackageName = mPackageName;
            loginPropertiesBuilder.applicationVersion = ListParser.formatVersion(mAppVersion);
        }
        if (mTheme == Theme.DARK) {
            loginPropertiesBuilder.setTheme(PassportTheme.DARK);
        }
        if (!TextUtils.isEmpty(suggestedAccount)) {
            loginPropertiesBuilder.loginHint = suggestedAccount;
        } else if (mSelectedAccount != null) {
            loginPropertiesBuilder.loginHint = mSelectedAccount;
        }
        if (forceNew) {
            loginPropertiesBuilder.forceLogin = true;
        }
        return loginPropertiesBuilder.build();
    }

    /**
     * Non-team credentials are set whenever both main strings exist, regardless of mServices or
     * mAuthMode. Team credentials also need isTeamEnvironmentAllowed(). With neither set the
     * method returns null instead of a request.
     */
    public AccountRequest toProperties() {
        AccountRequest.PassportPropertiesBuilderImpl propertiesBuilder = new AccountRequest.PassportPropertiesBuilderImpl();
        boolean environmentInitialized = false;
        if (mClientId != null && mClientSecret != null) {
            propertiesBuilder.setCredentials(getNonTeamEnvironment(),
                    new ClientCredentials2(mClientId, mClientSecret));
            environmentInitialized = true;
        }
        if (mYtClientId != null && mYtClientSecret != null && isTeamEnvironmentAllowed()) {
            propertiesBuilder.setCredentials(getTeamEnvironment(),
                    new ClientCredentials2(mYtClientId, mYtClientSecret));
            environmentInitialized = true;
        }
        if (!environmentInitialized) {
            return null;
        }

        if (mPackageName != null) {
            propertiesBuilder.applicationPackageName = mPackageName;
            propertiesBuilder.applicationVersion = ListParser.formatVersion(mAppVersion);
        }
        if (mClid != null) {
            propertiesBuilder.clid = mClid;
        }
        if (mGeoLocation != null) {
            propertiesBuilder.geoLocation = mGeoLocation;
        }

        return propertiesBuilder.build();
    }

}
