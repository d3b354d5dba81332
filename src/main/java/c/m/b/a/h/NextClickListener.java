package c.m.b.a.h;

import com.yandex.mobile.drive.view.EnterPhone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The next button of view.EnterPhone: hands the phone entered at the time of the tap to onNext.
 */
public final class NextClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final EnterPhone view;

    public NextClickListener(EnterPhone view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        this.view.getOnNext().invoke(this.view.getValue());
        return Unit.INSTANCE;
    }
}
