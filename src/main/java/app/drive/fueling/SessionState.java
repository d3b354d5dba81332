/*
 * Models the states a ride session can be in. SessionState turns a Session into a State, and the
 * base State keeps that session as currentSession, which may be null. Of its eight subclasses, six
 * reject a null session and two, Unknown and Preparing, accept null. Every subclass except
 * Unknown, Preparing and OfferFailed also keeps the session in a field of its own.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.Session;

import app.welledex.model.RouteSegments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface SessionState {

    /** The state the session is in. */
    State stateFor(Session session);

    /**
     * Abstract base whose subclasses tell the states apart; callers read currentSession on any of
     * them.
     */
    public static abstract class State {
        public final Session currentSession;

        /**
         * Accepts a null session. StateFactory returns it with null in preview mode, and with the
         * given session when there is none or it is finished.
         */
        public static final class Unknown extends State {
            public Unknown(Session session) {
                super(session, null);
            }
        }

        public static final class Ended extends State {
            public final Session session;

            public Ended(Session session) {
                super(session, null);
                if (session != null) {
                    this.session = session;
                } else {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
            }
        }

        public static final class Ongoing extends State {
            public final Session session;

            public Ongoing(Session session) {
                super(session, null);
                if (session != null) {
                    this.session = session;
                } else {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
            }
        }

        public static final class Parked extends State {
            public final Session session;

            public Parked(Session session) {
                super(session, null);
                if (session != null) {
                    this.session = session;
                } else {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
            }
        }

        public static final class Preparing extends State {
            public Preparing(Session session) {
                super(session, null);
            }
        }

        /**
         * Checks the session for null but keeps it only in currentSession.
         */
        public static final class OfferFailed extends State {
            public OfferFailed(Session session) {
                super(session, null);
                if (session == null) {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
            }
        }

        public static final class OfferPending extends State {
            public final Session session;

            public OfferPending(Session session) {
                super(session, null);
                if (session != null) {
                    this.session = session;
                } else {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
            }
        }

        /**
         * Besides the session, it requires a non-null RouteSegments track; each null is rejected
         * with an exception.
         */
        public static final class Tracked extends State {
            public final Session session;
            public final RouteSegments track;

            public Tracked(Session session, RouteSegments routeSegments) {
                super(session, null);
                if (session == null) {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                } else if (routeSegments != null) {
                    this.session = session;
                    this.track = routeSegments;
                } else {
                    Intrinsics.checkNotNullParameter(null, "track");
                    throw null;
                }
            }
        }

        /**
         * The marker parameter is ignored; only the session is stored.
         */
        public State(Session session, DefaultConstructorMarker marker) {
            this.currentSession = session;
        }
    }
}
