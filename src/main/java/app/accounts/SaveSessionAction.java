package app.accounts;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Lambda;

import app.internet.UserPreferences;

/**
 * Сохранение ключа сессии в настройках.
 */
public final class SaveSessionAction extends Lambda implements Function1<Boolean, Unit> {
    public final String sessionKey;

    public SaveSessionAction(String sessionKey) {
        super(1);
        this.sessionKey = sessionKey;
    }

    @Override
    public Unit invoke(Boolean result) {
        // Stores the key whatever the result is, including false or null.
        UserPreferences.instance.setSessionCache(sessionKey);
        return Unit.INSTANCE;
    }
}
