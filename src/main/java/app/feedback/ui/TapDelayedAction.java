/*
 * The close-tap action for a FeedbackView. Through a weak reference it hands the view's selected
 * names and the photos adapter's title to onCloseTapped. It then reports one Feedback analytics
 * event for each selected id. Nothing happens if the view has already been collected.
 */
package app.feedback.ui;

import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TapDelayedAction extends Lambda implements Function0 {
    public final FeedbackView owner;
    public final WeakReference ownerRef;

    public TapDelayedAction(FeedbackView owner, WeakReference ownerRef) {
        super(0);
        // owner is always left null whatever argument is passed, so the view is reached only
        // through ownerRef.
        this.owner = null;
        this.ownerRef = ownerRef;
    }

    @Override
    public Object invoke() {
        // A cleared reference skips both the close callback and the analytics events.
        FeedbackView view = (FeedbackView) ownerRef.get();
        if (view != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "ref.get() ?: return@tapDelayed");
            view.getOnCloseTapped().invoke(view.selectedNames, view.photosAdapter.title);
            // Ids are read from the weakly referenced view.
            for (String id : view.selectedIds) {
                AnalyticsReporter reporter = AnalyticsReporter.INSTANCE;
                Metrica.Event event = Metrica.Event.Feedback;
                // Each event carries a one-entry map keyed "id". For example, selected ids "a" and
                // "b" produce two separate events.
                Map singletonMap = Collections.singletonMap("id", id);
                Intrinsics.checkExpressionValueIsNotNull(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
                AnalyticsReporter.reportEvent(reporter, event, null, null, singletonMap, 6);
            }
        }
        return Unit.INSTANCE;
    }
}
