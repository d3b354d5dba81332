/*
 * The predicate for FeedbackLoader's sequence keeps a feedback only when its type collection
 * contains the loader's tag.
 */
package app.feedback.ui;

import app.welledex.model.SettingList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackOptionFilter extends Lambda implements Function1 {
    public final FeedbackLoader $it;

    public FeedbackOptionFilter(FeedbackLoader $it) {
        super(1);
        this.$it = $it;
    }

    @Override
    public Object invoke(Object o) {
        SettingList.Options.Feedback feedback = (SettingList.Options.Feedback) o;
        // A null element throws here instead of being filtered out.
        if (feedback == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The tag is read from the loader each time, so every element is compared against the same
        // value.
        return kotlin.collections.CollectionsKt.contains(feedback.type, $it.$tag);
    }
}
