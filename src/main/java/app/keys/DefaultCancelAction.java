/*
 * No-op Function0 that returns Unit; show$default and showWithButtons$default use its shared
 * INSTANCE when cancelDo is flagged for default.
 */
package app.keys;

public final class DefaultCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultCancelAction INSTANCE = new DefaultCancelAction();

    public DefaultCancelAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
