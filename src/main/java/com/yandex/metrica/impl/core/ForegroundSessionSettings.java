/*
 * Session strategy for foreground sessions, keeping state in SessionPreferences under
 * "foreground"; its type config sets no priority, so the priority stays null, unlike the
 * background strategy's 3600.
 */
package com.yandex.metrica.impl.core;

public class ForegroundSessionSettings extends SessionStrategy {

    public ForegroundSessionSettings(ServiceContext context, SessionIdProvider sessionIdProvider) {
        this(context, sessionIdProvider, new SessionPreferences(context.getPreferences(), "foreground"));
    }

    public ForegroundSessionSettings(ServiceContext context,
                                     SessionIdProvider sessionIdProvider,
                                     SessionPreferences preferences) {
        super(
                context,
                sessionIdProvider,
                preferences,
                SessionTypeConfig.builder(SessionType.FOREGROUND).build()
        );
    }
}
