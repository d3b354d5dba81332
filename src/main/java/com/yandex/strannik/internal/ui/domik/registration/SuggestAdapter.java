/*
 * Shows a list of suggested strings as buttons, one per row, in a RecyclerView. A click on a
 * button is passed through SuggestClickListener and the holder's adapter to the listener given to
 * the constructor, along with that button's string. The public suggestions list is the data
 * source, so code that changes it must notify the adapter.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.strannik.R;

import java.util.ArrayList;
import java.util.List;

public final class SuggestAdapter extends RecyclerView.Adapter {
    public final List<String> suggestions = new ArrayList<>();

    public final OnSuggestionClickListener listener;

    @SuppressWarnings("WeakerAccess")
    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion);
    }

    public SuggestAdapter(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, which is why this cast holds.
        SuggestViewHolder viewHolder = (SuggestViewHolder) holder;
        final String suggest = suggestions.get(position);
        viewHolder.button.setText(suggest);
        // A new click listener is set on each bind, so a recycled button reports the string it is
        // bound to now.
        viewHolder.button.setOnClickListener(new SuggestClickListener(viewHolder, suggest));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a Button, because SuggestViewHolder casts the item view to
        // one.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.passport_item_suggest, parent, false);
        return new SuggestViewHolder(view);
    }

    public final class SuggestViewHolder extends RecyclerView.ViewHolder {
        public final Button button;

        // The owning adapter, reached from SuggestClickListener.
        final SuggestAdapter adapter = SuggestAdapter.this;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView;
        }
    }
}
