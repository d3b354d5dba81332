package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): makes and reloads the sessions of one kind, kept in its SessionPreferences. */
public abstract class SessionStrategy implements SessionFactory<TimeRange> {
    private final ServiceContext context;
    private final SessionIdProvider idProvider;
    private final SessionPreferences preferences;
    private final SessionTypeConfig config;

    protected SessionStrategy(ServiceContext context, SessionIdProvider idProvider, SessionPreferences preferences, SessionTypeConfig config) {
        this.context = context;
        this.idProvider = idProvider;
        this.preferences = preferences;
        this.config = config;
    }

    private long gapSeconds() {
        return config.getSessionType() == SessionType.BACKGROUND
                ? SessionTimeConstants.backgroundGapSeconds : SessionTimeConstants.foregroundGapSeconds;
    }

    @Override
    public Session2 load() {
        if (!preferences.isEnabled() || preferences.getSessionId() < 0) {
            return null;
        }
        return new Session2(preferences.getSessionId(), config.getSessionType(), preferences.getStartTime(),
                preferences.getLastEventTime(), gapSeconds(), preferences);
    }

    @Override
    public Session2 create(TimeRange range) {
        long id = idProvider.nextSessionId();
        long start = range == null ? 0L : range.start;
        preferences.putSessionCount(id).putStartTime(start).putLastEventTime(start).putEnabled(true).commit();
        context.getSessionRegistry().registerSession(id, config.getSessionType(), range == null ? 0L : range.end);
        return new Session2(id, config.getSessionType(), start, start, gapSeconds(), preferences);
    }
}
