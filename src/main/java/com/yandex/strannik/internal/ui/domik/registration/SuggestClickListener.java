/*
 * Handles a click on one suggestion button by passing its string to the adapter's suggestion
 * listener, reached through the view holder.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.view.View;

public final class SuggestClickListener implements View.OnClickListener {
    public final SuggestAdapter.SuggestViewHolder viewHolder;
    public final String suggestion;

    public SuggestClickListener(SuggestAdapter.SuggestViewHolder viewHolder, String suggestion) {
        this.viewHolder = viewHolder;
        this.suggestion = suggestion;
    }

    @Override
    public final void onClick(View v) {
        SuggestAdapter.SuggestViewHolder holder = viewHolder;
        String suggestion = this.suggestion;
        // The string is captured when the row is bound, not read back from the button at click
        // time.
        holder.adapter.listener.onSuggestionClick(suggestion);
    }
}
