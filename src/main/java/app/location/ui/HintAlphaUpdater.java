/*
 * Per-frame listener for the hint fade. It sets the hint's alpha and relays out caption and hint
 * with a factor of twice that alpha.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HintAlphaUpdater
        extends Lambda
        implements Function1 {

    @Override
    public Object invoke(Object value) {
        float alpha = ((Number)value).floatValue();
        this.label.getHint().setAlpha(alpha);
        AnimatedLabelView target = this.label;
        // Hint alpha runs 0 to 0.5, so factor runs 0 to 1. Alpha 0.25 gives 0.5, placing the
        // caption halfway to its raised position.
        float factor = 2.0F * alpha;
        target.layoutCaptionAndHint
        (this.label.getMeasuredWidth(), 
        this.label.getMeasuredHeight(), factor);

        return Unit.INSTANCE;
    }

    public HintAlphaUpdater(AnimatedLabelView label) {
        super(1);
        this.label = label;
    }
    public final AnimatedLabelView label;
}
