/*
 * Zero-argument callback that opens the Instagram page of the InstagramFeedView it holds; ids 0
 * and 1 behave identically.
 */
package unnamed;

import app.car.preview.InstagramFeedView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseAction extends Lambda implements Function0 {

    /**
     * Must be an InstagramFeedView, or invoke fails with ClassCastException.
     */
    public final Object target;
    public final int id;

    public ReleaseAction(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                InstagramFeedView.accessOpenInstagramPage((InstagramFeedView) this.target);
                return Unit.INSTANCE;
            case 1:
                InstagramFeedView.accessOpenInstagramPage((InstagramFeedView) this.target);
                return Unit.INSTANCE;
            // Any other id throws NullPointerException without touching the view.
            default:
                throw null;
        }
    }
}
