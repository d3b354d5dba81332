package com.yandex.strannik.internal;

import com.yandex.strannik.api.PassportCredentials;
import com.yandex.strannik.api.PassportEnvironment;
import com.yandex.strannik.api.PassportProperties;
import com.yandex.strannik.api.PassportPushTokenProvider;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

// Stand-in for the sign-in SDK's Properties (the maker's class, missing from the checkout): the app's
// sign-in settings, the OAuth client credentials per environment, the backend host override, the
// HTTP client builder and the push settings.
public final class AccountRequest implements PassportProperties {
    public final Map<Environment, ClientCredentials2> credentialsMap;
    public final OkHttpClient.Builder okHttpClientBuilder;
    public final String backendHost;
    public final String packageName;
    public final String packageSignature;
    public final LoginProperties loginProperties;
    public final PassportPushTokenProvider pushTokenProvider;
    public final boolean pushNotificationsEnabled;
    /** The app's own terms of use and privacy policy pages, shown under the sign-up form; null: the sign-in service's. */
    public String userAgreementUrl;
    public String privacyPolicyUrl;

    public AccountRequest(Map<Environment, ClientCredentials2> credentialsMap, OkHttpClient.Builder okHttpClientBuilder,
                          String backendHost, String packageName, String packageSignature,
                          LoginProperties loginProperties, PassportPushTokenProvider pushTokenProvider,
                          boolean pushNotificationsEnabled) {
        this.credentialsMap = credentialsMap;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.backendHost = backendHost;
        this.packageName = packageName;
        this.packageSignature = packageSignature;
        this.loginProperties = loginProperties;
        this.pushTokenProvider = pushTokenProvider;
        this.pushNotificationsEnabled = pushNotificationsEnabled;
    }

    /** The client credentials for an environment, or null when the app set none. */
    public ClientCredentials2 getClientCredentials(Environment environment) {
        return credentialsMap.get(environment);
    }

    public ClientCredentials2 getCredentials(Environment environment) {
        return getClientCredentials(environment);
    }

    public StringPair findPair(Environment environment) {
        return getClientCredentials(environment);
    }

    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClientBuilder;
    }

    public PassportPushTokenProvider getPushTokenProvider() {
        return pushTokenProvider;
    }

    public boolean isPushNotificationsEnabled() {
        return pushNotificationsEnabled && pushTokenProvider != null;
    }

    /** The builder Passport.createPassportPropertiesBuilder hands out. */
    public static final class PassportPropertiesBuilderImpl implements PassportProperties.Builder {
        private final Map<Environment, ClientCredentials2> credentialsMap = new HashMap<>();
        private OkHttpClient.Builder okHttpClientBuilder;
        private String backendHost;
        private LoginProperties loginProperties;
        private PassportPushTokenProvider pushTokenProvider;
        /** The calling application's package and version, clid and geo location (legacy com.yandex.auth.ConfigData). */
        public String applicationPackageName;
        public String applicationVersion;
        public String clid;
        public String geoLocation;
        private String userAgreementUrl;
        private String privacyPolicyUrl;

        @Override
        public PassportPropertiesBuilderImpl setCredentials(PassportEnvironment environment, PassportCredentials credentials) {
            credentialsMap.put(Environment.from(environment), ClientCredentials2.fromCredentials(credentials));
            return this;
        }

        public PassportPropertiesBuilderImpl setOkHttpClientBuilder(OkHttpClient.Builder builder) {
            this.okHttpClientBuilder = builder;
            return this;
        }

        public PassportPropertiesBuilderImpl setBackendHost(String backendHost) {
            this.backendHost = backendHost;
            return this;
        }

        public PassportPropertiesBuilderImpl setDefaultLoginProperties(LoginProperties loginProperties) {
            this.loginProperties = loginProperties;
            return this;
        }

        public PassportPropertiesBuilderImpl setPushTokenProvider(PassportPushTokenProvider provider) {
            this.pushTokenProvider = provider;
            return this;
        }

        public PassportPropertiesBuilderImpl setUserAgreementUrl(String url) {
            this.userAgreementUrl = url;
            return this;
        }

        public PassportPropertiesBuilderImpl setPrivacyPolicyUrl(String url) {
            this.privacyPolicyUrl = url;
            return this;
        }

        @Override
        public AccountRequest build() {
            if (credentialsMap.isEmpty()) {
                throw new IllegalStateException("You must set at least one pair of client credentials");
            }
            // Without a host of its own the app's setting (passport.backend.url) gives the backend address.
            String host = backendHost != null ? backendHost : System.getProperty("passport.backend.url");
            AccountRequest properties = new AccountRequest(credentialsMap, okHttpClientBuilder != null ? okHttpClientBuilder : new OkHttpClient.Builder(),
                    host, applicationPackageName, null, loginProperties, pushTokenProvider, pushTokenProvider != null);
            properties.userAgreementUrl = userAgreementUrl;
            properties.privacyPolicyUrl = privacyPolicyUrl;
            return properties;
        }
    }
}
