/*
 * Function1 that ignores its argument and returns Unit; its shared INSTANCE is the default handler
 * in PropertyChipGroup and PropertyRowView, so neither starts with a null handler.
 */
package app.car.preview;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Пустой обработчик нажатия на характеристику.
 */
public final class NoopDescriptionHandler extends Lambda implements Function1 {
    public static final NoopDescriptionHandler INSTANCE = new NoopDescriptionHandler();

    @NonNull
    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }

    public NoopDescriptionHandler() {
        super(1);
    }
}
