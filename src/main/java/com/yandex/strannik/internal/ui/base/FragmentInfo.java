/*
 * Describes one navigation step: a Callable that builds the fragment, a name, a retryable flag and
 * a priority taken from Mode. An optional parent and transition animations are attached afterwards
 * through setters that return this, so they chain onto construction. popBack builds a special
 * entry with no callable that stands for going back rather than for a new screen.
 */
package com.yandex.strannik.internal.ui.base;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

/**
 * Holds information about a fragment and how to show it.
 */
public final class FragmentInfo {

    /**
     * Invoked to build the fragment; it is null in the entry that popBack returns.
     */
    public final Callable<? extends Fragment> callable;

    public final String name;

    public final boolean retryable;

    public final int priority;

    /**
     * Stays null until setParent is called, and setParent refuses a second assignment.
     */
    public FragmentInfo parent;

    /** The enter, exit, pop-enter and pop-exit animations of the screen's transaction; null for none. */
    public int[] animation;

    public FragmentInfo(Callable<? extends Fragment> callable,
                        String name,
                        boolean retryable,
                        int priority) {
        this.callable = callable;
        this.name = name;
        this.retryable = retryable;
        this.priority = priority;
    }

    public FragmentInfo(Callable<? extends Fragment> callable,
                        String name,
                        boolean retryable) {
        // Defaults the priority to Mode.FIRST.
        this(callable, name, retryable, Mode.FIRST);
    }

    public static FragmentInfo popBack() {
        // No callable, not retryable, priority Mode.FIRST through the three-argument constructor.
        return new FragmentInfo(null, "pop_back", false);
    }

    /** The screen slides in from the side, and back out on the way back. */
    public static int[] defaultAnimation() {
        // Order is enter, exit, pop-enter, pop-exit. The new screen slides in from the left while
        // the old one fades out, and on the way back the reverse happens. Each call returns a new
        // array, so changing one result leaves the others untouched.
        return new int[]{android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right};
    }

    public final FragmentInfo setAnimation(int[] animation) {
        // Keeps the given array reference, not a copy.
        this.animation = animation;
        return this;
    }

    public final FragmentInfo setParent(FragmentInfo parent) {
        // A second call throws, even when it passes the same parent.
        if (this.parent != null) {
            throw new IllegalStateException("Overriding parent not supported");
        }
        this.parent = parent;
        return this;
    }

    /**
     * Show mode
     */
    public static final class Mode {

        public static final int FIRST = 1;

        public static final int SECOND = 2;

        public static final int THIRD = 3;

        public static final int[] modes = new int[]{FIRST, SECOND, THIRD};

        public static int[] values() {
            // Returns a clone, so changing the result leaves modes unchanged.
            return modes.clone();
        }

        protected Mode() {
        }
    }
}
