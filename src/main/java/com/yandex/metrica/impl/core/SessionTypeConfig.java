/*
 * Immutable pair of a session type and an optional priority, built through Builder;
 * SessionConfig's builder copies both values into its own state. The priority stays null unless
 * setPriority is called, as in the foreground strategy, while the background strategy sets 3600.
 */
package com.yandex.metrica.impl.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SessionTypeConfig {

    @NonNull
    public final SessionType sessionType;
    @Nullable
    public final Integer priority;

    private SessionTypeConfig(Builder builder) {
        sessionType = Builder.getSessionType(builder);
        priority = Builder.getPriority(builder);
    }

    public static final Builder builder(@NonNull SessionType sessionType) {
        return new Builder(sessionType);
    }

    @NonNull
    public SessionType getSessionType() {
        return sessionType;
    }

    @Nullable
    public Integer getPriority() {
        return priority;
    }

    public static final class Builder {

        public Integer priority;
        public SessionType sessionType;

        private Builder(SessionType sessionType) {
            this.sessionType = sessionType;
        }

        public static SessionType getSessionType(Builder builder) {
            return builder.sessionType;
        }

        public static Integer getPriority(Builder builder) {
            return builder.priority;
        }

        /**
         * Takes a primitive int, so once a priority is set this builder cannot clear it back to
         * null.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public SessionTypeConfig build() {
            return new SessionTypeConfig(this);
        }
    }
}
