/*
 * Holds histogram-reporting settings that are assembled through the nested Builder. newBuilder
 * wires a ConfigStorage, which wraps the given Context, in as the builder's listener. Each build()
 * call constructs a PulseConfig from the builder's current fields and then passes it to that
 * listener's onConfigCreated. The config keeps the builder's set and map objects rather than
 * copies of them.
 */
package com.yandex.metrica;

import android.content.Context;

import com.yandex.metrica.impl.core.ConfigListener;
import com.yandex.metrica.impl.core.ConfigStorage;
import com.yandex.metrica.impl.core.ContextHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class PulseConfig {
    public static final int CHANNEL_UNKNOWN = 0;
    /**
     * CHANNEL_UNKNOWN and CHANNEL_DEFAULT share the value 0, so the single 0 in POSSIBLE_CHANNELS
     * stands for both.
     */
    public static final int CHANNEL_DEFAULT = 0;
    public static final int CHANNEL_CANARY = 1;
    public static final int CHANNEL_DEV = 2;
    public static final int CHANNEL_BETA = 3;
    public static final int CHANNEL_STABLE = 4;
    public static final boolean HISTOGRAMS_REPORTING_DEFAULT = true;
    public static final int[] POSSIBLE_CHANNELS = {CHANNEL_DEFAULT, CHANNEL_CANARY, CHANNEL_DEV, CHANNEL_BETA, CHANNEL_STABLE};

    public final String histogramPrefix;
    public final Set<String> processes;
    /**
     * This stays null unless withChannelId was called; boxing keeps "not set" apart from channel
     * 0.
     */
    public final Integer channelId;
    public final Map<String, String> variations;
    @Deprecated
    public final Executor executor;
    /**
     * This is null unless withHistogramsReporting was called.
     */
    public final Boolean histogramsReporting;

    public static Builder newBuilder(Context context, String histogramPrefix) {
        // The ConfigStorage built around the context is the listener that build() later notifies.
        ConfigListener<PulseConfig> listener = new ConfigStorage<>(new ContextHolder(context));
        return new Builder(histogramPrefix, listener);
    }

    public PulseConfig(Builder builder) {
        this.histogramPrefix = builder.histogramPrefix;
        // This assigns the builder's set and the map on the next lines by reference, so later add
        // calls on the same builder also change this config.
        this.processes = builder.processes;
        this.channelId = builder.channelId;
        this.variations = builder.variations;
        this.executor = builder.executor;
        this.histogramsReporting = builder.histogramsReporting;
    }

    public static class Builder {

        public ConfigListener<PulseConfig> configListener;
        public String histogramPrefix;
        public Set<String> processes = new HashSet<>();
        public Integer channelId;
        public Map<String, String> variations = new LinkedHashMap<>();
        public Executor executor;
        public Boolean histogramsReporting;

        public Builder(String histogramPrefix, ConfigListener listener) {
            this.histogramPrefix = histogramPrefix;
            this.configListener = listener;
        }

        public Builder addProcesses(String... processes) {
            // Repeated process names collapse into one entry in the HashSet, and no order is kept.
            this.processes.addAll(Arrays.asList(processes));
            return this;
        }

        public Builder withChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder addVariation(String id, String variation) {
            // The LinkedHashMap keeps insertion order; putting the same id again replaces its
            // value but keeps its first position.
            this.variations.put(id, variation);
            return this;
        }

        @Deprecated
        public Builder withExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder withHistogramsReporting(boolean enabled) {
            this.histogramsReporting = enabled;
            return this;
        }

        public PulseConfig build() {
            PulseConfig config = new PulseConfig(this);
            // The listener receives the finished config, so every build() call produces one
            // notification.
            configListener.onConfigCreated(config);
            return config;
        }
    }
}
