package ui.chats.header

import app.location.ui.Subscribable
import app.resources.ChatInfo

/**
 * The chats list screen's view: the clicks it reports and the states it shows.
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
