/*
 * Runs once SettingList.Options has loaded. It fills a FeedbackView with one item view for each
 * feedback whose type list contains the tag, or hides the view when the options have no feedbacks.
 * The view to fill is reached through a weak reference, so a view that has gone away by then is
 * left alone.
 */
package app.feedback.ui;

import app.welledex.model.SettingList;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackLoader extends Lambda implements Function1 {
    public final FeedbackView $this_which;
    public final WeakReference $ref;
    public final String $tag;

    public FeedbackLoader(FeedbackView $this_which, WeakReference $ref, String $tag) {
        super(1);
        this.$this_which = $this_which;
        this.$ref = $ref;
        this.$tag = $tag;
    }

    @Override
    public Object invoke(Object o) {
        SettingList.Options options = (SettingList.Options) o;
        // A cleared reference ends the callback with no changes.
        FeedbackView which = (FeedbackView) $ref.get();
        if (which != null) {
            Intrinsics.checkExpressionValueIsNotNull(which, "ref.get() ?: return@load");
            Collection feedbacks = options != null ? options.feedbacks : null;
            // Null options, a null list and an empty list all hide the view. If feedbacks exist
            // but none match the tag, the view stays visible with no items added.
            if (feedbacks != null && !feedbacks.isEmpty()) {
                // The filter is applied lazily while iterating. FeedbackOptionFilter reads the tag
                // through this loader.
                for (Iterator iterator = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) feedbacks), new FeedbackOptionFilter(this)).iterator(); iterator.hasNext();) {
                    SettingList.Options.Feedback item = (SettingList.Options.Feedback) iterator.next();
                    // Passing -1 as the index appends each item after the last one. Items are
                    // added in the order the filtered sequence yields them.
                    which.addItemView(item, -1);
                }
            } else {
                // This hides the directly held view, not the one reached through the weak
                // reference.
                ViewUtilsKt.setVisible($this_which, false);
            }
        }
        return Unit.INSTANCE;
    }
}
