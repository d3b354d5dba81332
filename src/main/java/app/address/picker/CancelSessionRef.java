package app.address.picker;

import com.yandex.mapkit.search.Session;

/**
 * Callable reference to Session.cancel on the captured session. Name and signature describe that
 * method, and invoke cancels it.
 */
public final class CancelSessionRef extends n1.w.c.j implements n1.w.b.a {
    public CancelSessionRef(Session session) {
        super(0, session);
    }

    @Override
    public final String getName() {
        return "cancel";
    }

    @Override
    public final n1.z.d getOwner() {
        return n1.w.c.x.a(Session.class);
    }

    @Override
    public final String getSignature() {
        return "cancel()V";
    }

    @Override
    public Object invoke() {
        ((Session) this.receiver).cancel();
        return n1.o.a;
    }
}
