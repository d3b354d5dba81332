/*
 * Zero-argument callback whose behaviour is chosen by kind, with every case reading its arguments
 * from a TranslateHolder passed as target. Kinds 0 and 1 both start the owner's translation
 * animation with the held view, callback and translation. Kind 2 finishes the translation using
 * only the held callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    /**
     * target must be a TranslateHolder for every kind that invoke handles; the cast happens only
     * when invoke runs, so a wrong type fails then with ClassCastException.
     */
    public CallbackLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                TranslateHolder holder = (TranslateHolder) this.target;
                holder.owner.animateTranslation(holder.view, holder.callback, holder.translation);
                return Unit.INSTANCE;
            case 1:
                TranslateHolder holder2 = (TranslateHolder) this.target;
                holder2.owner.animateTranslation(holder2.view, holder2.callback, holder2.translation);
                return Unit.INSTANCE;
            case 2:
                TranslateHolder holder3 = (TranslateHolder) this.target;
                holder3.owner.finishTranslation(holder3.callback);
                return Unit.INSTANCE;
            // Any kind outside 0 to 2 throws NullPointerException.
            default: throw null;
        }
    }
}
