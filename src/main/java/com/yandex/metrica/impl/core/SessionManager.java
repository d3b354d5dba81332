/*
 * Assigns each report event to a session and tells a SessionChangeListener when sessions start and
 * end. The first event restores state: the stored foreground session is checked, then the
 * background one, and the first still valid is kept, otherwise state becomes EMPTY. onEvent moves
 * to a foreground session and closes a background one; getSessionForEvent keeps a valid session or
 * starts a background one; onSessionStopped closes the session without an end report.
 * peekSessionInfo leaves state and currentSession untouched.
 */
package com.yandex.metrica.impl.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SessionManager {

    @NonNull
    public final ServiceContext serviceContext;
    @NonNull
    public final SessionIdProvider idProvider;
    @NonNull
    public final SessionChangeListener listener;
    @NonNull
    public final SessionFactory<TimeRange> foregroundFactory;
    @NonNull
    public final SessionFactory<TimeRange> backgroundFactory;

    /**
     * Shared by the synchronized methods together with state.
     */
    @Nullable
    public Session2 currentSession;
    /**
     * Null until the first event runs resolveState; onSessionStopped later sets it to EMPTY, and
     * nothing sets it back to null.
     */
    @Nullable
    public SessionState state = null;

    public SessionManager(@NonNull ServiceContext serviceContext,
                          @NonNull SessionIdProvider sessionIdProvider,
                          @NonNull SessionChangeListener listener) {
        this(
                serviceContext,
                sessionIdProvider,
                listener,
                new ForegroundSessionSettings(serviceContext, sessionIdProvider),
                new BackgroundSessionSettings(serviceContext, sessionIdProvider)
        );
    }

    public SessionManager(@NonNull ServiceContext serviceContext,
                          @NonNull SessionIdProvider sessionIdProvider,
                          @NonNull SessionChangeListener listener,
                          @NonNull SessionFactory<TimeRange> foregroundFactory,
                          @NonNull SessionFactory<TimeRange> backgroundFactory
                          ) {
        this.serviceContext = serviceContext;
        this.listener = listener;
        this.foregroundFactory = foregroundFactory;
        this.backgroundFactory = backgroundFactory;
        this.idProvider = sessionIdProvider;
    }

    public interface SessionChangeListener {
        void onSessionChanged(@NonNull ReportEvent sessionEvent, @NonNull SessionInfo sessionInfo);
    }

    @NonNull
    private SessionInfo toSessionInfo(@NonNull Session2 session) {
        return new SessionInfo()
                .setId(session.getId())
                .setType(session.getType())
                .setStartTime(session.getStartTime())
                .setLastEventTime(session.getLastEventTime());
    }

    /**
     * Unlike toSessionInfo, computes the last event time as of the given timestamp through
     * getLastEventTimeAt.
     */
    @NonNull
    private SessionInfo toSessionInfoAt(@NonNull Session2 session, long timestamp) {
        return new SessionInfo()
                .setId(session.getId())
                .setStartTime(session.getStartTime())
                .setLastEventTime(session.getLastEventTimeAt(timestamp))
                .setType(session.getType());
    }

    /**
     * Has a side effect: an expired session is finished, sending its end report if one is due,
     * before false is returned; isValidFor below makes the same check without closing anything.
     */
    private boolean isSessionActive(@Nullable Session2 session, @NonNull ReportEvent event) {
        if (session == null) {
            return false;
        }
        if (session.isValid(event.getElapsedTime())) {
            return true;
        } else {
            finishSession(session, event);
            return false;
        }
    }

    private boolean isValidFor(@Nullable Session2 session, @NonNull ReportEvent event) {
        if (session == null) {
            return false;
        }
        return session.isValid(event.getElapsedTime());
    }

    /**
     * The flag is cleared after reporting, so a session finished twice reports its end only once;
     * stop() runs in either case.
     */
    private void finishSession(@NonNull Session2 session, @NonNull ReportEvent closingEvent) {
        if (session.isEndReportNeeded()) {
            listener.onSessionChanged(ReportEvent.createSessionEnd(closingEvent), toSessionInfo(session));
            session.setEndReportNeeded(false);
        }
        session.stop();
    }

    @NonNull
    private Session2 startForegroundSession(@NonNull ReportEvent triggerEvent) {
        // The session clock uses the event's elapsed time, while the TimeRange pairs that value
        // with the event's timestamp.
        long startTime = triggerEvent.getElapsedTime();
        TimeRange timeRange = new TimeRange(startTime, triggerEvent.getTimestamp());
        Session2 session = foregroundFactory.create(timeRange);
        state = SessionState.FOREGROUND;
        serviceContext.getForegroundSessionListener().onSessionStarted();
        listener.onSessionChanged(ReportEvent.createSessionStart(triggerEvent), toSessionInfoAt(session, startTime));
        return session;
    }

    private void resolveState(ReportEvent event) {
        // Runs its body only once; afterwards state is never null, so later calls keep the
        // in-memory session.
        if (state == null) {
            Session2 foreground = foregroundFactory.load();
            // Foreground is checked first, so when both stored sessions are valid the foreground
            // one is used; an expired stored session is finished during this check.
            if (isSessionActive(foreground, event)) {
                currentSession = foreground;
                state = SessionState.FOREGROUND;
            } else {
                Session2 background = backgroundFactory.load();
                if (isSessionActive(background, event)) {
                    currentSession = background;
                    state = SessionState.BACKGROUND;
                } else {
                    currentSession = null;
                    state = SessionState.EMPTY;
                }
            }
        }
    }

    @Nullable
    private Session2 findExistingSession(ReportEvent event) {
        // Before state is restored, looks in storage without finishing expired sessions or setting
        // state; afterwards returns currentSession without any validity check.
        if (state == null) {
            Session2 foreground = foregroundFactory.load();
            if (isValidFor(foreground, event)) {
                return foreground;
            } else {
                Session2 background = backgroundFactory.load();
                if (isValidFor(background, event)) {
                    return background;
                }
            }
        } else {
            return currentSession;
        }
        return null;
    }

    @NonNull
    private Session2 startBackgroundSession(@NonNull ReportEvent startingEvent) {
        state = SessionState.BACKGROUND;
        long startTime = startingEvent.getElapsedTime();
        TimeRange timeRange = new TimeRange(startTime, startingEvent.getTimestamp());
        Session2 session = backgroundFactory.create(timeRange);
        // With background reporting off, only a first activation event is reported: the event
        // itself goes to the listener first, then a session start, both with the same start time;
        // any other event starts the session without a report.
        if (serviceContext.getReportingSettings().isBackgroundSessionReportingEnabled()) {
            listener.onSessionChanged(
                    ReportEvent.createSessionStart(startingEvent), toSessionInfoAt(session, startingEvent.getElapsedTime())
            );
        } else if (startingEvent.getType() == EventTypes.Type.EVENT_TYPE_FIRST_ACTIVATION.getTypeId()) {
            listener.onSessionChanged(startingEvent, toSessionInfoAt(session, startTime));
            listener.onSessionChanged(
                    ReportEvent.createSessionStart(startingEvent), toSessionInfoAt(session, startTime)
            );
        }
        return session;
    }

    /**
     * Returns one less than the current id, or 10000000000 when there is no current session; e.g.
     * a current id of 10000000005 gives 10000000004.
     */
    public synchronized long getCurrentSessionId() {
        if (currentSession == null) {
            return 10000000000L;
        } else {
            return currentSession.getId() - 1L;
        }
    }

    /**
     * Takes a new id from idProvider, which also stores it, and registers it at the given
     * timestamp without making it current or changing state; start and last event times are
     * reported as 0.
     */
    @NonNull
    public SessionInfo createBackgroundSession(long timestamp) {
        long sessionId = idProvider.nextSessionId();
        serviceContext.getSessionRegistry().registerSession(sessionId, SessionType.BACKGROUND, timestamp);
        return new SessionInfo()
                .setId(sessionId)
                .setType(SessionType.BACKGROUND)
                .setStartTime(0L)
                .setLastEventTime(0L);
    }

    public synchronized void onEvent(@NonNull ReportEvent triggerEvent) {
        resolveState(triggerEvent);
        // state cannot be null here because resolveState has just run.
        switch (state) {
            case FOREGROUND:
                // A valid foreground session is extended to this event; an expired one was already
                // finished inside isSessionActive and is replaced.
                if (isSessionActive(currentSession, triggerEvent)) {
                    @NonNull
                    final Session2 session = currentSession;
                    session.updateLastEventTime(triggerEvent.getElapsedTime());
                } else {
                    currentSession = startForegroundSession(triggerEvent);
                }
                break;
            case BACKGROUND:
                // A background session is ended when a foreground event arrives, even if it is
                // still valid.
                finishSession(currentSession, triggerEvent);
                currentSession = startForegroundSession(triggerEvent);
                break;
            case EMPTY:
                currentSession = startForegroundSession(triggerEvent);
                break;
        }
    }

    public synchronized void onSessionStopped(@NonNull ReportEvent closingEvent) {
        Session2 session = getSessionForEvent(closingEvent);
        // Clearing the flag first makes finishSession below stop the session without an end
        // report; if no session was valid, getSessionForEvent has just started a background one,
        // which is closed here right away.
        session.setEndReportNeeded(false);
        if (state != SessionState.EMPTY) {
            finishSession(currentSession, closingEvent);
        }
        state = SessionState.EMPTY;
    }

    public synchronized Session2 getSessionForEvent(@NonNull ReportEvent event) {
        resolveState(event);
        // An expired current session is finished inside isSessionActive and dropped, so the switch
        // falls through to start a background session.
        if (state != SessionState.EMPTY && !isSessionActive(currentSession, event)) {
            state = SessionState.EMPTY;
            currentSession = null;
        }
        switch (state) {
            case BACKGROUND:
                @NonNull
                final Session2 backgroundSession = currentSession;
                backgroundSession.updateLastEventTime(event.getElapsedTime());
                return backgroundSession;
            // A foreground session is returned without extending its last event time; only
            // background sessions are extended here.
            case FOREGROUND:
                return currentSession;
            default:
                currentSession = startBackgroundSession(event);
                return currentSession;
        }
    }

    @NonNull
    public SessionInfo getSessionInfo(@NonNull ReportEvent triggerEvent) {
        return toSessionInfoAt(getSessionForEvent(triggerEvent), triggerEvent.getElapsedTime());
    }

    /**
     * Reads without starting, extending or closing sessions, using peekLastEventTime; when no
     * session is found it still takes and registers a new background id, so repeated calls can use
     * up several ids.
     */
    @NonNull
    public SessionInfo peekSessionInfo(@NonNull ReportEvent triggerEvent) {
        final SessionInfo info;
        final Session2 session = findExistingSession(triggerEvent);
        if (session != null) {
            info = new SessionInfo()
                    .setId(session.getId())
                    .setStartTime(session.getStartTime())
                    .setLastEventTime(session.peekLastEventTime())
                    .setType(session.getType());
        } else {
            info = createBackgroundSession(triggerEvent.getTimestamp());
        }
        return info;
    }

    public enum SessionState {
        EMPTY,
        BACKGROUND,
        FOREGROUND
    }
}
