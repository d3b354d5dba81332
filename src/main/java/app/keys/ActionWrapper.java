/*
 * Wraps any Function0 so that invoke runs it and then returns Unit; showError uses it to hand a
 * caller's yesDo to show.
 */
package app.keys;

public final class ActionWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ActionWrapper(kotlin.jvm.functions.Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public final kotlin.jvm.functions.Function0 action;
}
