package app.keys;

public final class DefaultNoAction extends n1.w.c.l implements n1.w.b.a {
    public static final DefaultNoAction INSTANCE = new DefaultNoAction();

    public DefaultNoAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return n1.o.a;
    }
}
