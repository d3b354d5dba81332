/*
 * Session strategy for background sessions: its state is kept in SessionPreferences under the
 * "background" name, and its type config carries BACKGROUND with priority 3600.
 */
package com.yandex.metrica.impl.core;

public class BackgroundSessionSettings extends SessionStrategy {

    public BackgroundSessionSettings(ServiceContext context, SessionIdProvider sessionIdProvider) {
        this(context, sessionIdProvider, new SessionPreferences(context.getPreferences(), "background"));
    }

    public BackgroundSessionSettings(ServiceContext context,
                                     SessionIdProvider sessionIdProvider,
                                     SessionPreferences preferences) {
        super(
                context,
                sessionIdProvider,
                preferences,
                SessionTypeConfig.builder(SessionType.BACKGROUND)
                        .setPriority(3600)
                        .build()
        );
    }
}
