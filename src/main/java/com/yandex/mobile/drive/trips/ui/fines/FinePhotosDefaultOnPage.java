/*
 * A do-nothing page callback used as the default for FinePhotos. It unboxes the page number, which
 * throws if the argument is not a Number, and returns Unit.
 */
package com.yandex.mobile.drive.trips.ui.fines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinePhotosDefaultOnPage extends Lambda implements Function1 {

    public static final FinePhotosDefaultOnPage INSTANCE = new FinePhotosDefaultOnPage();

    public FinePhotosDefaultOnPage() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
