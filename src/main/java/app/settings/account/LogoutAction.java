package app.settings.account;

import app.common.AuthManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless confirmation action, shared as one instance; runs the AuthManager logout.
 */
public final class LogoutAction extends Lambda implements Function0 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AuthManager.Companion.logout$default(AuthManager.instance, false, 1);
        return Unit.INSTANCE;
    }
}
