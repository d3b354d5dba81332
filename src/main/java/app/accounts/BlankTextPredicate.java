package app.accounts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton that returns `true` if the [String] argument is null or blank.
 */
public final class BlankTextPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final BlankTextPredicate INSTANCE = new BlankTextPredicate();

    public BlankTextPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(String s) {
        // Null is tested first, so n1.b0.j.c never receives a null argument.
        return s == null || kotlin.text.StringsKt.isBlank((CharSequence) s);
    }
}
