/*
 * Default for AcceptView.onNext: it casts the argument to Step, which throws for other types,
 * ignores it and returns Unit.
 */
package app.accept.views;

import app.accept.AcceptancePresenter.Step;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStepCallback extends Lambda implements Function1 {
    public static final EmptyStepCallback instance = new EmptyStepCallback();

    public EmptyStepCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Step step = (Step) value;
        return Unit.INSTANCE;
    }
}
