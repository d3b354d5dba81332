package ui.chats.header

import app.location.ui.Subscribable
import app.resources.ChatInfo

/**
 * The chat list screen's view (ChatListHeader): the taps it hands on and the list states it shows.
 */
interface ChatsView {
  val chatClicks: Subscribable<ChatInfo>
  val createChatClicks: Subscribable<Unit>
  val callClicks: Subscribable<Unit>
  val emailClicks: Subscribable<Unit>
  val toolbarNavigation: Subscribable<Unit>

  fun updateEmptyState()

  fun showShimmerPlaceholder()
}
