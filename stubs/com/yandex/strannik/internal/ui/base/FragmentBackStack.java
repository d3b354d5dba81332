package com.yandex.strannik.internal.ui.base;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's screen back stack (the maker's class, missing from the checkout): the
// names of the sign-in screens that one activity shows, oldest first, kept in step with the activity's
// fragment back stack; each listener hears of every change.
public class FragmentBackStack {
    public final List<String> entries = new ArrayList<>();
    public final List<OnBackStackChangedListener> listeners = new ArrayList<>();

    public interface OnBackStackChangedListener {
        void onBackStackChanged(FragmentBackStack backStack);
    }

    /** The name the mail sign-in screens use for such a listener. */
    public interface Listener extends OnBackStackChangedListener {
    }

    /** Takes the screens the fragment manager now holds and tells the listeners. */
    public void update(FragmentManager fragmentManager) {
        entries.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            entries.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        // A copy, as a listener may remove itself while it is told.
        for (OnBackStackChangedListener listener : new ArrayList<>(listeners)) {
            listener.onBackStackChanged(this);
        }
    }
}
