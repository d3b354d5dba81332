package app.keys;

public final class OpenUrlAction extends n1.w.c.l implements n1.w.b.b {
    public static final OpenUrlAction INSTANCE = new OpenUrlAction();

    public OpenUrlAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        String url = (String)arg;

        if (url == null) {
            n1.w.c.k.a("url");
            throw null;
        }
        UrlOpener.INSTANCE.open(url, false);
        return n1.o.a;
    }
}
