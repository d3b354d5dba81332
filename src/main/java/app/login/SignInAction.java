/*
 * Deferred call that passes one Session to a LoginController's onSignIn. SessionCheckCallback
 * hands it to the activity's runSafely instead of calling onSignIn directly, and it holds the
 * controller strongly until it runs.
 */
package app.login;

import com.yandex.mobile.drive.model.entity.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInAction
extends Lambda
implements Function0 {
    public final LoginController $controller;
    public final Session $it;

    public SignInAction(LoginController loginController, Session session) {
        super(0);
        this.$controller = loginController;
        this.$it = session;
    }

    @Override
    public Object invoke() {
        this.$controller.onSignIn.invoke(this.$it);
        return Unit.INSTANCE;
    }
}
