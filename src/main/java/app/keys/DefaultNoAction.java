/*
 * No-op Function0 that returns Unit; the $default bridges put its INSTANCE in place of a flagged
 * yesDo or noDo.
 */
package app.keys;

public final class DefaultNoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultNoAction INSTANCE = new DefaultNoAction();

    public DefaultNoAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
