package app.settings.account;

import app.drive.common.DriveSdkConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless confirmation action, shared as one instance; runs the app's logout.
 */
public final class LogoutAction extends Lambda implements Function0 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        DriveSdkConfig.Companion.logout(false);
        return Unit.INSTANCE;
    }
}
