/*
 * Groups one shared check for each kind of public API argument into validate methods that run on
 * the caller's thread before MainReporterFacade queues any work. Each check is a ConfigStorage
 * wrapping a validator. Contexts, configs, callbacks and PulseConfig get not-null checks, names
 * get a non-empty string check, and identifier lists get collection checks against a fixed set of
 * allowed keys. The validate methods call their checks in the order of their parameters. The
 * checks live in static fields, so every instance shares them.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.IParamsCallback;
import com.yandex.metrica.PulseConfig;
import com.yandex.metrica.ReporterInternalConfig;
import com.yandex.metrica.YandexMetricaInternalConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ApiArgumentValidator extends ReporterCore {
    /**
     * Typed as Object so that one check serves both IIdentifierCallback and IParamsCallback in the
     * two request methods below.
     */
    public static final ConfigListener<Object> callbackValidator = new ConfigStorage<>(new NotNullValidator<>("AppMetricaDeviceIdentifiers callback"));
    public static final ConfigListener<YandexMetricaInternalConfig> configValidator = new ConfigStorage<>(new NotNullValidator<>("Config"));
    public static final ConfigListener<Context> contextValidator = new ConfigStorage<>(new NotNullValidator<>("Context"));
    public static final ConfigListener<String> eventNameValidator = new ConfigStorage<>(new NonEmptyStringValidator());
    /**
     * Allowed keys for identifier requests, held in a HashSet so that the collection check can
     * test membership.
     */
    public static final ConfigListener<List<String>> identifiersValidator = new ConfigStorage<>(new CollectionValidator("AppMetricaDeviceIdentifiers collection", new HashSet<>(Arrays.asList(new String[]{"yandex_mobile_metrica_uuid", "yandex_mobile_metrica_device_id", "appmetrica_device_id_hash", "yandex_mobile_metrica_get_ad_url", "yandex_mobile_metrica_report_ad_url"}))));
    public static final ConfigListener<PulseConfig> pulseConfigValidator = new ConfigStorage<>(new NotNullValidator<>("PulseConfig"));
    public static final ConfigListener<ReporterInternalConfig> reporterConfigValidator = new ConfigStorage<>(new NotNullValidator<>("Reporter config"));
    /**
     * Same five keys as identifiersValidator plus yandex_mobile_metrica_clids, so a startup-params
     * request accepts one key that an identifier request does not.
     */
    public static final ConfigListener<List<String>> startupParamsValidator = new ConfigStorage<>(new CollectionValidator("AppMetricaStartupParams collection", new HashSet<>(Arrays.asList(new String[]{"yandex_mobile_metrica_uuid", "yandex_mobile_metrica_device_id", "appmetrica_device_id_hash", "yandex_mobile_metrica_get_ad_url", "yandex_mobile_metrica_report_ad_url", "yandex_mobile_metrica_clids"}))));

    /**
     * Has an empty body; MainReporterFacade.setStatboxValue calls it where other methods call a
     * real check, so those two arguments reach the queued task without any check.
     */
    public void ignore(String key, String value) {
    }

    /**
     * Context is checked before the config, and the same order holds in every two- and
     * three-argument method here.
     */
    public void validateMainConfig(Context context,  YandexMetricaInternalConfig config) {
        contextValidator.validate(context);
        configValidator.validate(config);
    }

    public void validateReporterConfig(Context context, ReporterInternalConfig config) {
        contextValidator.validate(context);
        reporterConfigValidator.validate(config);
    }

    /**
     * Three checks in a row: context, then callback, then the requested keys against the
     * identifier key set.
     */
    public void validateIdentifiersRequest(Context context, IIdentifierCallback callback, List<String> identifiers) {
        contextValidator.validate(context);
        callbackValidator.validate(callback);
        identifiersValidator.validate(identifiers);
    }

    /**
     * Same as the identifier request, but the list is checked against the larger startup-params
     * key set.
     */
    public void validateStartupParamsRequest(Context context, IParamsCallback paramsCallback, List<String> identifiers) {
        contextValidator.validate(context);
        callbackValidator.validate(paramsCallback);
        startupParamsValidator.validate(identifiers);
    }

    /**
     * MainReporterFacade.getReporter passes an api key here, so that key is held to the non-empty
     * string rule.
     */
    public void validateEventName(Context context, String eventName) {
        contextValidator.validate(context);
        eventNameValidator.validate(eventName);
    }

    /**
     * The only validate method that takes no Context, so only the not-null PulseConfig check runs.
     */
    public void validatePulseConfig(PulseConfig pulseConfig) {
        pulseConfigValidator.validate(pulseConfig);
    }

    public void validateContext(Context context) {
        contextValidator.validate(context);
    }
}
