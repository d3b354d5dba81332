/*
 * Forwards each animated float value to setProgressValue on the owning OfferSheetView and ignores
 * the ValueAnimator argument, so an animation can drive the sheet's progress one frame at a time.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FloatValueSetter extends Lambda<Unit> implements Function2<Float, android.animation.ValueAnimator, Unit> {
    public final OfferSheetView owner;

    public FloatValueSetter(OfferSheetView owner){
        super(2);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Float value, android.animation.ValueAnimator ignored){
        // Only the value is null-checked; a null animator is accepted.
        if(value == null){
            Intrinsics.checkNotNullParameter(null, "p");
            throw null;
        }
        owner.setProgressValue(value.floatValue());
        return Unit.INSTANCE;
    }
}
