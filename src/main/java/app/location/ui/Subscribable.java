/*
 * Defines a source that a listener subscribes to, and a Merger that combines several sources into
 * one. Subscribing to the merged source registers the same listener on each source in turn, so
 * that listener receives values from all of them.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface Subscribable<T> {

    void subscribe(Function1<? super T, Unit> listener);

    final class Merger {

        public static final Merger shared = new Merger();

        /**
         * A null array throws. An empty array yields a source whose subscribe does nothing.
         */
        public final <T> Subscribable<T> merge(Subscribable<T>... sources) {
            if (sources == null) {
                Intrinsics.checkNotNullParameter(null, "sources");
                throw null;
            }
            return new MergedSource<>(sources);
        }

        /** The sources merged into one (the chat input bar's name for merge). */
        @SafeVarargs
        public final <T> Subscribable<T> subscribe(Subscribable<T>... sources) {
            return merge(sources);
        }

        public static final class MergedSource<T> implements Subscribable<T> {
            public final Subscribable<T>[] sources;

            public MergedSource(Subscribable<T>[] sourceArray) {
                this.sources = sourceArray;
            }

            @Override
            public void subscribe(Function1<? super T, Unit> listener) {
                Subscribable<T>[] subscribers = this.sources;
                int length = subscribers.length;
                for (int i = 0; i < length; i++) {
                    Subscribable<T> subscribable = subscribers[i];
                    subscribable.subscribe(listener);
                }
            }
        }
    }

    /**
     * Interface constant that gives callers the shared Merger.
     */
    Merger merger = Merger.shared;
}
