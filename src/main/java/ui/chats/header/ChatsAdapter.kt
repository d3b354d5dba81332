package ui.chats.header

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.ui.Subscribable
import app.resources.ChatInfo

/**
 * One row per chat: its name, and the count of unread messages when there are any. A tap on a row
 * is reported to every subscriber of chatSelections.
 */
class ChatsAdapter : RecyclerView.Adapter<ChatsAdapter.Holder>() {

  private val selectionListeners = ArrayList<Function1<ChatInfo, Unit>>()

  var chats: List<ChatInfo> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  val chatSelections: Subscribable<ChatInfo> = Subscribable { listener -> selectionListeners.add(listener) }

  class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

  override fun getItemCount(): Int = chats.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val text = TextView(parent.context)
    text.layoutParams = RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return Holder(text)
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val chat = chats[position]
    holder.text.text = if (chat.unread > 0) "${chat.chatName.orEmpty()} (${chat.unread})" else chat.chatName.orEmpty()
    holder.text.setOnClickListener {
      for (listener in selectionListeners) {
        listener(chat)
      }
    }
  }
}
