/*
 * Click listener that skips account suggestions. It holds the fragment it was given and calls that
 * fragment's static skipSuggestions on each click.
 */
package com.yandex.strannik.internal.ui.domik.suggestions;

import android.view.View;

public final class SkipSuggestionsClickListener implements View.OnClickListener {
    public final AccountSuggestionsFragment fragment;

    public SkipSuggestionsClickListener(AccountSuggestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSuggestionsFragment.skipSuggestions(this.fragment);
    }
}
