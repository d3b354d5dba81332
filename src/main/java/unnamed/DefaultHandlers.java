package unnamed;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** SegmentInfo's details and offer taps until its owner sets them: nothing to do yet. */
public final class DefaultHandlers implements Function1<Offer, Unit> {
    public static final DefaultHandlers ON_DETAILS = new DefaultHandlers();
    public static final DefaultHandlers ON_OFFER = new DefaultHandlers();

    @Override
    public Unit invoke(Offer offer) {
        return Unit.INSTANCE;
    }
}
