package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback that forwards its first value to the sheet's progress.
 */
public final class FloatValueSetter extends Lambda implements Function2 {
    public final OfferSheetView owner;

    public FloatValueSetter(OfferSheetView owner){
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value, Object ignored){
        ((Number) ignored).floatValue();
        if(value == null){
            Intrinsics.checkNotNullParameter(null, "p");
            throw null;
        }
        // The first argument must be a Float, or the cast throws.
        OfferSheetView.setProgressValue(owner, ((Float) value).floatValue());
        return Unit.INSTANCE;
    }
}
