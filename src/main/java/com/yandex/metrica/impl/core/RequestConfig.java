/*
 * Holds the identifiers and the device, locale, screen and app values sent with a request,
 * together with fixed platform and protocol constants. Identifier setters ignore empty text, and
 * the identifier and model getters turn null into "". Screen, app key, app id, level and region
 * getters read through startupInfo, which the nested builder sets. The builder assembles a config
 * from a ConfigHolder, which pairs a SessionState with ConfigArgs parameters.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.metrica.DeviceType;

import java.util.Locale;

/**
 * Data class stores current session's settings
 * and nested classes to build them
 */
public class RequestConfig {
    public String sessionKey;
    public String installId;
    public String uuid;
    public String deviceId;
    public String yandexUuid;
    public String locale;
    /**
     * Locale.US keeps the lowercase conversion independent of the device's default locale.
     */
    public String deviceType = DeviceType.PHONE.name().toLowerCase(Locale.US);
    public String advertisingId;
    public String model;
    public String appVersionName;
    /**
     * Read once from FingerprintProvider when the object is created.
     */
    public String fingerprint = FingerprintProvider.getFingerprint();

    public com.yandex.metrica.impl.ac.CounterConfigProvider.CounterConfig counterConfig;

    public final String sdkVersion = "3.7.1";
    public final String buildNumber = "60964";
    public final String sdkPrefix = TextUtils.isEmpty("") ? "internal" : "internal_";
    public final String platform = "android";
    public final String protocolVersion = "2";

    public MediaRow startupInfo;
    public SessionState session;

    public com.yandex.metrica.impl.ac.CounterConfigProvider.CounterConfig getCounterConfig() {
        return counterConfig;
    }

    public void setCounterConfig(com.yandex.metrica.impl.ac.CounterConfigProvider.CounterConfig counterConfig) {
        this.counterConfig = counterConfig;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSession(SessionState session) {
        this.session = session;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setStartupInfo(MediaRow props) {
        this.startupInfo = props;
    }

    /**
     * Null or empty input is ignored, so an earlier value stays; the device id, uuid, Yandex uuid
     * and advertising id setters follow the same rule.
     */
    public void setInstallId(String installId) {
        if (!TextUtils.isEmpty(installId)) {
            this.installId = installId;
        }
    }

    public void setDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            this.deviceId = deviceId;
        }
    }

    public synchronized void setUuid(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            this.uuid = uuid;
        }
    }

    public synchronized void setYandexUuid(String yandexUuid) {
        if (!TextUtils.isEmpty(yandexUuid)) {
            this.yandexUuid = yandexUuid;
        }
    }

    public synchronized void setAdvertisingId(String advertisingId) {
        if (!TextUtils.isEmpty(advertisingId)) {
            this.advertisingId = advertisingId;
        }
    }

    /**
     * Unlike the identifier setters, this stores null or empty values as given.
     */
    public synchronized void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Getters turn a null uuid or advertising id into "" before the check, while sessionKey is
     * passed as stored; the result is the negation of ValidationUtils.areAllPresent over the
     * three.
     */
    public synchronized boolean isChanged() {
        return !ValidationUtils.areAllPresent(getUuid(), getAdvertisingId(), sessionKey);
    }

    public void setLocale(String value) {
        locale = value;
    }

    /**
     * Needs startupInfo set, as buildConfig does; without it, this and the other startupInfo
     * getters throw NullPointerException.
     */
    public String getStartupIdentifier() {
        return ValueUtils.getOrDefault(startupInfo.startupIdentifier, "");
    }

    public String getLocale() {
        return locale;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getSdkPrefix() {
        return sdkPrefix;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getAppId() {
        return startupInfo.appId;
    }

    public String getDeviceType() {
        // Falls back to the same lowercase phone type when the setter stored null.
        return ValueUtils.getOrDefault(deviceType, DeviceType.PHONE.name().toLowerCase(Locale.US));
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppKey() {
        return startupInfo.appKey;
    }

    public int getAppLevel() {
        return startupInfo.appLevel;
    }

    public String getInstallId() {
        return ValueUtils.getOrDefault(installId, "");
    }

    public String getDeviceId() {
        return ValueUtils.getOrDefault(deviceId, "");
    }

    public synchronized String getAdvertisingId() {
        return ValueUtils.getOrDefault(advertisingId, "");
    }

    public synchronized String getYandexUuid() {
        return ValueUtils.getOrDefault(yandexUuid, "");
    }

    public synchronized String getUuid() {
        return ValueUtils.getOrDefault(uuid, "");
    }

    public SessionState getSession() {
        return session;
    }

    public String getRegion() {
        return startupInfo.region;
    }

    public String getModel() {
        return ValueUtils.getOrDefault(model, "");
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public int getScreenWidth() {
        return startupInfo.screenInfo.width;
    }

    public int getScreenHeight() {
        return startupInfo.screenInfo.height;
    }

    public int getScreenDpi() {
        return startupInfo.screenInfo.dpi;
    }

    public float getScreenScale() {
        return startupInfo.screenInfo.scale;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    /**
     * Subclasses supply createConfig and can override applyIds and applyLocale to change which
     * session values are copied.
     */
    public abstract static class RequestConfigBuilder<T extends RequestConfig, A extends ConfigArgs>
            implements ConfigFactory<T, ConfigHolder<A>> {

        public final Context context;
        public final String packageName;

        public RequestConfigBuilder(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
        }

        @Override
        public T create(ConfigHolder<A> data) {
            return buildConfig(data);
        }

        public abstract T createConfig();

        /**
         * Returns appVersionName when it is non-null, otherwise the deviceType of the MediaRow
         * instance; buildConfig passes params.versionName here and stores the result as the device
         * type.
         */
        public String resolveFallback(Context context, String appVersionName) {
            return appVersionName == null ? MediaRow.getInstance(context).deviceType : appVersionName;
        }

        /**
         * Sets startupInfo and session first, then copies session identifiers, then fills the
         * device and install ids, app version name, counter config and model; the locale becomes
         * "" when startupInfo gives none for this session.
         */
        public T buildConfig(ConfigHolder<A> holder) {
            final T config = createConfig();
            final MediaRow startupInfo = MediaRow.getInstance(context);

            config.setStartupInfo(startupInfo);
            config.setSession(holder.session);
            config.setDeviceType(resolveFallback(context, holder.params.versionName));
            config.setLocale(ValueUtils.getOrDefault(startupInfo.getLocale(holder.session), ""));

            applyConfigFields(config, holder);
            // Example: with params.sessionKey null or empty, the device id comes from
            // IoUtils.getDeviceId for packageName; with "abc" it is "abc". If the lookup returns
            // empty text, the setter leaves the field null and getDeviceId returns "".
            fillDeviceId(config, packageName, holder.params.sessionKey, context);
            // Same rule for the install id, keyed on params.appId.
            fillInstallId(config, packageName, holder.params.appId, context);
            // Stores the builder's packageName as the app version name.
            config.setAppVersionName(packageName);
            config.setCounterConfig(com.yandex.metrica.impl.ac.CounterConfigProvider.getInstance().getCounterConfig(context));

            config.setModel(DeviceModelProvider.getInstance(context).getModel());
            return config;
        }

        /**
         * Returns the session's uuid, which applyConfigFields stores as the config's uuid.
         */
        private String extractAppVersionName(ConfigHolder<A> holder) {
            return holder.session.uuid;
        }

        public void applyIds(T config, ConfigHolder<A> holder) {
            config.setAdvertisingId(holder.session.advertisingId);
            config.setSessionKey(holder.session.sessionKey);
        }

        public void applyLocale(T config, ConfigHolder<A> holder) {
            config.setYandexUuid(holder.session.yandexUuid);
        }

        /**
         * Synchronized on the builder, so concurrent builds from one builder copy session
         * identifiers one at a time.
         */
        private synchronized void applyConfigFields(T config, ConfigHolder<A> holder) {
            config.setUuid(extractAppVersionName(holder));

            applyIds(config, holder);
            applyLocale(config, holder);
        }

        private void fillDeviceId(T config, String packageName, String override, Context context) {
            config.setDeviceId(TextUtils.isEmpty(override) ? IoUtils.getDeviceId(context, packageName) : override);
        }

        private void fillInstallId(T config, String packageName, String override, Context context) {
            config.setInstallId(TextUtils.isEmpty(override) ? IoUtils.getInstallId(context, packageName) : override);
        }
    }

    /**
     * Immutable build parameters; CachedRequestHolder.updateIfInvalid calls test and, when it
     * fails, convert to produce replacement parameters.
     */
    public abstract static class ConfigArgs<I, O> implements Mapper<I, O> {
        public final String sessionKey;
        public final String appId;
        public final String versionName;

        public ConfigArgs(String versionName, String sessionKey, String appId) {
            this.versionName = versionName;
            this.sessionKey = sessionKey;
            this.appId = appId;
        }
    }

    public interface ConfigFactory<T extends RequestConfig, D> {
        T create(D data);
    }

    /**
     * Immutable pairing, so changing the session or the parameters means creating a new holder, as
     * CachedRequestHolder does.
     */
    public static class ConfigHolder<A> {
        public final SessionState session;
        public final A params;

        public ConfigHolder(SessionState session, A params) {
            this.session = session;
            this.params = params;
        }
    }
}
