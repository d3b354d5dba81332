package app.keys;

public final class DefaultCancelAction extends n1.w.c.l implements n1.w.b.a {
    public static final DefaultCancelAction INSTANCE = new DefaultCancelAction();

    public DefaultCancelAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return n1.o.a;
    }
}
