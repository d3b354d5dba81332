package ru.yandex.speechkit.gui;

import androidx.fragment.app.Fragment;

/** Stand-in for the maker's SpeechKit dialog content (missing from the checkout): a fragment that can lay itself out again and close. */
public class ContentFragment extends Fragment {
    public void updateLayout() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    public void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
