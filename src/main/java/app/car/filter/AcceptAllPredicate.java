package app.car.filter;

import com.yandex.mobile.drive.model.entity.CarProperty;

/**
 * Accepts every non-null property. A null property ends with an exception.
 */
public final class AcceptAllPredicate extends n1.w.c.l implements n1.w.b.b {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    public AcceptAllPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((CarProperty) obj) != null) {
            return true;
        }
        n1.w.c.k.a("it");
        throw null;
    }
}
