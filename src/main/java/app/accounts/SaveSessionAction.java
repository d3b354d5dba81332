/*
 * Callback that stores the given session key as the session cache whatever boolean it receives;
 * SessionSyncAction hands it to Metrica.reportSessionIfNeed.
 */
package app.accounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.internet.UserPreferences;

/**
 * Сохранение ключа сессии в настройках.
 */
public final class SaveSessionAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final String sessionKey;

    public SaveSessionAction(String sessionKey) {
        super(1);
        this.sessionKey = sessionKey;
    }

    @Override
    public Unit invoke(Boolean result) {
        UserPreferences.instance.setSessionCache(sessionKey);
        return Unit.INSTANCE;
    }
}
