/*
 * Singleton predicate that returns true when the string is null, empty or only whitespace; for
 * example, "  " gives true and " a" gives false.
 */
package app.accounts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlankStringPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final BlankStringPredicate INSTANCE = new BlankStringPredicate();

    public BlankStringPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(String s) {
        return s == null || kotlin.text.StringsKt.isBlank((CharSequence) s);
    }
}
