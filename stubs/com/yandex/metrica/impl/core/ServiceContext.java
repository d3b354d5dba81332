package com.yandex.metrica.impl.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): what the service side's session parts share (preferences, listeners, settings, the session registry). */
public class ServiceContext {
    /** Told when a foreground session starts. */
    public interface ForegroundSessionListener {
        void onSessionStarted();
    }

    /** The reporting settings the service got at startup. */
    public static final class ReportingSettings {
        private volatile boolean backgroundSessionReportingEnabled;

        public boolean isBackgroundSessionReportingEnabled() {
            return backgroundSessionReportingEnabled;
        }

        public void setBackgroundSessionReportingEnabled(boolean enabled) {
            this.backgroundSessionReportingEnabled = enabled;
        }
    }

    /** The sessions made so far: id to type and start time. */
    public static final class SessionRegistry {
        private final Map<Long, SessionType> types = new LinkedHashMap<>();
        private final Map<Long, Long> starts = new LinkedHashMap<>();

        public synchronized void registerSession(long sessionId, SessionType type, long timestamp) {
            types.put(sessionId, type);
            starts.put(sessionId, timestamp);
        }
    }

    private final SharedPreferences preferences;
    private final ReportingSettings reportingSettings = new ReportingSettings();
    private final SessionRegistry sessionRegistry = new SessionRegistry();
    private final ForegroundSessionListener foregroundSessionListener;

    public ServiceContext(Context context, String apiKey, ForegroundSessionListener foregroundSessionListener) {
        this.preferences = context.getSharedPreferences("metrica_sessions_" + apiKey, Context.MODE_PRIVATE);
        this.foregroundSessionListener = foregroundSessionListener;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public ForegroundSessionListener getForegroundSessionListener() {
        return foregroundSessionListener;
    }

    public ReportingSettings getReportingSettings() {
        return reportingSettings;
    }

    public SessionRegistry getSessionRegistry() {
        return sessionRegistry;
    }
}
