/*
 * Binds the chat list screen's header and list views. The constructor looks up each view it needs,
 * attaches the adapter, sets title typefaces, hides the list and locks app bar dragging. Click
 * sources are exposed as Subscribable properties of ChatsView, and two methods set the visibility
 * of the empty message and the shimmer layout.
 */
package ui.chats.header

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ChatInfo
import app.resources.FontResources
import app.resources.ViewIds
import app.location.ui.NoOpAction
import app.location.ui.Subscribable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import d.i.a.b.e.r.f

class ChatListHeader(view: View) : ChatsView {

  val context: Context = view.context

  /**
   * Each lookup uses !!, so construction fails with a NullPointerException if the layout lacks any
   * of these ids.
   */
  val appBar = view.findViewById<AppBarLayout>(ViewIds.appbar)!!
  val collapsingToolbar = view.findViewById<CollapsingToolbarLayout>(ViewIds.collapsing_toolbar)!!

  val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)!!

  val createChatButton = view.findViewById<View>(ViewIds.create_chat)!!
  val emptyChatsMessage = view.findViewById<View>(ViewIds.empty_chats_message)!!

  val callButton = view.findViewById<View>(ViewIds.call)!!
  val emailButton = view.findViewById<View>(ViewIds.email)!!

  val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)!!
  val shimmerLayout = view.findViewById<ShimmerFrameLayout>(ViewIds.shimmer)!!

  val chatsAdapter = ChatsAdapter()

  init {
    recyclerView.adapter = chatsAdapter
    recyclerView.setHasFixedSize(true)

    collapsingToolbar.setExpandedTitleTypeface(
      f1.a.a.a.a.a(context, FontResources.yandex_sans_heavy))

    collapsingToolbar.setCollapsedTitleTypeface(
      f1.a.a.a.a.a(context, FontResources.yandex_sans_medium))

    // The list starts INVISIBLE, so it keeps its layout space while hidden.
    recyclerView.visibility = View.INVISIBLE

    ((appBar.layoutParams as CoordinatorLayout.LayoutParams)
      .behavior as AppBarLayout.Behavior
      ).apply {

      // Returning false from canDrag stops the user from dragging the app bar by touching it; the
      // casts above throw if the bar's parent is not a CoordinatorLayout with an
      // AppBarLayout.Behavior.
      setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout) =
          false
      })
    }
  }

  override val chatClicks: Subscribable<ChatInfo> =
    chatsAdapter.chatSelections

  override val createChatClicks: Subscribable<Unit> =
    f.a(createChatButton, NoOpAction.INSTANCE)

  override val callClicks: Subscribable<Unit> =
    f.a(callButton, NoOpAction.INSTANCE)

  override val emailClicks: Subscribable<Unit> =
    f.a(emailButton, NoOpAction.INSTANCE)

  override val toolbarNavigation: Subscribable<Unit> =
    f.a(toolbar, NoOpAction.INSTANCE)

  override fun updateEmptyState() {
    // GONE frees the message's layout space; for example, an itemCount of 0 shows it and 5 removes
    // it.
    emptyChatsMessage.visibility = if (chatsAdapter.itemCount == 0) View.VISIBLE else View.GONE
  }

  override fun showShimmerPlaceholder() {
    // Hides the shimmer layout and then stops its animation; nothing here shows it.
    shimmerLayout.visibility = View.GONE
    shimmerLayout.stopShimmer()
  }
}
