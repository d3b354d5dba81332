package app.keys;

public final class ActionWrapper extends n1.w.c.l implements n1.w.b.a {
    public ActionWrapper(n1.w.b.a action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return n1.o.a;
    }

    public final n1.w.b.a action;
}
