/*
 * Zero-argument action that forwards to one handler of an AcceptView held through a WeakReference,
 * so the lambda does not keep the view alive. Kind 0 passes the view's current step to its onNext
 * handler, kind 1 calls onCancel, kind 2 onFast and kind 3 onMore. If the view has been collected,
 * or the chosen optional handler is null, invoke does nothing and still returns Unit.
 */
package unnamed;

import app.accept.views.AcceptView;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogCallbackLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    /**
     * target must be a WeakReference whose referent is an AcceptView; it is dereferenced and cast
     * on each call.
     */
    public DialogCallbackLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke() {
        Function0<Unit> onFast;
        Function0<Unit> onMore;
        Function0<Unit> onCancel;
        switch (this.kind) {
            case 0:
                AcceptView acceptView = (AcceptView) ((WeakReference) this.target).get();
                if (acceptView != null) {
                    // Unlike the other kinds, getOnNext() is invoked without a null check on the
                    // handler itself.
                    acceptView.getOnNext().invoke(acceptView.getCurrentStep());
                }
                return Unit.INSTANCE;
            case 3:
                AcceptView acceptView2 = (AcceptView) ((WeakReference) this.target).get();
                if (!(acceptView2 == null || (onMore = acceptView2.getOnMore()) == null)) {
                    onMore.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                AcceptView acceptView3 = (AcceptView) ((WeakReference) this.target).get();
                if (!(acceptView3 == null || (onFast = acceptView3.getOnFast()) == null)) {
                    onFast.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                AcceptView acceptView4 = (AcceptView) ((WeakReference) this.target).get();
                if (!(acceptView4 == null || (onCancel = acceptView4.getOnCancel()) == null)) {
                    onCancel.invoke();
                }
                return Unit.INSTANCE;
            default: throw null;
        }
    }
}
