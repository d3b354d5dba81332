/*
 * Builds the chat list's rows in code and binds each to the ChatInfo at its position in items.
 * submit replaces the whole list at once. A row tap dispatches that row's chat through selections,
 * and chatSelections is that same holder, seen through its Subscribable type.
 */
package ui.chats.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.location.ui.CallbackHolder;
import app.location.ui.Subscribable;
import app.resources.ChatInfo;

/**
 * The user's chats in the server's order: each row shows the chat's name and its unread count,
 * and a tap hands the chat on through chatSelections.
 */
public final class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ChatHolder> {
    public final ArrayList<ChatInfo> items = new ArrayList<>();
    public final CallbackHolder<ChatInfo> selections = new CallbackHolder<>();
    public final Subscribable<ChatInfo> chatSelections = selections;

    /** Replaces the rows with the given chats. */
    public final void submit(List<ChatInfo> chats) {
        // The chats' references are copied into items, so later changes to the caller's list don't
        // show. Every row is redrawn because no diff is computed.
        items.clear();
        items.addAll(chats);
        notifyDataSetChanged();
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 16 dp padding is cast to int, dropping any fraction, and used on all four sides.
        int padding = (int) app.Dimens.dp(16);
        row.setPadding(padding, padding, padding, padding);
        AppCompatTextView name = new AppCompatTextView(parent.getContext());
        name.setTextSize(17f);
        AppCompatTextView unread = new AppCompatTextView(parent.getContext());
        unread.setTextSize(13f);
        row.addView(name);
        row.addView(unread);
        return new ChatHolder(row, name, unread);
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        final ChatInfo chat = items.get(position);
        holder.name.setText(chat.chatName);
        // GONE hides the count and frees its space when there are no unread messages. The text is
        // still set, because a recycled holder may have shown another chat's count.
        holder.unread.setVisibility(chat.unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(String.valueOf(chat.unread));
        // The listener is set again on each bind so that a recycled row dispatches the chat it
        // shows now.
        holder.itemView.setOnClickListener(v -> selections.dispatch(chat));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChatHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView name;
        public final AppCompatTextView unread;

        public ChatHolder(View itemView, AppCompatTextView name, AppCompatTextView unread) {
            super(itemView);
            this.name = name;
            this.unread = unread;
        }
    }
}
