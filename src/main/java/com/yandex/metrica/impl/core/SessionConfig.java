/*
 * Immutable session settings built through Builder, where every field except the session type may
 * be null, meaning unset. The Builder takes the type and priority from a SessionTypeConfig, its
 * setters fill the other values, and build() copies them into final fields. Readers use the
 * OrDefault methods, which return the stored value when present and the caller's default
 * otherwise.
 */
package com.yandex.metrica.impl.core;

public class SessionConfig {

    public final SessionType sessionType;
    public final Integer priority;
    public final Long firstDelay;
    public final Long interval;
    public final Long maxAge;
    public final Boolean enabled;
    public final Long minInterval;
    public final Long maxInterval;

    /**
     * Reads the builder through its static getters, except maxInterval, which is read from the
     * field directly; both paths read the same builder state.
     */
    private SessionConfig(Builder builder) {
        this.sessionType = Builder.getSessionType(builder);
        this.priority = Builder.getPriority(builder);
        this.firstDelay = Builder.getFirstDelay(builder);
        this.interval = Builder.getInterval(builder);
        this.maxAge = Builder.getMaxAge(builder);
        this.enabled = Builder.getEnabled(builder);
        this.minInterval = Builder.getMinInterval(builder);
        this.maxInterval = builder.maxInterval;
    }

    public static final Builder builder(SessionTypeConfig sessionType) {
        return new Builder(sessionType);
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    /**
     * Returns firstDelay, or defaultValue when it is null; e.g. with firstDelay unset,
     * longOrDefault(5000) gives 5000, and with firstDelay set to 200 it gives 200.
     */
    public long longOrDefault(long defaultValue) {
        return firstDelay != null ? firstDelay : defaultValue;
    }

    /**
     * Returns priority, or defaultValue when it is unset; a config built from the background type
     * config, priority 3600, gives 3600 whatever default is passed.
     */
    public int intOrDefault(int defaultValue) {
        return priority != null ? priority : defaultValue;
    }

    /**
     * Unboxing happens only after the null check, so an unset value never throws.
     */
    public boolean boolOrDefault(boolean defaultValue) {
        return enabled != null ? enabled : defaultValue;
    }

    public long intervalOrDefault(long defaultValue) {
        return interval != null ? interval : defaultValue;
    }

    public long maxAgeOrDefault(long defaultValue) {
        return maxAge != null ? maxAge : defaultValue;
    }

    public long minIntervalOrDefault(long defaultValue) {
        return minInterval != null ? minInterval : defaultValue;
    }

    public long maxIntervalOrDefault(long defaultValue) {
        return maxInterval != null ? maxInterval : defaultValue;
    }

    /**
     * Mutable holder whose setters return this for chaining; each build() call snapshots the
     * values present at that moment.
     */
    public static final class Builder {

        public SessionType sessionTypeBuilder;
        public Integer priorityBuilder;
        public Long firstDelayBuilder;
        public Long intervalBuilder;
        public Long maxAgeBuilder;
        public Boolean enabledBuilder;
        public Long minIntervalBuilder;
        public Long maxInterval;

        /**
         * Only type and priority come from the SessionTypeConfig; all other values stay null until
         * a setter is called.
         */
        private Builder(SessionTypeConfig sessionTypeConfig) {
            this.sessionTypeBuilder = sessionTypeConfig.getSessionType();
            this.priorityBuilder = sessionTypeConfig.getPriority();
        }

        /**
         * Static accessors through which the outer constructor reads the builder state.
         */
        public static SessionType getSessionType(Builder builder) {
            return builder.sessionTypeBuilder;
        }

        public static Integer getPriority(Builder builder) {
            return builder.priorityBuilder;
        }

        public static Long getFirstDelay(Builder builder) {
            return builder.firstDelayBuilder;
        }

        public static Long getInterval(Builder builder) {
            return builder.intervalBuilder;
        }

        public static Long getMaxAge(Builder builder) {
            return builder.maxAgeBuilder;
        }

        public static Boolean getEnabled(Builder builder) {
            return builder.enabledBuilder;
        }

        public static Long getMinInterval(Builder builder) {
            return builder.minIntervalBuilder;
        }

        public Builder setEnabled(Boolean enabled) {
            this.enabledBuilder = enabled;
            return this;
        }

        public Builder setFirstDelay(Long firstDelay) {
            this.firstDelayBuilder = firstDelay;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }

        public Builder setInterval(Long interval) {
            this.intervalBuilder = interval;
            return this;
        }

        public Builder setMaxAge(Long maxAge) {
            this.maxAgeBuilder = maxAge;
            return this;
        }

        public Builder setMinInterval(Long minInterval) {
            this.minIntervalBuilder = minInterval;
            return this;
        }

        public Builder setMaxInterval(Long maxInterval) {
            this.maxInterval = maxInterval;
            return this;
        }

    }
}
