/*
 * Acts as an identity predicate on Boolean. PhoneKey passes it as applyIf's condition, so the
 * action runs exactly when the given flag is true.
 */
package com.yandex.mobile.drive.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnboxBoolean extends Lambda implements Function1 {
    public static final UnboxBoolean INSTANCE = new UnboxBoolean();

    public UnboxBoolean() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(invoke(((Boolean) obj).booleanValue()));
    }

    public boolean invoke(boolean bz) {
        return bz;
    }
}
