package com.yandex.mobile.drive.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** No-op default for the onShowUI callback of {@link SlideView}. */
public final class DefaultOnShowUI extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Shared instance. It lets SlideView invoke onShowUI without a null check before one is set.
     */
    public static final DefaultOnShowUI INSTANCE = new DefaultOnShowUI();

    public DefaultOnShowUI() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
