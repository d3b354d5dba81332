/*
 * Reports the session when the combination of session key, passport uid and push token differs
 * from the cached one, or when forceSync is set. The new combination is handed to
 * reportSessionIfNeed inside a SaveSessionAction, which stores it as the cache when called back.
 */
package app.accounts;

import app.drive.common.AppPrefs;
import app.internet.UserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Отправляет ключ сессии, если он изменился или задан forceSync.
 */
public final class SessionSyncAction extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final boolean forceSync;

    public SessionSyncAction(boolean forceSync) {
        super(2);
        this.forceSync = forceSync;
    }

    @Override
    public Unit invoke(String sessionKey, String passportUuid) {
        // For example, key k1, uid 42 and push token t give "k1-42-t"; a change in any one part
        // yields a new value.
        final String key = sessionKey + '-' + passportUuid + '-' + UserPreferences.instance.getPushToken();
        // The static cache is loaded lazily from the sessionCache preference the first time it is
        // needed.
        if (UserPreferences.sessionCache == null) {
            UserPreferences.sessionCache = AppPrefs.INSTANCE.getPrefs().getString("sessionCache", null);
        }
        if (!Intrinsics.areEqual(UserPreferences.sessionCache, key)
                || forceSync) {
            Metrica.INSTANCE.reportSessionIfNeed(new SaveSessionAction(key));
        }
        return Unit.INSTANCE;
    }
}
