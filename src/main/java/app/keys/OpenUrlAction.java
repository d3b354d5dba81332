/*
 * Function1 that casts its argument to a String url and opens it with
 * LinkOpener.INSTANCE.open(url, false); a null argument throws NullPointerException and a
 * non-String throws ClassCastException.
 */
package app.keys;

public final class OpenUrlAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final OpenUrlAction INSTANCE = new OpenUrlAction();

    public OpenUrlAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        String url = (String)arg;

        if (url == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
        LinkOpener.INSTANCE.open(url, false);
        return kotlin.Unit.INSTANCE;
    }
}
