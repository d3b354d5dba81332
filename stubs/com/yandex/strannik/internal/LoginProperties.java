package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportEnvironment;
import com.yandex.strannik.api.PassportFilter;
import com.yandex.strannik.api.PassportLoginProperties;
import com.yandex.strannik.api.PassportSocialConfiguration;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.api.UserCredentials;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the sign-in SDK's LoginProperties (the maker's class, missing from the checkout):
// what a sign-in is asked for (the account filter, theme, a preselected account, a login hint,
// the calling app) as the router and the sign-in screens read it. The SDK's screens read some
// values under more than one name; those fields hold the same value.
public final class LoginProperties implements Parcelable, PassportLoginProperties {
    private static final String KEY = "passport-login-properties";

    public static final Parcelable.Creator<LoginProperties> CREATOR = new Parcelable.Creator<LoginProperties>() {
        @Override
        public LoginProperties createFromParcel(Parcel in) {
            ClassLoader loader = LoginProperties.class.getClassLoader();
            LoginProperties properties = new LoginProperties(in.readString(), in.readString(),
                    (AccountFilter) in.readParcelable(loader), PassportTheme.valueOf(in.readString()),
                    (AnimationTheme) in.readParcelable(loader), (Uid) in.readParcelable(loader), in.readString(),
                    in.readInt() != 0, in.readInt() != 0, null, in.readString(), in.readInt() != 0,
                    (UserCredentials) in.readParcelable(loader), (SocialRegistrationProperties) in.readParcelable(loader),
                    (VisualProperties) in.readParcelable(loader), (BindPhoneProperties) in.readParcelable(loader), null);
            return properties;
        }

        @Override
        public LoginProperties[] newArray(int size) {
            return new LoginProperties[size];
        }
    };

    public static final BundleFactory Companion = new BundleFactory();
    public static final BundleFactory BundleFactory = Companion;

    public final String applicationPackageName;
    public final String applicationId;
    public final String applicationVersion;
    public final String applicationName;
    public final AccountFilter filter;
    public final AccountFilter accountFilter;
    public final PassportTheme theme;
    public final AnimationTheme animationTheme;
    public final Uid selectedUid;
    public final Uid uid;
    public final String loginHint;
    public final String login;
    public final String hintLogin;
    public final boolean isAdditionOnlyRequired;
    public final boolean forceRelogin;
    public final boolean isRegistrationOnlyRequired;
    public final boolean forceNativeLogin;
    public final PassportSocialConfiguration socialConfiguration;
    public final String source;
    public final String authAccount;
    public final boolean isFromAuthSdk;
    public final boolean isSocialSignIn;
    public final boolean fromAuthSdk;
    public final UserCredentials userCredentials;
    public final UserCredentials credentials;
    public final SocialRegistrationProperties socialRegistrationProperties;
    public final VisualProperties visualProperties;
    public final UiProperties uiProperties;
    public final BindPhoneProperties bindPhoneProperties;
    public final BindPhoneProperties bindPhone;
    public final Map<String, String> analyticsParams;
    public final Uid hintAccount;
    public final boolean domikRequired;
    public final boolean domikForced;
    public final boolean retryRegistration;
    public final boolean authFlag;
    public final Settings settings;
    public final SourceProperties sourceProperties;

    public LoginProperties(String applicationPackageName, String applicationVersion, AccountFilter filter,
                           PassportTheme theme, AnimationTheme animationTheme, Uid selectedUid, String loginHint,
                           boolean isAdditionOnlyRequired, boolean isRegistrationOnlyRequired,
                           PassportSocialConfiguration socialConfiguration, String source, boolean isFromAuthSdk,
                           UserCredentials userCredentials, SocialRegistrationProperties socialRegistrationProperties,
                           VisualProperties visualProperties, BindPhoneProperties bindPhoneProperties,
                           Map<String, String> analyticsParams) {
        this.applicationPackageName = applicationPackageName;
        this.applicationId = applicationPackageName;
        this.applicationVersion = applicationVersion;
        this.applicationName = applicationVersion;
        this.filter = filter;
        this.accountFilter = filter;
        this.theme = theme == null ? PassportTheme.LIGHT : theme;
        this.animationTheme = animationTheme;
        this.selectedUid = selectedUid;
        this.uid = selectedUid;
        this.loginHint = loginHint;
        this.login = loginHint;
        this.hintLogin = loginHint;
        this.isAdditionOnlyRequired = isAdditionOnlyRequired;
        this.forceRelogin = isAdditionOnlyRequired;
        this.isRegistrationOnlyRequired = isRegistrationOnlyRequired;
        this.forceNativeLogin = isRegistrationOnlyRequired;
        this.socialConfiguration = socialConfiguration;
        this.source = source;
        this.authAccount = source;
        this.isFromAuthSdk = isFromAuthSdk;
        this.isSocialSignIn = isFromAuthSdk;
        this.fromAuthSdk = isFromAuthSdk;
        this.userCredentials = userCredentials;
        this.credentials = userCredentials;
        this.socialRegistrationProperties = socialRegistrationProperties;
        this.visualProperties = visualProperties;
        this.uiProperties = new UiProperties(visualProperties);
        this.bindPhoneProperties = bindPhoneProperties;
        this.bindPhone = bindPhoneProperties;
        this.analyticsParams = analyticsParams == null ? new HashMap<String, String>() : analyticsParams;
        this.hintAccount = selectedUid;
        this.domikRequired = isAdditionOnlyRequired || isRegistrationOnlyRequired;
        this.domikForced = userCredentials != null;
        this.retryRegistration = isRegistrationOnlyRequired;
        this.authFlag = isFromAuthSdk;
        this.settings = new Settings(false);
        this.sourceProperties = new SourceProperties(null);
    }

    public static LoginProperties fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static boolean isBundle(Bundle bundle) {
        return bundle.containsKey(KEY);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    public String getSource() {
        return source;
    }

    public String getLoginHint() {
        return loginHint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(applicationPackageName);
        parcel.writeString(applicationVersion);
        parcel.writeParcelable(filter, flags);
        parcel.writeString(theme.name());
        parcel.writeParcelable(animationTheme, flags);
        parcel.writeParcelable(selectedUid, flags);
        parcel.writeString(loginHint);
        parcel.writeInt(isAdditionOnlyRequired ? 1 : 0);
        parcel.writeInt(isRegistrationOnlyRequired ? 1 : 0);
        parcel.writeString(source);
        parcel.writeInt(isFromAuthSdk ? 1 : 0);
        parcel.writeParcelable(userCredentials, flags);
        parcel.writeParcelable(socialRegistrationProperties, flags);
        parcel.writeParcelable(visualProperties, flags);
        parcel.writeParcelable(bindPhoneProperties, flags);
    }

    public static final class BundleFactory {
        public LoginProperties fromBundle(Bundle bundle) {
            bundle.setClassLoader(LoginProperties.class.getClassLoader());
            LoginProperties properties = bundle.getParcelable(KEY);
            if (properties == null) {
                throw new IllegalStateException("Bundle has no LoginProperties");
            }
            return properties;
        }
    }

    /** The screen options the sign-in screens read, from the visual properties. */
    public static final class UiProperties {
        public final String message;
        public final boolean autoRegistration;
        public final boolean socialDisabled;
        public final String customTemplate;
        public final LoginType loginType;
        public final PasswordSettings passwordSettings;

        UiProperties(VisualProperties visual) {
            this.message = visual == null ? null : visual.authMessage;
            this.autoRegistration = visual != null && visual.autoStartRegistration;
            this.socialDisabled = visual != null && !visual.socialAuthorizationEnabled;
            this.customTemplate = visual == null ? null : visual.registrationMessage;
            this.loginType = LoginType.LOGIN_OR_PHONE;
            this.passwordSettings = new PasswordSettings(false);
        }
    }

    public enum LoginType {
        LOGIN, PHONE, LOGIN_OR_PHONE
    }

    public static final class PasswordSettings {
        public final boolean forgotPasswordHidden;

        public PasswordSettings(boolean forgotPasswordHidden) {
            this.forgotPasswordHidden = forgotPasswordHidden;
        }

        public boolean isForgotPasswordHidden() {
            return forgotPasswordHidden;
        }
    }

    public static final class Settings {
        public final boolean enabled;

        public Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class SourceProperties {
        public final String target;

        public SourceProperties(String target) {
            this.target = target;
        }
    }

    public static class Builder implements PassportLoginProperties.Builder {
        public String applicationPackageName;
        public String applicationVersion;
        public AccountFilter filter;
        public PassportTheme theme = PassportTheme.LIGHT;
        public AnimationTheme animationTheme;
        public Uid selectedUid;
        public String loginHint;
        public boolean forceLogin;
        public boolean isRegistrationOnlyRequired;
        public PassportSocialConfiguration socialConfiguration;
        public String source;
        public boolean isFromAuthSdk;
        public UserCredentials userCredentials;
        public SocialRegistrationProperties socialRegistrationProperties;
        public VisualProperties visualProperties;
        public BindPhoneProperties bindPhoneProperties;
        public Map<String, String> analyticsParams;
        public boolean enabled;

        public Builder() {
        }

        /** A builder that starts from the values of the given properties. */
        public Builder(LoginProperties source) {
            this.applicationPackageName = source.applicationPackageName;
            this.applicationVersion = source.applicationVersion;
            this.filter = source.filter;
            this.theme = source.theme;
            this.animationTheme = source.animationTheme;
            this.selectedUid = source.selectedUid;
            this.loginHint = source.loginHint;
            this.forceLogin = source.isAdditionOnlyRequired;
            this.isRegistrationOnlyRequired = source.isRegistrationOnlyRequired;
            this.socialConfiguration = source.socialConfiguration;
            this.source = source.source;
            this.isFromAuthSdk = source.isFromAuthSdk;
            this.userCredentials = source.userCredentials;
            this.socialRegistrationProperties = source.socialRegistrationProperties;
            this.visualProperties = source.visualProperties;
            this.bindPhoneProperties = source.bindPhoneProperties;
            this.analyticsParams = source.analyticsParams;
        }

        @Override
        public Builder setFilter(PassportFilter filter) {
            this.filter = (AccountFilter) filter;
            return this;
        }

        public Builder setAccountsFilter(PassportFilter filter) {
            return setFilter(filter);
        }

        public Builder setTheme(PassportTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder setUid(Uid uid) {
            this.selectedUid = uid;
            return this;
        }

        public Builder selectAccount(Uid uid) {
            return setUid(uid);
        }

        @Override
        public LoginProperties build() {
            if (filter == null) {
                throw new IllegalStateException("You must set filter");
            }
            return new LoginProperties(applicationPackageName, applicationVersion, filter, theme, animationTheme,
                    selectedUid, loginHint, forceLogin, isRegistrationOnlyRequired, socialConfiguration, source,
                    isFromAuthSdk, userCredentials, socialRegistrationProperties,
                    // Without visual properties of its own the sign-in shows the default ones.
                    visualProperties != null ? visualProperties : new VisualProperties.Builder().create(),
                    bindPhoneProperties, analyticsParams);
        }
    }
}
