/*
 * Editor-action listener whose answer comes from CardBindingFragment.isDoneAction, given only the
 * fragment and the action id.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final CardBindingFragment fragment;

    public EditorActionListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.widget.TextView.OnEditorActionListener create(
            CardBindingFragment fragment) {
        return new EditorActionListener(
                fragment);
    }

    /**
     * The returned boolean tells the TextView whether the action was consumed; on false the
     * default handling for that action goes ahead. The view and KeyEvent are ignored.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return CardBindingFragment.isDoneAction(fragment, actionId);
    }

}
