// Stand-in for the sign-in SDK's "show this screen next" message from a view model to its activity, missing
// from this checkout: how to create the fragment, its tag, and whether it goes on the back stack.
package com.yandex.passport.internal.ui.base;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class FragmentInfo {
    public final Callable<Fragment> creator;
    public final String tag;
    public final boolean addToBackStack;
    /** True for the "go back one screen" message made by back(). */
    public final boolean back;
    /** Which screen-change animation to use; 0 = the default one. */
    public int animation;
    /** The screen shown under this one (back from this screen goes there), null when there is none. */
    public FragmentInfo parent;

    public FragmentInfo(Callable<Fragment> creator, String tag, boolean addToBackStack) {
        this(creator, tag, addToBackStack, false, 0);
    }

    public FragmentInfo(Callable<Fragment> creator, String tag, boolean addToBackStack, int animation) {
        this(creator, tag, addToBackStack, false, animation);
    }

    private FragmentInfo(Callable<Fragment> creator, String tag, boolean addToBackStack, boolean back, int animation) {
        this.creator = creator;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
        this.back = back;
        this.animation = animation;
    }

    /** The screen-change animation used when none is asked for. */
    public static int defaultAnimation() {
        return 0;
    }

    public void setParent(FragmentInfo parent) {
        this.parent = parent;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public static FragmentInfo back() {
        return new FragmentInfo(null, null, false, true, 0);
    }

    public Fragment createFragment() throws Exception {
        return creator.call();
    }
}
