/*
 * Binds a search Session's cancel method as a no-argument Kotlin function reference. Invoking it
 * cancels that session. The name, owner and signature overrides describe Session.cancel() for
 * reflection.
 */
package app.address.picker;

import com.yandex.mapkit.search.Session;

public final class CancelSessionRef extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0 {
    public CancelSessionRef(Session session) {
        super(0, session);
    }

    @Override
    public final String getName() {
        return "cancel";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Session.class);
    }

    @Override
    public final String getSignature() {
        return "cancel()V";
    }

    @Override
    public Object invoke() {
        ((Session) this.receiver).cancel();
        return kotlin.Unit.INSTANCE;
    }
}
