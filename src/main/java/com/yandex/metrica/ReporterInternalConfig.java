/*
 * Extends ReporterConfig with an app-environment map, a dispatch period and a report count cap.
 * Its Builder keeps base settings in a nested ReporterConfig.Builder and holds the three extras
 * itself, and build() hands the nested builder to the superclass constructor.
 * createBuilderFromConfig rebuilds a builder from an existing config so it can be altered and
 * built again. from() upgrades a plain ReporterConfig and keeps the extras only when the argument
 * already carries them.
 */
package com.yandex.metrica;

import com.yandex.metrica.impl.core.IoUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReporterInternalConfig
    extends ReporterConfig {

    public final Map<String, String> appEnvironment;
    public final Integer dispatchPeriodSeconds;
    public final Integer maxReportsCount;

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * A field is copied only when IoUtils.isNotNull accepts it, so unset values stay unset. For
     * example, a config with sessionTimeout 30 and no maxReportsCount gives a builder with only
     * the timeout set.
     */
    public static Builder createBuilderFromConfig(ReporterInternalConfig config) {
        Builder builder = newBuilder(config.apiKey);
        if (IoUtils.isNotNull(config.sessionTimeout)) {
            builder.withSessionTimeout(config.sessionTimeout);
        }
        // Logs are copied only when true, because withLogs takes no argument and can only switch
        // logging on.
        if (IoUtils.isNotNull(config.logs) && config.logs.booleanValue()) {
            builder.withLogs();
        }
        if (IoUtils.isNotNull(config.statisticsSending)) {
            builder.withStatisticsSending(config.statisticsSending.booleanValue());
        }
        if (IoUtils.isNotNull(config.maxReportsInDatabaseCount)) {
            builder.withMaxReportsInDatabaseCount(config.maxReportsInDatabaseCount);
        }
        if (IoUtils.isNotNull(config.dispatchPeriodSeconds)) {
            builder.withDispatchPeriodSeconds(config.dispatchPeriodSeconds);
        }
        if (IoUtils.isNotNull(config.maxReportsCount)) {
            builder.withMaxReportsCount(config.maxReportsCount);
        }
        if (IoUtils.isNotNull(config.appEnvironment)) {
            // Entries are re-added in the source map's iteration order into the fresh
            // LinkedHashMap that the new builder created.
            for (java.util.Map.Entry<String, String> entry : config.appEnvironment.entrySet()) {
                builder.withAppEnvironmentValue(entry.getKey(), entry.getValue());
            }

        }
        return builder;
    }

    public ReporterInternalConfig(ReporterConfig config) {
        super(config);
        // Only a ReporterInternalConfig argument brings its extras along; any other ReporterConfig
        // gets null for all three.
        if (config instanceof ReporterInternalConfig) {
            ReporterInternalConfig internalConfig = (ReporterInternalConfig)config;
            dispatchPeriodSeconds = internalConfig.dispatchPeriodSeconds;
            maxReportsCount = internalConfig.maxReportsCount;
            // The source config's map object is shared here, not copied.
            appEnvironment = internalConfig.appEnvironment;
            return;
        } else
        {
            dispatchPeriodSeconds = null;
            maxReportsCount = null;
            appEnvironment = null;
            return;
        }
    }

    public ReporterInternalConfig(Builder builder) {
        super(builder.reporterConfigBuilder);
        maxReportsCount = builder.maxReportsCount;
        dispatchPeriodSeconds = builder.dispatchPeriodSeconds;
        Map<String, String> environment;
        if (builder.appEnvironment == null) {
            environment = null;
        } else {
            // This is a read-only view over the builder's map, not a copy, so later
            // withAppEnvironmentValue calls on the same builder show through it.
            environment = Collections.unmodifiableMap(builder.appEnvironment);
        }
        appEnvironment = environment;
    }

    public static ReporterInternalConfig from(ReporterConfig config) {
        return new ReporterInternalConfig(config);
    }

    public static class Builder {

        public java.util.LinkedHashMap<String, String> appEnvironment;
        public Integer dispatchPeriodSeconds;
        public Integer maxReportsCount;
        /**
         * The base-setting methods below forward to this nested builder, which the superclass
         * constructor consumes.
         */
        public ReporterConfig.Builder reporterConfigBuilder;

        public Builder withAppEnvironmentValue(String key, String value) {
            // A repeated key replaces its value but keeps its first insertion position.
            appEnvironment.put(key, value);
            return this;
        }

        public Builder withDispatchPeriodSeconds(int seconds) {
            // Boxing lets null mean the period was never set.
            dispatchPeriodSeconds = Integer.valueOf(seconds);
            return this;
        }

        public Builder withLogs()
        {
            reporterConfigBuilder.withLogs();
            return this;
        }

        public Builder withMaxReportsCount(int count) {
            maxReportsCount = Integer.valueOf(count);
            return this;
        }

        public Builder withMaxReportsInDatabaseCount(int count) {
            reporterConfigBuilder.withMaxReportsInDatabaseCount(count);
            return this;
        }

        public Builder withSessionTimeout(int timeout) {
            reporterConfigBuilder.withSessionTimeout(timeout);
            return this;
        }

        public Builder withStatisticsSending(boolean enabled) {
            reporterConfigBuilder.withStatisticsSending(enabled);
            return this;
        }

        public ReporterInternalConfig build()
        {
            return new ReporterInternalConfig(this);
        }

        public Builder(String apiKey) {
            // The map is created up front so that withAppEnvironmentValue can put entries without
            // a null check.
            appEnvironment = new LinkedHashMap<>();
            reporterConfigBuilder = ReporterConfig.newConfigBuilder(apiKey);
        }
    }
}
